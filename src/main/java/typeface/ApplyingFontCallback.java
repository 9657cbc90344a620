/*
 * Forwards the outcome of a font lookup to one FontApplier: the retrieved typeface on success, the
 * stored fallback on failure, and nothing once cancel has been called.
 */
package typeface;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FontRequestCallback that calls a FontApplier with the Typeface if
 * it was retrieved successfully or the fallback Typeface if not.
 */
public final class ApplyingFontCallback extends FontRequestCallback {

    public interface FontApplier {
        void apply(Typeface retrievedFont);
    }

    public final Typeface fallbackTypeface;
    public final FontApplier applier;
    /**
     * Set only by cancel and never cleared, so a cancelled callback stays silent for good.
     */
    public boolean cancelled;

    public ApplyingFontCallback(FontApplier applier, @Nullable Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.applier = applier;
    }

    public void cancel() {
        cancelled = true;
    }

    public final void applyTypeface(Typeface retrievedFont) {
        if (!cancelled) {
            applier.apply(retrievedFont);
        }
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean isProvidersInitiated) {
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // The fallback may be null, in which case the applier receives null.
        applyTypeface(fallbackTypeface);
    }

}
