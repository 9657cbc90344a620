package app.webview;

import android.webkit.WebResourceResponse;

/** Page response used by h5 javascript. */
public class PageResponse {

  /** 状态码. */
  public final int statusCode;

  /** 状态短语. */
  public final String reasonPhrase;

  /** The response text. */
  public final String responseText;

  /** The HTTP response message. */
  public final WebResourceResponse response;

  /**
   * Construct method.
   *
   * @param result response status
   * @param responseText response text
   */
  public PageResponse(PageResult result, String responseText) {
    // Status code and reason phrase come from result; no response is attached.
    this(result.getStatusCode(), result.getReasonPhrase(), responseText, null);
  }

  /**
   * Construct method.
   *
   * @param statusCode the status code
   * @param reasonPhrase the reason phrase
   * @param responseText the response text
   */
  public PageResponse(int statusCode, String reasonPhrase, String responseText) {
    // Same as the full constructor, with a null response.
    this(statusCode, reasonPhrase, responseText, null);
  }

  /**
   * Construct method.
   *
   * @param responseText the response text
   * @param response the HTTP response message
   */
  public PageResponse(String responseText, WebResourceResponse response) {
    // Status code 0 and a null reason phrase mark a response built only from a
    // WebResourceResponse.
    this(0, null, responseText, response);
  }

  /**
   * Construct method.
   *
   * @param statusCode the status code
   * @param reasonPhrase the reason phrase
   * @param responseText the response text
   * @param response the HTTP response message
   */
  public PageResponse(
      int statusCode, String reasonPhrase, String responseText, WebResourceResponse response) {
    this.statusCode = statusCode;
    this.reasonPhrase = reasonPhrase;
    this.responseText = responseText;
    // response is null unless it is given to the text-and-response constructor or the full one.
    this.response = response;
  }

  /**
   * Getter of status code.
   *
   * @return the status code
   */
  public int getStatusCode() {
    return statusCode;
  }

  /**
   * Getter of reason phrase.
   *
   * @return the reason phrase
   */
  public String getReasonPhrase() {
    return reasonPhrase;
  }

  /**
   * Getter of HTTP response message.
   *
   * @return the HTTP response message
   */
  public WebResourceResponse getResponse() {
    return response;
  }
}
