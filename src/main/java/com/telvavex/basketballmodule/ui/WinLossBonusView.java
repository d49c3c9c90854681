/*
 * A frame that inflates a three-cell layout and exposes each cell's container, rate text and odds
 * text through getters. Callers fill in the texts and style the cells. All three constructors run
 * init, so the fields are set however the view is created.
 */
package com.telvavex.basketballmodule.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvavex.basketballmodule.R;

/**
 * Three cells of the 胜分差 (winning margin) table, each a margin band over its odds; the cell of
 * the settled band is shown selected.
 */
public class WinLossBonusView extends FrameLayout {
    /**
     * Set once by init; the same index across the three field groups always refers to the same
     * cell.
     */
    ViewGroup group1, group2, group3;
    TextView tvRate1, tvRate2, tvRate3;
    TextView tvOdds1, tvOdds2, tvOdds3;

    public WinLossBonusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WinLossBonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WinLossBonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called after super, so the FrameLayout already exists; inflate adds the layout as this
     * view's child, which the following findViewById calls then search.
     */
    private void init(Context context) {
        FrameLayout.inflate(context, R.layout.basketball_win_loss_bonus_view, this);
        // Each cell holds views with the same ids tv_rate and tv_odds, so the lookups are scoped
        // to the cell.
        group1 = (ViewGroup) findViewById(R.id.group_1);
        group2 = (ViewGroup) findViewById(R.id.group_2);
        group3 = (ViewGroup) findViewById(R.id.group_3);
        // A cell whose layout lacks one of these ids leaves that field null.
        tvRate1 = (TextView) group1.findViewById(R.id.tv_rate);
        tvRate2 = (TextView) group2.findViewById(R.id.tv_rate);
        tvRate3 = (TextView) group3.findViewById(R.id.tv_rate);
        tvOdds1 = (TextView) group1.findViewById(R.id.tv_odds);
        tvOdds2 = (TextView) group2.findViewById(R.id.tv_odds);
        tvOdds3 = (TextView) group3.findViewById(R.id.tv_odds);
    }

    /**
     * The getters return the live child views, so any change made through them shows on screen
     * directly.
     */
    public ViewGroup getGroup1() {
        return group1;
    }

    public ViewGroup getGroup2() {
        return group2;
    }

    public ViewGroup getGroup3() {
        return group3;
    }

    public TextView getTvRate1() {
        return tvRate1;
    }

    public TextView getTvRate2() {
        return tvRate2;
    }

    public TextView getTvRate3() {
        return tvRate3;
    }

    public TextView getTvOdds1() {
        return tvOdds1;
    }

    public TextView getTvOdds2() {
        return tvOdds2;
    }

    public TextView getTvOdds3() {
        return tvOdds3;
    }
}
