/*
 * A single-choice preference row that draws a check mark beside its title and resizes the rounded
 * corners of its icon. The constructor reads the mark position and assignment text from one
 * styleable. It reads the divider, click-span and card-use flags from the shared NearPreference
 * styleable, and works out corner limits from the screen density. Each bind shows the trailing or
 * leading Checkable mark to match markStyle and copies the checked state into it. It then clamps
 * the icon corner radius, syncs the image container with the icon, fills the assignment text and
 * applies the style the helper resolves for this preference.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.NearRoundImageView;

import m4.PreferenceStyleHelper;

/**
 * 单选列表Preference
 */
public class NearMarkPreference extends CheckBoxPreference implements CardUseable {
    /**
     * 0 shows the trailing mark and 1 shows the leading mark; any other value hides both.
     */
    public int markStyle = 0;
    public boolean showDivider = true;
    /**
     * Last corner radius worked out from the icon drawable. It persists between binds, so a bind
     * that cannot measure the icon reapplies the previous value (0 before the first measurement).
     */
    public int borderRadius;
    public int minBorderRadius;
    public int maxBorderRadius;
    public float density;
    // 是否允许点击span
    public boolean enableClickSpan;
    public boolean supportCardUse;
    public CharSequence assignment;

    public NearMarkPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxMarkPreferenceStyle);
    }

    public NearMarkPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearMarkPreference(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NearMarkPreference, defStyleAttr, 0);

        markStyle = typedArray.getInt(R.styleable.NearMarkPreference_nxMarkStyle, 0);
        assignment = typedArray.getText(R.styleable.NearMarkPreference_nxMarkAssignment);

        typedArray.recycle();

        // The second styleable holds flags shared with the other preferences; showDivider falls
        // back to its initializer, true, when the attribute is absent.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, defStyleAttr, 0);
        showDivider = typedArray.getBoolean(R.styleable.NearPreference_nxShowDivider, showDivider);
        enableClickSpan = typedArray.getBoolean(R.styleable.NearPreference_nxEnalbeClickSpan, false);
        supportCardUse = typedArray.getBoolean(R.styleable.NearPreference_isSupportCardUse, true);
        typedArray.recycle();

        // Construction always ends with the preference in the checked state.
        setChecked(true);

        density = context.getResources().getDisplayMetrics().density;
        // The corner limits scale with density: at density 3.0 they come to 14 and 36 pixels, at
        // 2.0 to 9 and 24 after truncation.
        minBorderRadius = (int) (14 * density / 3);
        maxBorderRadius = (int) (36 * density / 3);
    }

    public CharSequence getAssignment() {
        return assignment;
    }

    @Override
    public boolean isSupportCardUse() {
        return supportCardUse;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View trailingView = holder.findViewById(R.id.nx_tail_mark);
        if (trailingView != null && trailingView instanceof Checkable) {
            // The trailing mark only mirrors isChecked() when it is the visible one; when hidden,
            // its checked state is left untouched.
            if (markStyle == 0) {
                trailingView.setVisibility(View.VISIBLE);
                ((Checkable) trailingView).setChecked(isChecked());
            } else {
                trailingView.setVisibility(View.GONE);
            }
        }

        View leadingView = holder.findViewById(R.id.nx_head_mark);
        if (leadingView != null && leadingView instanceof Checkable) {
            if (markStyle == 1) {
                leadingView.setVisibility(View.VISIBLE);
                ((Checkable) leadingView).setChecked(isChecked());
            } else {
                leadingView.setVisibility(View.GONE);
            }
        }

        View iconView = holder.findViewById(android.R.id.icon);
        if (iconView != null && iconView instanceof NearRoundImageView) {

            // A height of 0 means the icon has not been laid out yet, so the radius is not
            // recomputed and the stored one is reused.
            if (iconView.getHeight() != 0) {
                Drawable drawable = ((NearRoundImageView) iconView).getDrawable();

                if (drawable != null) {
                    // The radius is a sixth of the drawable height, then clamped: at density 3.0,
                    // a 60 px drawable gives 10 and is raised to 14, and a 300 px drawable gives
                    // 50 and is cut to 36.
                    borderRadius = drawable.getIntrinsicHeight() / 6;
                    if (borderRadius < minBorderRadius) {
                        borderRadius = minBorderRadius;
                    } else if (borderRadius > maxBorderRadius) {
                        borderRadius = maxBorderRadius;
                    }
                }
            }
            ((NearRoundImageView) iconView).setBorderRectRadius(borderRadius);
        }

        View imgLayout = holder.findViewById(R.id.img_layout);
        if (imgLayout != null) {
            // The image container takes the icon's own visibility, so a hidden icon leaves no
            // empty gap; with no icon view at all, the container is hidden.
            if (iconView != null) {
                imgLayout.setVisibility(iconView.getVisibility());
            } else {
                imgLayout.setVisibility(View.GONE);
            }
        }

        if (enableClickSpan) {
            PreferenceBinder.bindClickSpan(getContext(), holder);
        }

        TextView assignmentText = (TextView) holder.findViewById(R.id.assignment);
        if (assignmentText != null) {
            CharSequence assig = getAssignment();
            // Null and empty assignment text are treated alike and hide the view.
            if (!TextUtils.isEmpty(assig)) {
                assignmentText.setText(assig);
                assignmentText.setVisibility(View.VISIBLE);
            } else {
                assignmentText.setVisibility(View.GONE);
            }
        }

        PreferenceStyleHelper.applyStyle(holder.itemView, PreferenceStyleHelper.resolveStyle(this));
    }

}
