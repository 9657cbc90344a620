/*
 * Binds a dialog's list rows from parallel arrays: each position shows items[position] as its
 * title, subtitles[position] below it when there is one, and the activated state when the position
 * is listed in checkedItems. CheckableListAdapter.getView calls getRowView first and then sets the
 * top and bottom padding, so the rows built here need no edge padding of their own.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The rows of a dialog's item list: a title, an optional subtitle, and the checked rows marked. */
public class ItemsListAdapter extends CheckableListAdapter {
    private final Context context;
    private final CharSequence[] items;
    private final CharSequence[] subtitles;
    private final int[] checkedItems;

    public ItemsListAdapter(Context context, boolean topPaddingEnabled, boolean bottomPaddingEnabled,
                            CharSequence[] items, CharSequence[] subtitles, int[] checkedItems) {
        // The edge padding is 8 dp in pixels, rounded: at density 2.75 that is 22, and at density
        // 1.5 it is 12.
        super(Math.round(8 * context.getResources().getDisplayMetrics().density), topPaddingEnabled, bottomPaddingEnabled);
        this.context = context;
        this.items = items;
        this.subtitles = subtitles;
        this.checkedItems = checkedItems;
    }

    @Override
    public int getCount() {
        // The length of items sets both the row count and which row CheckableListAdapter treats as
        // the last one for bottom padding.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isChecked(int position) {
        if (checkedItems == null) return false;
        for (int checked : checkedItems) {
            if (checked == position) return true;
        }
        return false;
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(items[position]);
        TextView subtitle = row.findViewById(android.R.id.text2);
        // subtitles may be null or shorter than items; with 3 items and 2 subtitles, row 2 has no
        // subtitle and its text2 is hidden.
        boolean hasSubtitle = subtitles != null && position < subtitles.length && subtitles[position] != null;
        // The text is set and the visibility chosen on every bind, because a reused convertView
        // still holds the previous row's subtitle.
        subtitle.setText(hasSubtitle ? subtitles[position] : null);
        subtitle.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
        // The activated state is also set on every bind, so a recycled row never keeps an earlier
        // row's checked mark.
        row.setActivated(isChecked(position));
        return row;
    }
}
