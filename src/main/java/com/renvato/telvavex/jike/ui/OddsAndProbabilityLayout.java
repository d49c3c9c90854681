/*
 * Stacks two text views, odds above probability, centred in a vertical LinearLayout filled from
 * layout_odds_and_probability. Every constructor runs init, and callers set the texts through the
 * views returned by getOdds and getProbability.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

/**
 * One column of a review row: the odds over their hit probability.
 */
public class OddsAndProbabilityLayout extends LinearLayout {
    private TextView mOdds;
    private TextView mProbability;

    public OddsAndProbabilityLayout(Context context) {
        super(context);
        init(context);
    }

    public OddsAndProbabilityLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OddsAndProbabilityLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflates with this view as the attached parent, so the layout's children become this
        // view's children and the two findViewById calls below can find them.
        inflate(context, R.layout.layout_odds_and_probability, this);
        mOdds = (TextView) findViewById(R.id.tv_odds);
        mProbability = (TextView) findViewById(R.id.tv_probability);
    }

    public TextView getOdds() {
        return mOdds;
    }

    public TextView getProbability() {
        return mProbability;
    }
}
