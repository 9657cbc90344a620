package app.handler;

/**
 * Marks a handler of a web page's native side (e.g. app.webview.PreloadHandler).
 */
public interface WebHandler {
}
