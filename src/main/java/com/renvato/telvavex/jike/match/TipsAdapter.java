/*
 * Shows a list of strings in a RecyclerView, one row per string, each inflated from item_tips and
 * written into its tv_tips text.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import java.util.List;

/**
 * One row per tip line of a match's remind section.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {
    private final Context context;
    /**
     * The constructor keeps the caller's list itself, so later changes to it appear only after the
     * adapter is notified.
     */
    private final List<String> tips;

    public TipsAdapter(Context context, List<String> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.content.setText(tips.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return tips == null ? 0 : tips.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_tips);
        }
    }
}
