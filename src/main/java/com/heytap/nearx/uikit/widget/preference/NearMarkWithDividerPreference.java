/*
 * A mark preference whose row is split into two click targets. The radio area toggles the checked
 * state through the inherited click handling, and the main area forwards taps to a listener the
 * caller registers. Both click areas are looked up again on every bind and stored in public
 * fields. Their clickability follows isSelectable() at bind time.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceViewHolder;

import com.heytap.nearx.uikit.R;

/**
 * @see NearMarkPreference
 */
public class NearMarkWithDividerPreference extends NearMarkPreference {
    /**
     * Registered through setOnMainLayoutListener; may be null, in which case taps on the main area
     * do nothing.
     */
    public MainLayoutListener mainLayoutListener;

    public LinearLayout mainLayout;
    public LinearLayout radioLayout;

    public NearMarkWithDividerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxRadioWithDividerPreferenceStyle);
    }

    public NearMarkWithDividerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearMarkWithDividerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        mainLayout = (LinearLayout) holder.itemView.findViewById(R.id.main_layout);
        if (mainLayout != null) {
            // The listener is read at click time, not at bind time, so a listener set after
            // binding still receives taps.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainLayoutListener != null) {
                        mainLayoutListener.onMainLayoutClick();
                    }
                }
            });
            mainLayout.setClickable(isSelectable());
        }

        radioLayout = (LinearLayout) holder.itemView.findViewById(R.id.radio_layout);
        if (radioLayout != null) {
            radioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the inherited preference click handling, which toggles the checked
                    // state, instead of an override of onClick in this class.
                    NearMarkWithDividerPreference.super.onClick();
                }
            });

            // A non-selectable preference leaves both areas unclickable, so neither the toggle nor
            // the listener fires.
            radioLayout.setClickable(isSelectable());
        }
    }


    public void setOnMainLayoutListener(MainLayoutListener listener) {
        this.mainLayoutListener = listener;
    }

    public interface MainLayoutListener {
        void onMainLayoutClick();
    }

}
