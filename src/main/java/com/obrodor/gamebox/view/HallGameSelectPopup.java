/*
 * Fills the base popup's content view with one row per option: the three sort names or the three
 * edition strings. The row at index selected is coloured green. A tap reports the row's index and
 * text to the listener, if one is set, and then dismisses the popup.
 */
package com.obrodor.gamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrodor.gamebox.R;

/**
 * Drop-down list of the game hall: editions (type 0; index 2 = H5) or sort orders (POPUP_SORT).
 */
public class HallGameSelectPopup extends BasePopupWindow {
    public static final int POPUP_SORT = 1;
    private HoldSelectListener listener;

    public HallGameSelectPopup(Context context, int type, int selected) {
        super(context, R.layout.popup_select);
        // Any type other than POPUP_SORT gets the edition list.
        String[] items = type == POPUP_SORT ? new String[]{"综合", "最新", "评分"}
                : new String[]{context.getString(R.string.edition_0), context.getString(R.string.edition_1),
                context.getString(R.string.edition_2)};
        ViewGroup list = (ViewGroup) getContentView();
        for (int i = 0; i < items.length; i++) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.popup_select_item, list, false);
            row.setText(items[i]);
            // A selected value outside 0..2, such as -1, leaves every row in the normal colour.
            row.setTextColor(ContextCompat.getColor(context, i == selected ? R.color.common_green_title : R.color.color_text_2));
            // Copied to an effectively final local so each click lambda keeps its own index.
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, items[position]);
                }
                // Dismisses even with no listener, so a tap always closes the list.
                dismiss();
            });
            list.addView(row);
        }
    }

    public HallGameSelectPopup setListener(HoldSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface HoldSelectListener {
        void onSelect(int position, String text);
    }
}
