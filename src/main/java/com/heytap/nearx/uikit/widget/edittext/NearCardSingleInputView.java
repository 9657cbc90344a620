/*
 * Card-style input built on NearInputView. It supplies its own layout resource and sets the top
 * and bottom padding of the edit text and the button layout, depending on whether a title is set.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.heytap.nearx.uikit.R;

public class NearCardSingleInputView extends NearInputView {
    public NearCardSingleInputView(Context context) {
        super(context);
    }

    public NearCardSingleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public int getLayoutResId() {
        return R.layout.nx_single_input_card_view;
    }

    public NearCardSingleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the edit text's start and end padding; only top and bottom change.
     */
    @Override
    public void adjustPadding() {
        EditText editText = getEditText();
        View v = getButtonLayout();
        int left = editText.getPaddingStart();
        int right = editText.getPaddingEnd();
        int top;
        int bottom;
        // With no title, the edit text's current top and bottom padding are reused, so it keeps
        // its vertical padding. With a title, both values come from dimension resources.
        if (TextUtils.isEmpty(getTitle())) {
            top = editText.getPaddingTop();
            bottom = editText.getPaddingBottom();
        } else {
            top = getResources().getDimensionPixelSize(R.dimen.nx_single_input_edit_text_has_title_padding_top);
            bottom = getResources().getDimensionPixelSize(R.dimen.nx_single_input_edit_text_has_title_padding_bottom);
        }
        editText.setPaddingRelative(left, top, right, bottom);
        // The button layout gets the same top and bottom padding as the edit text, so the two line
        // up vertically, and it keeps its own start and end padding.
        v.setPaddingRelative(
                v.getPaddingStart(),
                top, v.getPaddingEnd(), bottom);
    }
}
