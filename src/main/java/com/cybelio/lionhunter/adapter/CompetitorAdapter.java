/*
 * Shows a list of PoiItem results as RecyclerView rows, each with a 1-based rank, the item's title
 * and its distance followed by the unit 米. onCreateViewHolder inflates the row layout into a
 * CompetitorHolder, which looks up the three text views once, and onBindViewHolder fills them from
 * the list entry at that position.
 */
package com.cybelio.lionhunter.adapter;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.cybelio.lionhunter.R;

import java.util.List;

public class CompetitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in, not copied, so the row count follows later changes the caller makes to
     * this list.
     */
    private List<PoiItem> data;

    public CompetitorAdapter(List<PoiItem> data) {
        this.data = data;
    }

    public static class CompetitorHolder extends RecyclerView.ViewHolder {
        public TextView tvLeft;
        public TextView tvMiddle;
        public TextView tvRight;

        public CompetitorHolder(@NonNull View itemView) {
            super(itemView);
            this.tvLeft = itemView.findViewById(R.id.competitor_item_left);
            this.tvMiddle = itemView.findViewById(R.id.competitor_item_middle);
            this.tvRight = itemView.findViewById(R.id.competitor_item_right);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CompetitorHolder instances.
        CompetitorHolder competitorHolder = (CompetitorHolder) holder;
        // Position is 0-based, so the first row shows 1.
        competitorHolder.tvLeft.setText(String.format("%s", position + 1));
        competitorHolder.tvMiddle.setText(this.data.get(position).getTitle());
        competitorHolder.tvRight.setText(String.format("%s米", this.data.get(position).getDistance()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.competitor_listitem, parent, false);
        return new CompetitorHolder(view);
    }
}
