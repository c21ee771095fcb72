/*
 * A three-column cascading picker over the Competitor catalogue, shown at the bottom of the
 * activity's window. The constructor builds three MultipleAdapters, routes each one's taps to
 * choose with its column number, and fills the columns from the starting indices. A choice in
 * column 0 refills column 1 and empties column 2. A choice in column 1 refills column 2 from the
 * first column's choice. A choice in column 2 reports all three positions and closes the popup.
 */
package com.cybelio.lionhunter.custom;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.adapter.MultipleAdapter;

import java.util.ArrayList;

/**
 * Description: 三级联动选择弹窗. Choosing in a column narrows the next one; choosing in the last
 * column calls the listener with the three positions and closes the popup.
 */

public class CustomPopup extends PopupWindow {
    private final Activity context;
    private final MultipleAdapter[] adapters = new MultipleAdapter[3];
    private OnClickListener onClickListener;

    public CustomPopup(Activity context, Type type, int index1, int index2, int index3) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_multiple, null, false);
        int[] ids = {R.id.popup_left, R.id.popup_middle, R.id.popup_right};
        for (int i = 0; i < ids.length; i++) {
            final int column = i;
            // Each adapter reports only a row position, so the column is captured here to tell
            // choose where the tap came from.
            adapters[i] = new MultipleAdapter(position -> choose(column, position));
            RecyclerView list = view.findViewById(ids[i]);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapters[i]);
        }
        // Only the competitor catalogue is offered.
        adapters[0].setData(Competitor.getClass1(), index1);
        // index1 and index2 must be valid positions in the catalogue lists, while index3 may be -1
        // for no choice.
        adapters[1].setData(Competitor.getClass2().get(index1), index2);
        adapters[2].setData(Competitor.getClass3().get(index1).get(index2), index3);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void choose(int column, int position) {
        switch (column) {
            case 0:
                // The lower columns are reset to -1, so getString returns "" for them until the
                // user picks again.
                adapters[1].setData(Competitor.getClass2().get(position), -1);
                adapters[2].setData(new ArrayList<>(), -1);
                break;
            case 1:
                // The first column's current choice, read from its adapter, picks the branch of
                // the third level.
                adapters[2].setData(Competitor.getClass3().get(adapters[0].select).get(position), -1);
                break;
            default:
                // Expects a listener set through setOnClickListener before the user reaches the
                // last column.
                onClickListener.onClick(adapters[0].select, adapters[1].select, position);
                dismiss();
                break;
        }
    }

    public String getString(MultipleAdapter.Multiple multiple) {
        // The enum order Left, Middle, Right maps through ordinal to adapters 0, 1 and 2, so it
        // must follow the order of the ids in the constructor.
        return adapters[multiple.ordinal()].getString();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show() {
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public enum Type {
        competitor
    }

    public interface OnClickListener {
        void onClick(int index1, int index2, int index3);
    }
}
