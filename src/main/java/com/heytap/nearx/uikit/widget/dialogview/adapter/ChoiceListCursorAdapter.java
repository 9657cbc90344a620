/*
 * Binds cursor rows into inflated item views that hold a title, an optional summary and, when
 * checkable, a NearCheckBox. The check box state follows whether the row's cursor position is in
 * checkedPositions. newView inflates layoutResId, and bindView fills that view from titleColumn
 * and summaryColumn of the current row.
 */
package com.heytap.nearx.uikit.widget.dialogview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.internal.widget.InnerCheckBox;
import com.heytap.nearx.uikit.widget.NearCheckBox;

import java.util.HashSet;

public class ChoiceListCursorAdapter extends CursorAdapter {
    public boolean checkable;
    /**
     * Zero-based cursor positions, as from cursor.getPosition, of the checked rows. bindView reads
     * this set on every bind, so it must be non-null before the first row is bound.
     */
    public HashSet<Integer> checkedPositions;
    public int layoutResId;
    public int summaryColumn;
    public String summaryText;
    public int titleColumn;

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        TextView summary = (TextView) view.findViewById(R.id.summary_text2);
        int state = this.checkedPositions.contains(Integer.valueOf(cursor.getPosition())) ? InnerCheckBox.stateHelper.checkedState() : InnerCheckBox.stateHelper.uncheckedState();
        if (this.checkable) {
            ((NearCheckBox) view.findViewById(R.id.checkbox)).setState(state);
        }
        title.setText(cursor.getString(this.titleColumn));
        // The summary view shows only when summaryText is non-null, and its text is then read from
        // summaryColumn of the cursor; otherwise it is set to GONE.
        if (this.summaryText == null) {
            summary.setVisibility(8);
            return;
        }
        summary.setVisibility(0);
        summary.setText(cursor.getString(this.summaryColumn));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(this.layoutResId, parent, false);
    }

    /**
     * Starts with no context and no cursor. Nothing here sets the public fields, so they keep Java
     * defaults (columns 0, resource 0, null set) until assigned.
     */
    protected ChoiceListCursorAdapter() {
        super(null, null);
    }
}
