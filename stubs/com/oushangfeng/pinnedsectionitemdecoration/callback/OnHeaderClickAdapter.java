/** Stand-in for the unserved com.oushangfeng pinned-section OnHeaderClickAdapter: an OnHeaderClickListener that does nothing until overridden. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public class OnHeaderClickAdapter implements OnHeaderClickListener {

    @Override
    public void onHeaderClick(View view, int id, int position) {
    }
}
