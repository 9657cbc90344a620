package typeface;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

/**
 * Callbacks for the result of a font lookup.
 */
public abstract class FontRequestCallback {

  /**
   * Called with the retrieved typeface.
   * @param typeface The typeface that was retrieved.
   */
  public abstract void onFontRetrieved(@NonNull Typeface typeface, boolean isProvidersInitiated);

  /**
   * Called when a typeface cannot be retrieved.
   * @param reason Identifies why this lookup failed.
   */
  public abstract void onFontRetrievalFailed(int reason);
}
