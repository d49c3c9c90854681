/*
 * Renders each Betfair overview row into one list item: convert copies the row's fields onto the
 * holder's text views through small formatting helpers. Missing numeric and string fields show
 * "--". The Kelly and main-capital cells show empty text instead. The main-capital cell also sets
 * its selected and enabled flags from its text.
 */
package com.renvato.telvavex.jike.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;

public class BetfairAdapter extends BaseQuickAdapter<BfOverview.ResultBean.Bean,BetfairAdapter.ViewHolder> {
    public BetfairAdapter() {
        super(R.layout.item_betfair);
    }

    @Override
    protected void convert(ViewHolder helper, BfOverview.ResultBean.Bean item) {
        setText(helper.tvResult,item.getType());
        // The true flag truncates toward zero, so 1234.7 shows as "1234". The false calls below
        // print the Double as it is, such as "2.5".
        setText(helper.tvTotalVolume,item.getAll_deal(),true);
        // Investment is shown raw, with empty text for null rather than the "--" used by most
        // other cells.
        helper.tvMainCapital.setText(item.getInvestment() == null ? "" : item.getInvestment());
        setMainCapitalColor(helper.tvMainCapital,item.getInvestment());
        setText(helper.tvMarketIndex,item.getMarket_index(),true);
        setText(helper.tvHotCold,item.getHc_index(),true);
        // Kelly uses its own helper so that a missing value shows as empty text rather than "--".
        setKellyText(helper.tvKelly,item.getKelly(),false);
        setText(helper.tvBetfairP,item.getOdds(),false);
        setText(helper.tvProfitLoss,item.getWin_loss(),false);
    }

    /**
     * 设置主力资金背景
     * @param v
     * @param capital 主力资金 买 卖 空
     */
    private void setMainCapitalColor(TextView v, String capital){
        if (v == null) {
            return;
        }
        // "买" selects the view and "卖" disables it. Null or any other text leaves it unselected
        // and enabled.
        if (capital == null) {
            v.setSelected(false);
            v.setEnabled(true);
        }else if (capital.equals("买")) {
            v.setSelected(true);
            v.setEnabled(true);
        }else if (capital.equals("卖")) {
            v.setSelected(false);
            v.setEnabled(false);
        }else {
            v.setSelected(false);
            v.setEnabled(true);
        }
    }

    private void setText(TextView v,Double value,boolean isInt){
        if(v == null){
            return;
        }
        if(value == null){
            v.setText("--");
            return;
        }
        // The truncated value is computed every time but used only when isInt is true. Values
        // beyond int range saturate to Integer.MAX_VALUE or Integer.MIN_VALUE.
        int intStr = (int) value.doubleValue();
        if(isInt){
            v.setText(""+intStr);
            return;
        }
        v.setText(""+value);
        return;
    }

    private void setText(TextView v,String value){
        if(v == null){
            return;
        }
        // Null and empty strings both show "--".
        if(TextUtils.isEmpty(value)){
            v.setText("--");
            return;
        }
        v.setText(value);
        return;
    }

    private void setKellyText(TextView v,Double value,boolean isInt){
        if(v == null){
            return;
        }
        if(value == null){
            v.setText("");
            return;
        }
        int intStr = (int) value.doubleValue();
        if(isInt){
            v.setText(""+intStr);
            return;
        }
        v.setText(""+value);
        return;
    }

    /**
     * Row holder whose fields ButterKnife fills in the constructor; the generated binding class
     * sets and clears the same eight views.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_total_volume)
        TextView tvTotalVolume;
        @BindView(R.id.tv_main_capital)
        TextView tvMainCapital;
        @BindView(R.id.tv_market_index)
        TextView tvMarketIndex;
        @BindView(R.id.tv_hot_cold)
        TextView tvHotCold;
        @BindView(R.id.tv_kelly)
        TextView tvKelly;
        @BindView(R.id.tv_betfairP)
        TextView tvBetfairP;
        @BindView(R.id.tv_profit_loss)
        TextView tvProfitLoss;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
