package com.platform.usercenter.widget;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.platform.usercenter.account.userinfo.R;

import java.util.Locale;

/** The birthday picker: year, month and day wheels, read and set as "yyyy-MM-dd". */
public class DateChangeView extends FrameLayout {

    private final DatePicker mPicker;

    public DateChangeView(Context context) {
        super(context);
        inflate(context, R.layout.widget_date_change, this);
        mPicker = findViewById(R.id.pickers);
    }

    /** The latest date that may be picked (epoch milliseconds). */
    public void setMaxDate(long maxDate) {
        mPicker.setMaxDate(maxDate);
    }

    /** Shows the date given ("yyyy-MM-dd"); anything else leaves the picker where it is. */
    public void setOldDate(String date) {
        String[] parts = date == null ? new String[0] : date.split("-");
        if (parts.length == 3) {
            try {
                mPicker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException ignored) {
                // not a date: the picker stays
            }
        }
    }

    /** The date picked, as "yyyy-MM-dd". */
    public String getCurDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", mPicker.getYear(), mPicker.getMonth() + 1, mPicker.getDayOfMonth());
    }
}
