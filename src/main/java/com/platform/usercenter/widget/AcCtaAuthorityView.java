package com.platform.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.usercenter.account.userinfo.R;

/**
 * Covers the settings until the user has agreed to the privacy statement: an icon and the text
 * that asks for the agreement again.
 */
public class AcCtaAuthorityView extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mApply;

    public AcCtaAuthorityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.widget_ac_cta_authority, this);
        mIcon = findViewById(R.id.cta_icon);
        mApply = findViewById(R.id.cta_apply);
    }

    public TextView getCtaApplyTextView() {
        return mApply;
    }

    /** Shakes the icon: the agreement is still missing. */
    public void playIconAnim() {
        mIcon.animate().cancel();
        mIcon.setTranslationX(0);
        mIcon.animate().translationX(24).setDuration(80).withEndAction(() ->
                mIcon.animate().translationX(0).setDuration(80).start()).start();
    }
}
