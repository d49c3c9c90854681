/** Stand-in for the unserved com.oushangfeng pinned-section OnHeaderClickListener: told when a pinned section header is tapped. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {

    /** view is the header view, id the id of the tapped view, position the header's adapter position. */
    void onHeaderClick(View view, int id, int position);
}
