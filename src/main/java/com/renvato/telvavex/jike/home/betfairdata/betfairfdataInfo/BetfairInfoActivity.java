/*
 * Shows an explanation screen for the betfair data columns, built from seven string resources.
 * Each text gets a leading heading of 5 characters (3 for 主力资金) in bold dark #1E222F, and the rest
 * of the text in grey #666973. onCreate binds the views with ButterKnife, and onDestroy unbinds
 * them and releases ImmersionBar. initView writes into the bound fields, so it only works after
 * binding. The screen has no presenter and no data loading, and the loading and message callbacks
 * do nothing.
 */
package com.renvato.telvavex.jike.home.betfairdata.betfairfdataInfo;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity;
import com.renvato.telvavex.jike.R;
import com.gyf.barlibrary.ImmersionBar;

public class BetfairInfoActivity extends FrameworkMvpActivity {

    /**
     * Kept from onCreate so that onDestroy can clear the bindings. Unbinding twice throws.
     */
    private Unbinder mUnBinder;
    /**
     * The seven TextViews are filled by ButterKnife.bind in onCreate and set back to null on
     * unbind.
     */
    @BindView(R.id.tv_totalvolume)
    TextView tvTotalvolume;
    @BindView(R.id.tv_maincapital)
    TextView tvMaincapital;
    @BindView(R.id.tv_marketindex)
    TextView tvMarketindex;
    @BindView(R.id.tv_coldandheatindex)
    TextView tvColdandheatindex;
    @BindView(R.id.tv_betfairodds)
    TextView tvBetfairodds;
    @BindView(R.id.tv_kellyvariance)
    TextView tvKellyvariance;
    @BindView(R.id.tv_profitandlossinndex)
    TextView tvProfitandlossinndex;

    /**
     * For each string, the characters 0 to 5 become bold and dark, and from 5 to the end grey. For
     * example, a 30-character text gets a bold dark heading at 0 to 5 and grey text at 5 to 30.
     * Each string must be at least 5 characters long (3 for maincapital_info), or setSpan throws
     * IndexOutOfBoundsException.
     */
    private void initView(){
        // Both colour spans are reused for all seven strings. The text of a SpannableString can't
        // change, so the INCLUSIVE flags never extend a span.
        ForegroundColorSpan fColor1 = new ForegroundColorSpan(Color.parseColor("#1E222F"));
        ForegroundColorSpan fColor2 = new ForegroundColorSpan(Color.parseColor("#666973"));

        SpannableString spannableString = new SpannableString(getString(R.string.totalvolume_info));
        //设置字体样式
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置两段字体颜色
        spannableString.setSpan(fColor1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fColor2, 5,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTotalvolume.setText(spannableString);

        SpannableString spannableString1 = new SpannableString(getString(R.string.maincapital_info));
        // The 主力资金 heading is 3 characters, not 5 like the others.
        spannableString1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(fColor1,0,3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(fColor2, 3,spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMaincapital.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString(getString(R.string.marketindex_info));
        spannableString2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(fColor1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(fColor2, 5,spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMarketindex.setText(spannableString2);

        SpannableString spannableString3 = new SpannableString(getString(R.string.coldandheatindex_info));
        spannableString3.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(fColor1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(fColor2, 5,spannableString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvColdandheatindex.setText(spannableString3);

        SpannableString spannableString4 = new SpannableString(getString(R.string.betfairodds_info));
        spannableString4.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString4.setSpan(fColor1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString4.setSpan(fColor2, 5,spannableString4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBetfairodds.setText(spannableString4);

        SpannableString spannableString5 = new SpannableString(getString(R.string.kellyvariance_info));
        spannableString5.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString5.setSpan(fColor1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString5.setSpan(fColor2, 5,spannableString5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKellyvariance.setText(spannableString5);

        SpannableString spannableString6 = new SpannableString(getString(R.string.profitandlossinndex_info));
        spannableString6.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString6.setSpan(fColor1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString6.setSpan(fColor2, 5,spannableString6.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProfitandlossinndex.setText(spannableString6);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView touches the fields. The Unbinder is kept for onDestroy.
        mUnBinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this activity, then nulls the bound views.
        ImmersionBar.with(this).destroy();
        mUnBinder.unbind();
    }

    @Override
    protected void setupUI() {
        setTitle("必发数据说明");
        //Android 5.0 取消 ToolBar的底部线条
        if (Build.VERSION.SDK_INT >= 21) {
            // Setting elevation to 0 removes the shadow under the action bar. This assumes the
            // theme provides a support action bar; otherwise the call throws.
            getSupportActionBar().setElevation(0);
        }
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_betfairinfo;
    }



    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
