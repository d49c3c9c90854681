/*
 * A compound view that inflates one layout into itself and exposes a title plus two matching value
 * groups, the h group and the a group, each holding a rate and an odds TextView. Every constructor
 * calls init, so all fields are bound before any getter or setter can run. Callers fill in text
 * through the getters and mark a group with setHSelected or setASelected. The TextView setters
 * only swap the reference the getters hand out; the inflated views stay in the hierarchy.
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

public class BonusView extends FrameLayout {
    TextView tvTittle;
    ViewGroup hValueView;
    ViewGroup aValueView;

    TextView hRate;
    TextView aRate;
    TextView hOdds;
    TextView aOdds;

    public BonusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout's views as children of this FrameLayout, so
        // the lookups below can find them.
        FrameLayout.inflate(
                context
                , R.layout.basketball_bonus_view, this);

        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        hValueView = (ViewGroup) findViewById(R.id.tv_h_value);
        aValueView = (ViewGroup) findViewById(R.id.tv_a_value);
        // Both groups reuse the same child ids, so each lookup is scoped to its own group; a
        // lookup on the whole view would return the same child for both.
        hRate = (TextView) hValueView.findViewById(R.id.tv_rate);
        aRate = (TextView) aValueView.findViewById(R.id.tv_rate);
        hOdds = (TextView) hValueView.findViewById(R.id.tv_odds);
        aOdds = (TextView) aValueView.findViewById(R.id.tv_odds);
    }

    public TextView getTvAOdds() {
        return aOdds;
    }

    public TextView getTvARate() {
        return aRate;
    }

    public TextView getTvHOdds() {
        return hOdds;
    }

    public TextView getTvHRate() {
        return hRate;
    }

    public TextView getTvTittle() {
        return tvTittle;
    }

    /**
     * Selection is set on the group container, not on the individual TextViews.
     */
    public void setASelected(boolean selected) {
        aValueView.setSelected(selected);
    }

    public void setHSelected(boolean selected) {
        hValueView.setSelected(selected);
    }

    public void setTvAOdds(TextView aOdds) {
        this.aOdds = aOdds;
    }

    public void setTvARate(TextView aRate) {
        this.aRate = aRate;
    }

    public void setTvHOdds(TextView hOdds) {
        this.hOdds = hOdds;
    }

    public void setTvHRate(TextView hRate) {
        this.hRate = hRate;
    }

    public void setTvTittle(TextView tvTittle) {
        this.tvTittle = tvTittle;
    }
}
