/*
 * Binds Expert entries to grid cells inflated from item_all_expert for a MultiType adapter.
 * onCreateViewHolder inflates the cell and ViewHolder wires its views. onBindViewHolder loads the
 * logo, fills in name and status, and shows or hides the hot icon and red dot. A tap saves the
 * expert's latest version, opens AlgorithmActivity with the expert's attribute type and name, then
 * asks the adapter to rebind cells from this position on.
 */
package com.renvato.telvavex.jike.expert.all;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.makeramen.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 全部专家Item
 */
public class AllExpertItem extends ItemViewBinder<Expert, AllExpertItem.ViewHolder> {
    @NonNull
    @Override
    protected AllExpertItem.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so the item layout's params apply.
        View view = inflater.inflate(R.layout.item_all_expert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AllExpertItem.ViewHolder holder, @NonNull Expert expert) {
        Glide.with(holder.itemView.getContext()).load(expert.getLogo()).into(holder.ivExpertHead);
        holder.tvExpertName.setText(expert.getName());
        holder.tvStatus.setText(expert.getStatus());
        // The status text and the hot icon share one visibility, so an empty status hides both.
        // INVISIBLE rather than GONE keeps their space, so every cell keeps the same layout.
        if (expert.getStatus().length() > 0) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.ivHot.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.INVISIBLE);
            holder.ivHot.setVisibility(View.INVISIBLE);
        }
        holder.ivRedDot.setVisibility(expert.isNews() ? View.VISIBLE : View.INVISIBLE);
        // The listener captures this expert and holder. The rebind range starts at the holder's
        // current layout position, so cells before it are left alone.
        holder.itemView.setOnClickListener(v -> {
            expert.saveLatestVersion();
            //跳转到算法界面
            AlgorithmActivity.start(holder.itemView.getContext(), expert.getAttribute().getType(), expert.getAttribute().getName());
            //更新ItemView的状态
            getAdapter().notifyItemRangeChanged(holder.getLayoutPosition(), getAdapter().getItemCount());
        });
    }

    /**
     * Holds one cell's views. ButterKnife fills the annotated fields in the constructor, so they
     * are set before onBindViewHolder reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_expert_head)
        RoundedImageView ivExpertHead;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_red_dot)
        ImageView ivRedDot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
