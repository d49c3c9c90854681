/*
 * Dialog base that applies a shared theme and offers two window placements, both with a 60% dim
 * behind. setTopWindowStyle pins a full-width window near the top. setCenterWindowStyle sizes the
 * window to its content, adds window animations and ends by moving it through setPosition.
 */
package com.renvato.telvavex.jike.framework;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.ScreenUtils;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        // The theme is set on the dialog's context after construction, so it must be in place
        // before subclasses inflate content.
        getContext().setTheme(R.style.MyDialogStyle);
    }

    protected void setTopWindowStyle() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assigning the flag replaces any window flags already set, leaving dim-behind as the only
        // one.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        // Offsets the window 45dp below the top edge.
        window.getAttributes().y = ScreenUtils.dpToPxInt(getContext(), 45);
    }

    protected void setCenterWindowStyle(){
        Window window = getWindow();
        if(window == null){
            return ;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParams= window.getAttributes();
        // This 45dp offset is replaced when setPosition sets y to 80dp below, and setPosition also
        // sets top gravity.
        layoutParams.y = ScreenUtils.dpToPxInt(getContext(), 45);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        setPosition(layoutParams.x,ScreenUtils.dpToPxInt(getContext(),80));
    }

    /**
     * Passing -1 for either coordinate keeps its current value; for example, setPosition(-1, 200)
     * changes only y.
     */
    public void setPosition(int x, int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.x = (x == -1) ? params.x : x;
        params.y = (y == -1) ? params.y : y;
    }
}
