/*
 * Binds ChangePhoneStep1Fragment's username text view and the click on the verify-code row, on top
 * of whatever the BaseFragment binding sets up through super. unbind clears this class's field and
 * listener first and then calls super.unbind, which reverses the constructor's order.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class ChangePhoneStep1Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChangePhoneStep1Fragment target;

    /**
     * Only this View is stored for the row, because no field on the fragment holds it, and unbind
     * needs it to drop the listener.
     */
    private View viewVerifyCode;

    @UiThread
    public ChangePhoneStep1Fragment_ViewBinding(final ChangePhoneStep1Fragment target, View source) {
        super(target,source);
        this.target = target;

        View view;
        target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_verify_code, "method 'click'");
        viewVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneStep1Fragment target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;

        viewVerifyCode.setOnClickListener(null);
        viewVerifyCode = null;

        super.unbind();
    }
}
