/*
 * Builds the login head from its layout and lets the XML attribute rightText swap the right-hand
 * help icon for a text label; callers then wire clicks through the getters.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.usercenter.account.R;

/** The head of the login screens: back, title and a help icon (or text) on the right. */
public class AccountLoginHeadView extends LinearLayout {
    private final ImageView mBackView;
    private final TextView mTitleView;
    private final ImageView mRightIconView;
    private final TextView mRightTextView;

    public AccountLoginHeadView(Context context) {
        this(context, null);
    }

    public AccountLoginHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's views its children, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_account_login_head, this, true);
        mBackView = findViewById(R.id.account_login_head_back);
        mTitleView = findViewById(R.id.account_login_head_title);
        mRightIconView = findViewById(R.id.account_login_head_right_icon);
        mRightTextView = findViewById(R.id.tv_right);
        // With null attrs, as from the one-argument constructor, no value is read and the icon
        // stays.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountLoginHeadView);
        CharSequence rightText = a.getText(R.styleable.AccountLoginHeadView_rightText);
        // The text is read before the array is recycled, which must happen once the array is no
        // longer used.
        a.recycle();
        // Without rightText, the layout's own visibilities stand; with it, the text shows and the
        // icon leaves the layout.
        if (rightText != null) {
            mRightTextView.setText(rightText);
            mRightTextView.setVisibility(VISIBLE);
            mRightIconView.setVisibility(GONE);
        }
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public ImageView getBackView() {
        return mBackView;
    }

    public ImageView getRightIconView() {
        return mRightIconView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }
}
