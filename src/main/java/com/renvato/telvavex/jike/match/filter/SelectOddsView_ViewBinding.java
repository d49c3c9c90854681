/*
 * Connects SelectOddsView to its inflated layout. It fills the six annotated view fields from the
 * source view and makes clicks on the all-select, un-select and OK views call the target's click
 * method. It keeps the three clickable views so that unbind can detach their listeners. unbind
 * clears everything and may be called only once.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class SelectOddsView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call fails its null check.
     */
    private SelectOddsView target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View view2131297385;
    private View view2131296317;
    private View view2131296421;

    @UiThread
    public SelectOddsView_ViewBinding(final SelectOddsView target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent from the layout or the view has the wrong
        // type.
        target.gvHadOdds = Utils.findRequiredViewAsType(source, R.id.gv_had_odds, "field 'gvHadOdds'", GridView.class);
        target.gvHhadOdds = Utils.findRequiredViewAsType(source, R.id.gv_hhad_odds, "field 'gvHhadOdds'", GridView.class);
        view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'click'");
        target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", TextView.class);
        view2131296317 = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so rapid
        // taps run click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.un_select, "field 'unSelect' and method 'click'");
        target.unSelect = Utils.castView(view, R.id.un_select, "field 'unSelect'", TextView.class);
        view2131297385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'click'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOddsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later call fail at the check above.
        this.target = null;

        target.gvHadOdds = null;
        target.gvHhadOdds = null;
        target.allSelect = null;
        target.unSelect = null;
        target.tvDesc = null;
        target.btnOk = null;

        // Removes the listeners so the views stop referencing the target through them.
        view2131297385.setOnClickListener(null);
        view2131297385 = null;
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
    }
}
