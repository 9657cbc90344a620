/*
 * A preference that picks one string value from a popup menu. The constructor turns the entry
 * values into PopupMenuItem objects, then applies the initial value so the matching item is
 * marked. setValue keeps the item checks in step, persists the string and notifies on change. Each
 * bind builds a new MenuPopup over the current items. A tap asks the change listener first, then
 * stores the tapped title. The summary may be a format string filled with the current value. When
 * the value is not persisted, it survives recreation through SavedState.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.res.TypedArrayUtils;
import androidx.preference.PreferenceViewHolder;

import com.heytap.nearx.uikit.R;

import java.util.ArrayList;

import v4.MenuPopup;
import v4.PopupMenuItem;

public class NearMenuPreference extends NearPreference {
    public CharSequence[] entryValues;
    public String value;

    /**
     * False until setValue runs after the entry values are replaced. This forces the next setValue
     * to re-mark items and persist, even when the value is unchanged.
     */
    public boolean valueSet;
    public MenuPopup popup;
    /**
     * Menu items in the same order as entryValues, so a popup position indexes both.
     */
    public ArrayList<PopupMenuItem> items = new ArrayList<>();
    public boolean autoDismiss = true;
    /**
     * Copy of the last non-null summary text, used by getSummary as a format pattern; cleared when
     * the summary is set to null.
     */
    public String summaryFormat;

    public NearMenuPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearMenuPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearMenuPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The super constructor always receives R.attr.preferenceStyle; defStyleAttr is used only
        // for reading this class's own attributes.
        super(context, attrs, R.attr.preferenceStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearMenuPreference, defStyleAttr, 0);
        entryValues = TypedArrayUtils.getTextArray(a,
                R.styleable.NearMenuPreference_android_entryValues,
                R.styleable.NearMenuPreference_android_entryValues);

        value = a.getString(R.styleable.NearMenuPreference_android_value);
        a.recycle();
        // Items must exist before setValue runs, otherwise no item would be marked for the initial
        // value.
        setEntryValues(entryValues);
        setValue(value);
    }

    @Override
    public CharSequence getSummary() {
        if (getSummaryProvider() != null) {
            return getSummaryProvider().provideSummary(this);
        } else {
            String entry = getValue();
            CharSequence summary = super.getSummary();
            if (summaryFormat == null) {
                return summary;
            }
            // Example: with format "Mode: %s" and value "Dark", the result is "Mode: Dark". It
            // differs from the stored summary, so it is returned and the warning is logged. A
            // summary with no format marker formats to itself and is returned as is.
            String formattedSummary = String.format(summaryFormat, entry == null ? "" : entry);
            if (!TextUtils.equals(formattedSummary, summary)) {
                Log.w("NearMenuPreference", "Setting a summary with a String formatting marker is no longer supported. You should use a SummaryProvider instead.");
                return formattedSummary;
            }
            return summary;
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // A new popup is created on every bind, bound to the row view and the shared items list.
        popup = new MenuPopup(getContext());
        popup.bind(holder.itemView, items);
        popup.setAutoDismiss(autoDismiss);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's title becomes the value only if the change listener accepts
                // it; the popup is dismissed either way.
                if (callChangeListener(items.get(position).getTitle())) {
                    setValue(items.get(position).getTitle());
                }
                popup.dismiss();
            }
        });
    }


    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only an exact SavedState is unpacked; any other state goes to the superclass unchanged.
        if (state != null && state.getClass().equals(SavedState.class)) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            setValue(savedState.savedValue);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persisted value is restored from storage, so the extra saved state is only needed when
        // the preference is not persistent.
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState(superState);
        myState.savedValue = getValue();
        return myState;
    }

    @Override
    public void onSetInitialValue(Object defaultValue) {
        // Loads the stored string, falling back to the XML default, which onGetDefaultValue reads
        // as a string.
        setValue(getPersistedString((String) defaultValue));
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
        this.valueSet = false;
        // A null or empty array replaces the field and resets valueSet, but keeps the previous
        // items.
        if (entryValues != null && entryValues.length > 0) {
            items.clear();
            for (int i = 0; i < entryValues.length; i++) {
                PopupMenuItem item = new PopupMenuItem((String) entryValues[i], true);
                items.add(item);
            }
        }
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        if (summary == null && summaryFormat != null) {
            summaryFormat = null;
        } else if (summary != null && !summary.equals(summaryFormat)) {
            summaryFormat = summary.toString();
        }
    }

    public void setValue(String value) {
        final boolean changed = !TextUtils.equals(this.value, value);
        // Example: after setEntryValues, calling setValue("A") when value is already "A" still
        // runs the body because valueSet is false, but skips notifyChanged because nothing
        // changed.
        if (changed || !valueSet) {
            this.value = value;
            valueSet = true;
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    PopupMenuItem item = items.get(i);
                    // Exactly the items whose title equals the value get checked and selected; a
                    // value matching no title leaves every item unchecked.
                    if(TextUtils.equals(item.getTitle(), value)) {
                        item.setChecked(true);
                        item.setSelected(true);
                    } else {
                        item.setChecked(false);
                        item.setSelected(false);
                    }
                }
            }

            persistString(value);
            if (changed) {
                notifyChanged();
            }
        }
    }

    /**
     * Carries the current value across recreation; the field is written and read in the same order
     * as the parent state.
     */
    public static class SavedState extends BaseSavedState {
        public String savedValue;

        public SavedState(Parcel source) {
            super(source);
            savedValue = source.readString();
        }

        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(savedValue);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
