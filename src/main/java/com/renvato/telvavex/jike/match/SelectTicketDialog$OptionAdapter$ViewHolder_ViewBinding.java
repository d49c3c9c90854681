/*
 * Fills the two views of one SelectTicketDialog option row, the option label and its selection
 * mark, from the inflated row view, and nulls them again on unbind. A missing id or a view of the
 * wrong class makes the lookup throw. A second unbind throws IllegalStateException, because the
 * first one clears target.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

/**
 * @packageName: com.renvato.telvavex.jike.match
 **/

public class SelectTicketDialog$OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectTicketDialog.OptionAdapter.ViewHolder target;

    @UiThread
    public SelectTicketDialog$OptionAdapter$ViewHolder_ViewBinding(SelectTicketDialog.OptionAdapter.ViewHolder target,
                                                                   View source) {
        this.target = target;

        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        // The row layout must give select_flag an ImageView, or the lookup throws.
        target.selectFlag = Utils.findRequiredViewAsType(source, R.id.select_flag, "field 'selectFlag'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectTicketDialog.OptionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeName = null;
        target.selectFlag = null;
    }
}
