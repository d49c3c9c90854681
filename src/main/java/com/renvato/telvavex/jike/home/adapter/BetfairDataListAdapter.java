/*
 * Binds BetfairListResult.ResultBean items to two kinds of row: type 0 is a match row with three
 * result sections (胜, 平, 负), and type 1 is a date header. convert fills each section from the H, D
 * or A part of the item's OkoooBF bean through its own loader, or blanks it with clearSection when
 * that part is null. The shared setText helper puts "--" in place of missing values.
 * setMainCapitalColor colours the 主力资金 text and keeps the view's original colours in its tag.
 * Because rows are recycled, every section is either filled or cleared on each bind, so no values
 * from an earlier match remain.
 */
package com.renvato.telvavex.jike.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.entity.BetfairListResult;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class BetfairDataListAdapter extends BaseMultiItemQuickAdapter<BetfairListResult.ResultBean, BaseViewHolder> {
    /**
     * Registers one layout per item type: 0 for match rows and 1 for date headers. These numbers
     * must match the item types the beans report, the cases in convert and the full-span type
     * passed to FullSpanUtil.
     */
    public BetfairDataListAdapter(Context context, List<BetfairListResult.ResultBean> resultBeans) {
        super(resultBeans);
        addItemType(0, R.layout.home_item_betfair);
        addItemType(1, R.layout.home_item_football_date);
    }


    /**
     * 加载胜
     *
     * @param ll_win 加载数据
     * @param hBean  数据
     *               投注总量 主力资金 大盘指数 冷热指数
     */
    private void loadWinData(LinearLayout ll_win, BetfairListResult.ResultBean.OkoooBFBean.HBean hBean) {
        ((TextView) (ll_win.findViewById(R.id.tv_result))).setText("胜");
        // All three sections use the same child ids, so a lookup scoped to the given LinearLayout
        // finds that section's own views.
        TextView tv_total_volume = (TextView) ll_win.findViewById(R.id.tv_total_volume);
        TextView tv_main_capital = (TextView) ll_win.findViewById(R.id.tv_main_capital);
        TextView tv_market_index = (TextView) ll_win.findViewById(R.id.tv_market_index);
        TextView tv_hot_cold = (TextView) ll_win.findViewById(R.id.tv_hot_cold);
        TextView tv_betfairP = (TextView) ll_win.findViewById(R.id.tv_betfairP);
        TextView tv_kelly = (TextView) ll_win.findViewById(R.id.tv_kelly);
        TextView tv_profit_loss = (TextView) ll_win.findViewById(R.id.tv_profit_loss);

        // convert calls this only with a non-null bean. A null bean would leave the recycled views
        // showing the previous match.
        if (hBean != null) {
            //投注总量
            tv_total_volume.setText(hBean.getAll_deal() + "");
            // A null investment becomes "" and not "--". The colour step below must run even then,
            // so that a reused view drops its 买/卖 colour.
            tv_main_capital.setText(hBean.getInvestment() == null ? "" : hBean.getInvestment());
            setMainCapitalColor(tv_main_capital, hBean.getInvestment());

            setText(tv_market_index, hBean.getMarket_index());

            setText(tv_hot_cold, hBean.getHc_index());

            setText(tv_betfairP, hBean.getOdds());

            // Kelly and profit/loss are concatenated directly and skip the "--" handling in
            // setText.
            tv_kelly.setText(hBean.getKelly() + "");
            tv_profit_loss.setText(hBean.getWin_loss() + "");

        }


    }

    /**
     * 加载平的数据
     *
     * @param ll_win 加载数据
     * @param dBean  数据
     *               投注总量 主力资金 大盘指数 冷热指数
     */
    private void loadFlatData(LinearLayout ll_win, BetfairListResult.ResultBean.OkoooBFBean.DBean dBean) {
        ((TextView) (ll_win.findViewById(R.id.tv_result))).setText("平");
        // Same lookups as in loadWinData, scoped to the 平 section.
        TextView tv_total_volume = (TextView) ll_win.findViewById(R.id.tv_total_volume);
        TextView tv_main_capital = (TextView) ll_win.findViewById(R.id.tv_main_capital);
        TextView tv_market_index = (TextView) ll_win.findViewById(R.id.tv_market_index);
        TextView tv_hot_cold = (TextView) ll_win.findViewById(R.id.tv_hot_cold);
        TextView tv_betfairP = (TextView) ll_win.findViewById(R.id.tv_betfairP);
        TextView tv_kelly = (TextView) ll_win.findViewById(R.id.tv_kelly);
        TextView tv_profit_loss = (TextView) ll_win.findViewById(R.id.tv_profit_loss);


        if (dBean != null) {
            //投注总量
            tv_total_volume.setText(dBean.getAll_deal() + "");
            //主力资金
            tv_main_capital.setText(dBean.getInvestment() == null ? "" : dBean.getInvestment());
            setMainCapitalColor(tv_main_capital, dBean.getInvestment());
            //大盘指数
            setText(tv_market_index, dBean.getMarket_index());
            //冷热指数
            setText(tv_hot_cold, dBean.getHc_index());
            //betfairP
            setText(tv_betfairP, dBean.getOdds());

            tv_kelly.setText(dBean.getKelly() + "");
            tv_profit_loss.setText(dBean.getWin_loss() + "");
        }
    }

    /**
     * 负
     *
     * @param view  负的view
     * @param aBean 负
     */
    private void loadLoseData(LinearLayout view, BetfairListResult.ResultBean.OkoooBFBean.ABean aBean) {
        ((TextView) (view.findViewById(R.id.tv_result))).setText("负");
        // Same lookups, scoped to the 负 section.
        TextView tv_total_volume = (TextView) view.findViewById(R.id.tv_total_volume);
        TextView tv_main_capital = (TextView) view.findViewById(R.id.tv_main_capital);
        TextView tv_market_index = (TextView) view.findViewById(R.id.tv_market_index);
        TextView tv_hot_cold = (TextView) view.findViewById(R.id.tv_hot_cold);
        TextView tv_betfairP = (TextView) view.findViewById(R.id.tv_betfairP);
        TextView tv_kelly = (TextView) view.findViewById(R.id.tv_kelly);
        TextView tv_profit_loss = (TextView) view.findViewById(R.id.tv_profit_loss);
        if (aBean != null) {
            //投注总量
            tv_total_volume.setText(aBean.getAll_deal() + "");
            //主力资金
            tv_main_capital.setText(aBean.getInvestment() == null ? "" : aBean.getInvestment());
            setMainCapitalColor(tv_main_capital, aBean.getInvestment());
            //大盘指数
            setText(tv_market_index, aBean.getMarket_index());
            //冷热指数
            setText(tv_hot_cold, aBean.getHc_index());
            //betfairP
            setText(tv_betfairP, aBean.getOdds());

            tv_kelly.setText(aBean.getKelly() + "");
            tv_profit_loss.setText(aBean.getWin_loss() + "");
        }
    }

    /**
     * 设置主力资金的颜色
     *
     * @param tv_main_capital textview 控件
     */
    private void setMainCapitalColor(TextView tv_main_capital, String maincapital) {
        // A null view is ignored.
        if (tv_main_capital == null)
            return;
        // The first call caches the view's original ColorStateList in its tag, so a recycled view
        // that was coloured for 买 or 卖 can be put back. The tag of this view must hold nothing
        // else, or the cast below fails.
        if (tv_main_capital.getTag() == null)
            tv_main_capital.setTag(tv_main_capital.getTextColors());
        // Only the exact strings "买" and "卖" get a colour. Any other value, null included,
        // restores the view's original text colour and resets its selected and enabled state.
        if ("买".equals(maincapital)) {
            // 买
            tv_main_capital.setTextColor(mContext.getResources().getColor(R.color.author_shoot));
        } else if ("卖".equals(maincapital)) {
            // 卖
            tv_main_capital.setTextColor(mContext.getResources().getColor(R.color.vs_history_lose));
        } else {
            tv_main_capital.setTextColor((ColorStateList) tv_main_capital.getTag());
            tv_main_capital.setSelected(false);
            tv_main_capital.setEnabled(true);
        }

    }

    /**
     * Blanks a section whose bean is missing: the six value fields show "--", and 主力资金 shows ""
     * with its original colour. The 胜/平/负 label is not touched.
     */
    private void clearSection(LinearLayout ll) {
        int[] ids = {R.id.tv_total_volume, R.id.tv_market_index, R.id.tv_hot_cold, R.id.tv_betfairP, R.id.tv_kelly, R.id.tv_profit_loss};
        for (int id : ids) setText((TextView) ll.findViewById(id), null);
        TextView tv_main_capital = (TextView) ll.findViewById(R.id.tv_main_capital);
        tv_main_capital.setText("");
        setMainCapitalColor(tv_main_capital, null);
    }

    /**
     * A null view is ignored. A null value or the literal string "null" shows "--", and any other
     * value is shown as it is. For example, "1.85" stays "1.85" and "null" becomes "--".
     */
    private void setText(TextView tv_market_index, String market_index) {
        if (tv_market_index == null)
            return;
        if (market_index == null || market_index.equals("null")) {
            tv_market_index.setText("--");
        } else {
            tv_market_index.setText(market_index + "");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BetfairListResult.ResultBean item) {
        switch (helper.getItemViewType()) {
            //必发数据
            case 0:
                // Concatenating with "" turns a null abbreviation into the text null. The time is
                // shown as an hour string by DateUtils.
                helper.setText(R.id.tv_home, item.getH_cn_abbr() + "");
                helper.setText(R.id.tv_a, item.getA_cn_abbr() + "");
                helper.setText(R.id.tv_type, item.getL_cn_abbr() + "");
                helper.setText(R.id.tv_time, DateUtils.toStringHour(item.getDatetime()));
                // Each section is filled or cleared on every bind; see clearSection for why.
                LinearLayout ll_win = helper.getView(R.id.ll_win);
                LinearLayout ll_flat = helper.getView(R.id.ll_flat);
                LinearLayout ll_lose = helper.getView(R.id.ll_lose);
                // Only the H, D and A parts are null-checked. A type 0 item must carry a non-null
                // OkoooBF bean, or this line throws. A missing part clears its section.
                if (item.getOkoooBF().getH() != null) {
                    loadWinData(ll_win, item.getOkoooBF().getH());
                } else {
                    clearSection(ll_win);
                }
                if (item.getOkoooBF().getD() != null) {
                    loadFlatData(ll_flat, item.getOkoooBF().getD());
                } else {
                    clearSection(ll_flat);
                }
                if (item.getOkoooBF().getA() != null) {
                    loadLoseData(ll_lose, item.getOkoooBF().getA());
                } else {
                    clearSection(ll_lose);
                }
                break;
            //日期分组
            case 1:
                // Both the date and the weekday come from the same datetime of the header item.
                helper.setText(R.id.tv_date, DateUtils.toString(item.getDatetime()));
                helper.setText(R.id.tv_week, DateUtils.dateToWeek(item.getDatetime()));
                break;

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Together with the hook in onViewAttachedToWindow, this makes type 1 rows (date headers)
        // span the full width. This hook covers grid layouts through a span lookup.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This hook covers staggered layouts by marking each attached type 1 holder full-span.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
