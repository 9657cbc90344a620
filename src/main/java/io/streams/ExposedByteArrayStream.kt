/*
 * Exposes the stream's backing array without copying; valid bytes end at size().
 */
package io.streams

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {

  fun buffer(): ByteArray = buf
}
