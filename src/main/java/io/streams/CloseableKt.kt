/*
 * Closes a possibly null resource; a close failure is added as suppressed when a cause exists, and
 * otherwise propagates.
 */
package io.streams

import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?) = when {
  this == null -> {}
  cause == null -> close()
  else ->
    try {
      close()
    } catch (closeException: Throwable) {
      cause.addSuppressed(closeException)
    }
}
