// Stand-in for Android-PickerView's OptionsPickerView (not served here): a one-column picker shown as a
// framework AlertDialog with single-choice items, "确定" (confirm) and "取消" (cancel).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer submitColor;
    private List<T> options = new ArrayList<>();
    private int confirmed = 0;
    private AlertDialog dialog;

    /** Null {@code submitColor} leaves the confirm button's colour alone. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer submitColor) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
    }

    public void setPicker(List<T> options) {
        this.options = options == null ? new ArrayList<>() : options;
        if (confirmed >= this.options.size()) confirmed = 0;
    }

    /** Opens the dialog with the last confirmed choice (initially 0) checked. */
    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        final String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(options.get(i));
        final int[] pending = {items.length == 0 ? -1 : Math.min(confirmed, items.length - 1)};

        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, pending[0], (d, which) -> pending[0] = which)
                .setPositiveButton("确定", (d, which) -> {
                    int chosen = pending[0];
                    if (chosen < 0 || chosen >= items.length) return;
                    confirmed = chosen;
                    if (listener != null) listener.onOptionsSelect(chosen, 0, 0, null);
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        if (submitColor != null) {
            Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (submit != null) submit.setTextColor(submitColor);
        }
    }

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** The dialog opened by the last show(), or null before the first show(). */
    public AlertDialog getDialog() { return dialog; }

    /** The last confirmed position (0 until something is confirmed). */
    public int getSelectedPosition() { return confirmed; }
}
