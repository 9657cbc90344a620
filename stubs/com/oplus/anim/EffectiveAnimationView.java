/*
 * Stand-in for the vendor's animation view (com.oplus.anim, served by no registry): the verify
 * screens' check animation. It is Lottie's view (com.airbnb.android:lottie), which plays the same
 * JSON animations.
 */
package com.oplus.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class EffectiveAnimationView extends LottieAnimationView {

    public EffectiveAnimationView(Context context) {
        super(context);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
