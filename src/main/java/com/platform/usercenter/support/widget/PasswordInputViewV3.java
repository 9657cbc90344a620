/*
 * Wraps one NearEditText that is built in code and set to mask its characters as a password. The
 * getters return that same field under two types, and the text, hint, listener and focus calls
 * pass straight through to it.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.heytap.nearx.uikit.widget.edittext.NearEditText;

/** A password field: its text is hidden while typed. */
public class PasswordInputViewV3 extends LinearLayout {
    private final NearEditText mEditText;

    public PasswordInputViewV3(Context context) {
        this(context, null);
    }

    public PasswordInputViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new NearEditText(context);
        // The password variation needs TYPE_CLASS_TEXT as its class, and together the two flags
        // hide the typed characters.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public NearEditText getInputText() {
        return mEditText;
    }

    public void setInputHint(int resId) {
        mEditText.setHint(resId);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * Focus requests on the wrapper go to the field, so the field takes focus instead of the
     * layout.
     */
    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }
}
