/*
 * A multi-select list preference that adds card-use support and extra row decorations read from
 * the shared NearPreference styleable. These are an assignment text, a jump mark icon and three
 * status texts. The constructor reads them once. Each bind shows each matching view with its
 * value, or hides it when the value is null or empty. The bind then applies the style the helper
 * resolves for this preference.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceViewHolder;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.DrawableUtils;

import m4.PreferenceStyleHelper;

/**
 * 多选列表Preference
 */
public class NearMultiSelectListPreference extends MultiSelectListPreference implements CardUseable {

    public boolean supportCardUse;
    public CharSequence[] entries;
    // 跳转mark
    public Drawable jumpMark;
    // 跳转面板status text1
    public CharSequence jumpStatus1;
    // 跳转面板status text2
    public CharSequence jumpStatus2;
    // 跳转面板status text3
    public CharSequence jumpStatus3;

    public CharSequence assignment;


    public NearMultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.NearMultiSelectListPreferenceStyle);
        // Attributes are read with no default style, so only values set directly in the layout
        // attributes or theme-wide are picked up.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, 0, 0);
        // Card use is on unless the attribute turns it off.
        supportCardUse = a.getBoolean(R.styleable.NearPreference_isSupportCardUse, true);
        assignment = a.getText(R.styleable.NearPreference_nxAssignment);
        jumpMark = DrawableUtils.getDrawable(context, a, R.styleable.NearPreference_nxJumpMark);
        jumpStatus1 = a.getText(R.styleable.NearPreference_nxJumpStatus1);
        jumpStatus2 = a.getText(R.styleable.NearPreference_nxJumpStatus2);
        jumpStatus3 = a.getText(R.styleable.NearPreference_nxJumpStatus3);
        a.recycle();

    }

    public CharSequence[] getEntriesArray() {
        return entries;
    }

    public CharSequence getAssignment() {
        return assignment;
    }

    @Override
    public boolean isSupportCardUse() {
        return supportCardUse;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // jump mark
        ImageView jumpMarkImageView = (ImageView) holder.findViewById(R.id.nx_preference_widget_jump);
        if (jumpMarkImageView != null) {
            // A null drawable hides the jump mark view instead of clearing its image.
            Drawable jumpMark = this.jumpMark;
            if (jumpMark != null) {
                jumpMarkImageView.setImageDrawable(jumpMark);
                jumpMarkImageView.setVisibility(View.VISIBLE);
            } else {
                jumpMarkImageView.setVisibility(View.GONE);
            }
        }
        // 跳转面板状态显示
        TextView jumpStatusView1 = (TextView) holder.findViewById(R.id.nx_statusText1);
        // The three status views follow the same rule: non-empty text is shown, and null or empty
        // text hides the view so it takes no space.
        if (jumpStatusView1 != null) {
            CharSequence status1 = this.jumpStatus1;
            if (!TextUtils.isEmpty(status1)) {
                jumpStatusView1.setText(status1);
                jumpStatusView1.setVisibility(View.VISIBLE);
            } else {
                jumpStatusView1.setVisibility(View.GONE);
            }
        }

        TextView jumpStatusView2 = (TextView) holder.findViewById(R.id.nx_statusText2);
        if (jumpStatusView2 != null) {
            CharSequence status2 = this.jumpStatus2;
            if (!TextUtils.isEmpty(status2)) {
                jumpStatusView2.setText(status2);
                jumpStatusView2.setVisibility(View.VISIBLE);
            } else {
                jumpStatusView2.setVisibility(View.GONE);
            }
        }

        TextView jumpStatusView3 = (TextView) holder.findViewById(R.id.nx_statusText3);
        if (jumpStatusView3 != null) {
            CharSequence status3 = this.jumpStatus3;
            if (!TextUtils.isEmpty(status3)) {
                jumpStatusView3.setText(status3);
                jumpStatusView3.setVisibility(View.VISIBLE);
            } else {
                jumpStatusView3.setVisibility(View.GONE);
            }
        }


        TextView assignmentText = (TextView) holder.findViewById(R.id.assignment);
        if (assignmentText != null) {
            CharSequence assig = getAssignment();
            if (!TextUtils.isEmpty(assig)) {
                assignmentText.setText(assig);
                assignmentText.setVisibility(View.VISIBLE);
            } else {
                assignmentText.setVisibility(View.GONE);
            }
        }
        // Styling runs after all visibility changes, so it sees the final set of shown views.
        PreferenceStyleHelper.applyStyle(holder.itemView, PreferenceStyleHelper.resolveStyle(this));
    }
}
