/*
 * Animates a card's scale on each pressed-state change, down to PRESSED_SCALE when pressed and
 * back to 1 when released, over 100 ms.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card that shrinks a little while it is pressed. */
open class NearScaleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val scale = if (pressed) PRESSED_SCALE else 1f
        // animate() starts from the current scale, so a release in the middle of the shrink
        // reverses from where the card is.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start()
    }

    private companion object {
        const val PRESSED_SCALE = 0.95f
    }
}
