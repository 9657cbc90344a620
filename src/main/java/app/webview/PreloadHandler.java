package app.webview;

import androidx.lifecycle.w_2;

import app.handler.WebHandler;

public final class PreloadHandler implements WebHandler {

  /**
   * Neither argument is stored.
   */
  public PreloadHandler(String msg, w_2 owner) {}
}
