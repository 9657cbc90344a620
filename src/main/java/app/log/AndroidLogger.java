/*
 * Sends log calls to Android Log, but only while the static ENABLED flag is on, which it is not by
 * default. Each call prefixes the tag, swaps a null or empty message for an empty string and
 * passes on just the first throwable.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

/** Android platform logger implementation using Log. */
public class AndroidLogger implements Logger {

  /** Global logger switch (default off). */
  public static boolean ENABLED = false;

  public static boolean isEnabled() {
    return ENABLED;
  }

  @Override
  public void warn(String tag, String message, Throwable... throwable) {
    if (!isEnabled()) {
      return;
    }
    Log.w(prefixTag(tag), safeMessage(message), firstThrowable(throwable));
  }

  @Override
  public void error(String tag, String message, Throwable... throwable) {
    if (!isEnabled()) {
      return;
    }
    Log.e(prefixTag(tag), safeMessage(message), firstThrowable(throwable));
  }

  @Override
  public void debug(String tag, String message, Throwable... throwable) {
    if (!isEnabled()) {
      return;
    }
    Log.d(prefixTag(tag), safeMessage(message), firstThrowable(throwable));
  }

  @Override
  public void info(String tag, String message, Throwable... throwable) {
    if (!isEnabled()) {
      return;
    }
    Log.i(prefixTag(tag), safeMessage(message), firstThrowable(throwable));
  }

  public final Throwable firstThrowable(Throwable... throwables) {
    boolean empty = throwables == null || throwables.length == 0;
    // A null or empty array gives null; any throwables after the first are dropped.
    return empty ? null : throwables[0];
  }

  public final String prefixTag(String tag) {
    // For example, "Net" becomes "WebPro.Net", and a null or empty tag becomes "WebPro".
    return TextUtils.isEmpty(tag) ? "WebPro" : "WebPro." + tag;
  }

  public final String safeMessage(String message) {
    return TextUtils.isEmpty(message) ? "" : message;
  }
}
