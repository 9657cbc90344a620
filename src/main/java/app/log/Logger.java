/*
 * Declares four level-specific logging calls, each taking a tag, a message and optional
 * throwables.
 */
package app.log;

/** Logger contract. */
public interface Logger {

  void warn(String tag, String message, Throwable... throwable);

  void error(String tag, String message, Throwable... throwable);

  void debug(String tag, String message, Throwable... throwable);

  void info(String tag, String message, Throwable... throwable);
}
