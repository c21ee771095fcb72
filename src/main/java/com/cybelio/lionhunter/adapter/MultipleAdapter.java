/*
 * Keeps a list of strings and one chosen index, and draws each row as a plain text item: primary
 * colour for the chosen row, black for the rest. A tap makes that row the chosen one, redraws
 * every row and passes the new position to the listener given at construction. The owner fills it
 * with setData and reads the choice back through select or getString.
 */
package com.cybelio.lionhunter.adapter;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.lionhunter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a multi-column picker: the chosen row is shown in the primary colour.
 */
public class MultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> data = new ArrayList<>();
    /**
     * -1 means nothing is chosen. The field is public so that other code, such as the popup's
     * later columns, can read a column's current choice.
     */
    public int select = -1;
    private final OnItemClickListener onItemClickListener;

    public MultipleAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param select the chosen row, or -1 for none
     */
    public void setData(List<String> data, int select) {
        this.data = data;
        this.select = select;
        notifyDataSetChanged();
    }

    public String getString() {
        // With no choice, select is -1 and this returns "" instead of indexing the list.
        return select < 0 ? "" : data.get(select);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(data.get(position));
        tv.setTextColor(tv.getResources().getColor(position == select ? R.color.primary : R.color.black));
        tv.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // right after rows move.
            select = holder.getAdapterPosition();
            // Every row is rebound so that the row chosen before goes back to black.
            notifyDataSetChanged();
            onItemClickListener.onItemClick(select);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // TextView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public enum Multiple {
        Left, Middle, Right
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
