/*
 * Renders one Expert as a row in the hit-count ranking list for the multitype adapter.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then picks the rank badge from the adapter position, loads the
 * expert's logo with Glide, fills the name and status text, and wires a click that opens
 * AlgorithmActivity with the expert's attribute type and name.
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
 * 中奖是次数排行;
 */
public class ExpertRankHitItem extends ItemViewBinder<Expert, ExpertRankHitItem.ViewHolder>{
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_expert_rank_hit, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Expert expertInfo) {
        // The rank comes from the row's adapter position, not from the Expert, so list order is
        // the ranking shown. Each branch sets the visibility of both views because a recycled
        // holder keeps whatever its last row left.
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
                // Positions are zero-based, so position 3 shows "4". The + "" turns the number
                // into text before setText.
                holder.tvRanking.setText(holder.getAdapterPosition() + 1 + "");
                holder.tvRanking.setVisibility(View.VISIBLE);
                break;
        }
        Glide.with(holder.itemView.getContext())
                .load(expertInfo.getLogo())
                .into(holder.ivExpertHead);
        holder.tvExpertName.setText(expertInfo.getName());
        holder.tvStatus.setText(expertInfo.getStatus());
        // The listener is replaced on every bind, so a recycled row opens the expert it now shows.
        // getAttribute() is read only when the row is clicked.
        holder.itemView.setOnClickListener(v -> AlgorithmActivity.start(holder.itemView.getContext(),expertInfo.getAttribute().getType(),expertInfo.getAttribute().getName()));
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
        @BindView(R.id.tv_status)
        TextView tvStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
