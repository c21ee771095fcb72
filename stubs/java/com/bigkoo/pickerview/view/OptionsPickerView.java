// Stand-in for Android-PickerView's OptionsPickerView (not served here): a one-column picker, shown as a
// dialog of single-choice items; "确定" hands the chosen position to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer submitColor;
    private List<T> options = new ArrayList<>();
    private int confirmed;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, Integer submitColor) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    /** Opens on the last confirmed choice. */
    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        int[] checked = {confirmed};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, confirmed, (d, which) -> checked[0] = which)
                .setPositiveButton("确定", (d, which) -> {
                    confirmed = checked[0];
                    // The library reports every column's position and the tapped submit view; this
                    // stub always passes 0 for the second and third columns and null for the view.
                    listener.onOptionsSelect(confirmed, 0, 0, null);
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        if (submitColor != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }
}
