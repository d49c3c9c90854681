/*
 * Renders one Expert as a row in the profit-rate ranking list for the multitype adapter.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder picks the rank badge from the adapter position, loads the logo
 * with Glide, shows the name and the truncated profit rate, and wires a click that opens
 * AlgorithmActivity.
 */
package com.renvato.telvavex.jike.expert.rank;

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

import me.drakeet.multitype.ItemViewBinder;

/**
 * 盈利率排行;
 */
public class ExpertRankRateItem extends ItemViewBinder<Expert, ExpertRankRateItem.ViewHolder>{
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_expert_rank_rate, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Expert expert) {
        // Rank is the zero-based adapter position. Positions 0 to 2 show an image badge and hide
        // the number, and every branch resets both views because holders are recycled.
        switch (holder.getAdapterPosition()) {
            case 0:
                holder.ivRanking.setImageResource(R.mipmap.icon_zjphb_gj);
                holder.ivRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivRanking.setImageResource(R.mipmap.icon_zjphb_yg);
                holder.ivRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivRanking.setImageResource(R.mipmap.icon_zjphb_jg);
                holder.ivRanking.setVisibility(View.VISIBLE);
                holder.tvRanking.setVisibility(View.GONE);
                break;
            default:
                holder.ivRanking.setVisibility(View.GONE);
                // For example, position 4 gives 4 + 1 = 5 first, and then the string "5".
                holder.tvRanking.setText(holder.getAdapterPosition() + 1 + "");
                holder.tvRanking.setVisibility(View.VISIBLE);
                break;
        }
        Glide.with(holder.itemView.getContext())
                .load(expert.getLogo())
                .into(holder.ivExpertHead);
        holder.tvExpertName.setText(expert.getName());
        // The cast drops any fractional part, so a rate of 12.7 shows as "12". No unit or sign is
        // added here.
        holder.tvRate.setText((int)expert.getLast3D_profit_rate() + "");
        //跳转到专家的算法页面;
        holder.itemView.setOnClickListener(v -> AlgorithmActivity.start(holder.itemView.getContext(),expert.getAttribute().getType(),expert.getAttribute().getName()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ranking)
        ImageView ivRanking;
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.iv_expert_head)
        ImageView ivExpertHead;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
