/*
 * Renders each statistics table by filling in the title and type, then rebuilding the row
 * container from scratch. It removes the old rows and then, for a null or empty list, hides the
 * table and shows the no-data text. Otherwise it inflates one row per entry with the current-month
 * and past-month columns. Missing values show "--".
 */
package com.renvato.telvavex.jike.home.samemonth;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;

import java.util.List;

/**
 * 同月统计列表：每项是一张表（标题、类型列名），表里每行是一个范围（奖金区间、星期或让球数）
 * 的本月数据和往年同月数据；没有数据的表只显示标题和“暂无数据”。
 */
public class SameMonthAdapter extends BaseQuickAdapter<SameMonthStatistics, BaseViewHolder> {

    public SameMonthAdapter() {
        super(R.layout.item_same_month_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, SameMonthStatistics item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getType());
        LinearLayout rows = helper.getView(R.id.ll_rows);
        // Rows must be cleared first because holders are recycled; without this, a reused holder
        // would keep the previous table's rows and append the new ones after them.
        rows.removeAllViews();
        List<SameMonthStatistics.SameMonth> list = item.getSameMonthList();
        boolean empty = list == null || list.isEmpty();
        // Both views are set on every bind, so a recycled holder never keeps the other table's
        // visibility.
        helper.getView(R.id.ll_table).setVisibility(empty ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_no_data).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (SameMonthStatistics.SameMonth sameMonth : list) {
            // Inflated against rows for its layout params but not attached; addView below adds it
            // once its texts are set.
            View row = inflater.inflate(R.layout.item_same_month_statistics_row, rows, false);
            setText(row, R.id.tv_scope, sameMonth.getScope());
            setText(row, R.id.tv_now_h, sameMonth.getNow_h());
            setText(row, R.id.tv_now_d, sameMonth.getNow_d());
            setText(row, R.id.tv_now_a, sameMonth.getNow_a());
            setText(row, R.id.tv_now_high, sameMonth.getNow_high());
            setText(row, R.id.tv_now_down, sameMonth.getNow_down());
            setText(row, R.id.tv_now_high_odds, sameMonth.getNow_high_odds());
            setText(row, R.id.tv_month_h, sameMonth.getMonth_h());
            setText(row, R.id.tv_month_d, sameMonth.getMonth_d());
            setText(row, R.id.tv_month_a, sameMonth.getMonth_a());
            setText(row, R.id.tv_month_high, sameMonth.getMonth_high());
            setText(row, R.id.tv_month_down, sameMonth.getMonth_down());
            setText(row, R.id.tv_month_high_odds, sameMonth.getMonth_high_odds());
            rows.addView(row);
        }
    }

    /**
     * 没有的值显示 "--"。
     */
    private void setText(View row, int id, String content) {
        ((TextView) row.findViewById(id)).setText(content == null ? "--" : content);
    }
}
