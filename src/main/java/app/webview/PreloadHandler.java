/*
 * Implements WebHandler with a constructor that stores neither of its arguments.
 */
package app.webview;

import androidx.lifecycle.LifecycleOwner;

import app.handler.WebHandler;

public final class PreloadHandler implements WebHandler {

  public PreloadHandler(String msg, LifecycleOwner owner) {}
}
