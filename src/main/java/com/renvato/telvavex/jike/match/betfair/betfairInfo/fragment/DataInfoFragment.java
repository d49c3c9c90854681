/*
 * Shows seven explanatory text blocks, each loaded from a string resource and colored in two
 * parts. onCreateView inflates the layout and binds the seven TextViews, then calls initView,
 * which needs those fields to be non-null. onDestroyView releases the bindings through the
 * Unbinder kept from binding.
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

public class DataInfoFragment extends Fragment {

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

    private Unbinder mUnBinder;
    private void initView() {

        // Both span objects are reused across all seven strings: the first color marks the leading
        // label and grey covers the rest.
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#F7A71F"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        SpannableString string3 = new SpannableString(getString(R.string.totalvolume_info));
        // Indices 0 to 3 take the first color, the character at index 4 keeps the TextView's
        // default color, and grey runs from index 5 to the end. For example, in a 20-character
        // string 0–3 are colored, 4 is plain and 5–19 are grey. Each resource needs at least 5
        // characters, or setSpan throws.
        string3.setSpan(span3, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string3.setSpan(span2, 5, string3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalvolume.setText(string3);

        SpannableString string4 = new SpannableString(getString(R.string.maincapital_info));
        // This label is shorter: indices 0 and 1 are colored, index 2 stays plain and grey starts
        // at 3, so this resource needs at least 3 characters.
        string4.setSpan(span3, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string4.setSpan(span2, 3, string4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMaincapital.setText(string4);

        SpannableString string5 = new SpannableString(getString(R.string.marketindex_info));
        string5.setSpan(span3, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string5.setSpan(span2, 5, string5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMarketindex.setText(string5);

        SpannableString string6 = new SpannableString(getString(R.string.coldandheatindex_info));
        string6.setSpan(span3, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string6.setSpan(span2, 5, string6.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvColdandheatindex.setText(string6);

        SpannableString string7 = new SpannableString(getString(R.string.betfairodds_info));
        string7.setSpan(span3, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string7.setSpan(span2, 5, string7.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBetfairodds.setText(string7);

        SpannableString string8 = new SpannableString(getString(R.string.kellyvariance_info));
        string8.setSpan(span3, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string8.setSpan(span2, 5, string8.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvKellyvariance.setText(string8);

        SpannableString string9 = new SpannableString(getString(R.string.profitandlossinndex_info));
        string9.setSpan(span3, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string9.setSpan(span2, 5, string9.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProfitandlossinndex.setText(string9);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dataindfo_fragment, container, false);
        // The Unbinder is kept for onDestroyView, and binding must come before initView, which
        // writes to the bound fields.
        mUnBinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the TextView fields stay null until the next onCreateView binds them
        // again.
        mUnBinder.unbind();
    }
}
