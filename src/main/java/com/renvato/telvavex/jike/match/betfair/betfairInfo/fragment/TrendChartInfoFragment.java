/*
 * Shows the trend-chart page's single explanatory text. onCreateView inflates the layout, binds
 * tvTrendchart and calls initView to set a two-colored string, and onDestroyView clears the
 * binding.
 */
package com.renvato.telvavex.jike.match.betfair.betfairInfo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvato.telvavex.jike.R;

public class TrendChartInfoFragment extends Fragment {

    @BindView(R.id.tv_trendchart)
    TextView tvTrendchart;

    private Unbinder mUnBinder;
    private void initView() {

        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#F7A71F"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        SpannableString string2 = new SpannableString(getString(R.string.trendchart_info));
        // Indices 0 to 4 take the first color, index 5 stays plain and grey runs from 6 to the
        // end, so the resource needs at least 6 characters.
        string2.setSpan(span3, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string2.setSpan(span2, 6, string2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTrendchart.setText(string2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trendchart_info, container, false);
        mUnBinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }
}
