package app.log;

/**
 * Log facade. Forwards to the configured logger, or to the default one when none is set.
 */
public final class LogFacade {

  public static final Logger DEFAULT_LOG = new AndroidLogger();

  /**
   * When set, this replaces DEFAULT_LOG for every call; setting it back to null restores the
   * default.
   */
  public static Logger fallback;

  /**
   * Reports only the AndroidLogger switch, even when a fallback logger is set.
   */
  public static boolean isEnabled() {
    return AndroidLogger.isEnabled();
  }

  /**
   * Log an error-level message.
   *
   * @param tag fixed tag name
   * @param message message to print
   */
  public static void error(String tag, String message) {
    // A one-element array holding null means no throwable; AndroidLogger hands that null to Log.
    errorWithThrowables(tag, message, new Throwable[] {null});
  }

  /**
   * A null or empty format string is dropped before String.format runs. Bad format specifiers or
   * missing args make String.format throw.
   */
  public static void errorFormat(String tag, String message, Object... args) {
    if (message != null && !message.isEmpty()) {
      error(tag, String.format(message, args));
    }
  }

  public static void errorWithThrowables(String tag, String message, Throwable... throwable) {
    Logger log = resolveDelegate();
    if (log != null) {
      log.error(tag, message, throwable);
    }
  }

  /**
   * Log throwables.
   *
   * @param tag fixed tag name (optional)
   * @param throwables throwables to print
   * @see Logger#error(String, String, Throwable...)
   */
  public static void errorOf(String tag, Throwable... throwables) {
    // The message is null here; AndroidLogger turns it into "", so only the first throwable
    // carries content.
    errorWithThrowables(tag, null, throwables);
  }

  /**
   * Log an info-level message.
   *
   * @param tag fixed tag name
   * @param message message to print
   */
  public static void info(String tag, String message) {
    infoWithThrowables(tag, message, new Throwable[] {null});
  }

  public static void infoFormat(String tag, String message, Object... args) {
    if (message != null && !message.isEmpty()) {
      info(tag, String.format(message, args));
    }
  }

  public static void infoWithThrowables(String tag, String message, Throwable... throwable) {
    Logger log = resolveDelegate();
    if (log != null) {
      log.info(tag, message, throwable);
    }
  }

  public static void warn(String tag, String message) {
    warnWithThrowables(tag, message, new Throwable[] {null});
  }

  public static void warnFormat(String tag, String message, Object... args) {
    if (message != null && !message.isEmpty()) {
      warn(tag, String.format(message, args));
    }
  }

  public static void warnWithThrowables(String tag, String message, Throwable... throwable) {
    Logger log = resolveDelegate();
    if (log != null) {
      log.warn(tag, message, throwable);
    }
  }

  public static void debug(String tag, String message) {
    debugThrowable(tag, message, null);
  }

  public static void debugThrowable(String tag, String message, Throwable t) {
    Logger log = resolveDelegate();
    if (log != null) {
      // t has static type Throwable, so it is wrapped as a one-element array even when null.
      log.debug(tag, message, t);
    }
  }

  public static void debugFormat(String tag, String message, Object... args) {
    if (message != null && !message.isEmpty()) {
      debug(tag, String.format(message, args));
    }
  }

  /**
   * DEFAULT_LOG is final and non-null, so this never returns null.
   */
  public static Logger resolveDelegate() {
    return fallback == null ? DEFAULT_LOG : fallback;
  }
}
