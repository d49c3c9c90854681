/*
 * Renders a list of SameMonth rows into the item_same_month layout through BaseQuickAdapter. For
 * each row, convert first writes title and type. It then either shows the placeholder and hides
 * the statistics block when the row has no data, or fills scope and all twelve statistic views,
 * showing "--" for null values. The two high-odds cells also get selected and enabled states from
 * their percentage, and the text views and the row are made non-focusable.
 */
package com.renvato.telvavex.jike.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;

/**
 * @packageName: com.renvato.telvavex.jike.match
 **/

public class SameMonthAdapter extends BaseQuickAdapter<SameMonth, SameMonthAdapter.SameMonthViewHolder> {
    /**
     * BaseQuickAdapter inflates this layout for each row and wraps it in a SameMonthViewHolder.
     */
    public SameMonthAdapter() {
        super(R.layout.item_same_month);
    }

    /**
     * Strips "%" and compares the number. Above 60 sets selected and enabled, below 40 clears
     * both, and 40 to 60 inclusive leaves the view enabled but not selected; e.g. "65%" is
     * selected, "40%" is the middle state and "39%" is disabled. Null resets to the middle state,
     * so a recycled view does not keep an older state.
     */
    private void setHighOddsColor(TextView textView, String highP) {
        if (null == textView) return;
        if (null == highP) {
            textView.setSelected(false);
            textView.setEnabled(true);
            return;
        }

        String trimHighP = highP.replace("%", "");
        float v = Float.valueOf(trimHighP);
        if (v > 60) {
            textView.setSelected(true);
            textView.setEnabled(true);
        } else if (v < 40) {
            textView.setSelected(false);
            textView.setEnabled(false);
        } else {
            textView.setSelected(false);
            textView.setEnabled(true);
        }
    }

    /**
     * Writes "--" for null content, so an unset statistic shows a placeholder instead of a
     * recycled row's old text.
     */
    private void setText(TextView textView, String content) {
        if (null == textView) return;
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        if (null == content)
            textView.setText("--");
        else textView.setText(content);
    }

    @Override
    protected void convert(SameMonthViewHolder helper, SameMonth item) {
        setText(helper.tvTitle, item.getTitle());
        setText(helper.tvType, item.getType());
        // Title and type are written before this check so they appear even for a row with no data.
        // The early return leaves the other text views as they were, hidden inside llContent.
        if (item.isEmpty()) {
            helper.llContent.setVisibility(View.GONE);
            helper.empty.setVisibility(View.VISIBLE);
            return;
        } else {
            helper.llContent.setVisibility(View.VISIBLE);
            helper.empty.setVisibility(View.GONE);
        }
        setText(helper.tvScope, item.getScope());

        setText(helper.tvNowH, item.getNow_h());
        setText(helper.tvNowD, item.getNow_d());
        setText(helper.tvNowA, item.getNow_a());
        setText(helper.tvNowHigh, item.getNow_high());
        setText(helper.tvNowDown, item.getNow_down());
        setText(helper.tvNowHighOdds, item.getNow_high_odds());
        setHighOddsColor(helper.tvNowHighOdds, item.getNow_high_odds());

        setText(helper.tvMonthH, item.getMonth_h());
        setText(helper.tvMonthD, item.getMonth_d());
        setText(helper.tvMonthA, item.getMonth_a());
        setText(helper.tvMonthHigh, item.getMonth_high());
        setText(helper.tvMonthDown, item.getMonth_down());
        setText(helper.tvMonthHighOdds, item.getMonth_high_odds());
        setHighOddsColor(helper.tvMonthHighOdds, item.getMonth_high_odds());

        // Only rows with data reach this point, since empty rows return early.
        helper.itemView.setFocusable(false);
        helper.itemView.setFocusableInTouchMode(false);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. The fields are
     * package-private so the binding class in this package can assign them.
     */
    class SameMonthViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_scope)
        TextView tvScope;
        @BindView(R.id.tv_now_h)
        TextView tvNowH;
        @BindView(R.id.tv_now_d)
        TextView tvNowD;
        @BindView(R.id.tv_now_a)
        TextView tvNowA;
        @BindView(R.id.tv_now_high)
        TextView tvNowHigh;
        @BindView(R.id.tv_now_down)
        TextView tvNowDown;
        @BindView(R.id.tv_now_high_odds)
        TextView tvNowHighOdds;
        @BindView(R.id.tv_month_h)
        TextView tvMonthH;
        @BindView(R.id.tv_month_d)
        TextView tvMonthD;
        @BindView(R.id.tv_month_a)
        TextView tvMonthA;
        @BindView(R.id.tv_month_high)
        TextView tvMonthHigh;
        @BindView(R.id.tv_month_down)
        TextView tvMonthDown;
        @BindView(R.id.tv_month_high_odds)
        TextView tvMonthHighOdds;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.empty)
        View empty;

        public SameMonthViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds SameMonthAdapter$SameMonthViewHolder_ViewBinding from this
            // class's name and runs it with view as the source.
            ButterKnife.bind(this, view);
        }
    }
}
