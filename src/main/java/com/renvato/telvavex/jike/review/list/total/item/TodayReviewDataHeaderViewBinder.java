/*
 * Binds a MultiTypeItem.Header to the header row of the review list. The row has a today label and
 * a collapsible text with an arrow toggle. The bind shows or hides the label from the header text,
 * resets the expand state and installs a click on the expand area that flips it.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class TodayReviewDataHeaderViewBinder
        extends ItemViewBinder<MultiTypeItem.Header, TodayReviewDataHeaderViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_today_review_data_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull MultiTypeItem.Header item) {
        // A null or empty header text hides the label with GONE, so it takes no space, and clears
        // its text.
        boolean isNoData =
                item.getHeaderText() == null || item.getHeaderText().isEmpty();
        holder.tvToday.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        holder.tvToday.setText(isNoData ? "" : item.getHeaderText());
        // expanded is kept on the holder, not the item, so this bind resets it, the text's max
        // lines and the arrow to the collapsed state.
        holder.expanded = false;
        holder.mTvReadMoreText.setMaxLines(2);
        holder.mIvExpand.setRotation(90);
        // Each tap flips the holder's flag. Expanded lifts the line limit and turns the arrow to
        // 270 degrees, while collapsed goes back to two lines and 90 degrees.
        holder.mFlExpand.setOnClickListener(v -> {
            holder.expanded = !holder.expanded;
            holder.mTvReadMoreText.setMaxLines(holder.expanded ? Integer.MAX_VALUE : 2);
            holder.mIvExpand.setRotation(holder.expanded ? 270 : 90);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_today)
        TextView tvToday;
        @BindView(R.id.iv_expand)
        ImageView mIvExpand;
        @BindView(R.id.fl_expand)
        FrameLayout mFlExpand;
        @BindView(R.id.tv_read_more_text)
        TextView mTvReadMoreText;
        /**
         * Starts false, so the first tap expands. Each bind resets it to the collapsed state.
         */
        boolean expanded;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated views from itemView; nothing else is set up here.
            ButterKnife.bind(this, itemView);
        }
    }


}
