package app.webview;

/**
 * The status of a page response: its HTTP status code and reason phrase.
 */
public interface PageResult {

    int getStatusCode();

    String getReasonPhrase();
}
