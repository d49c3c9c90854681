/** Stand-in for the unserved me.yokeyword.fragmentation SupportFragmentDelegate: only the members this app calls. Opens a fragment on top of its host fragment through the support FragmentManager, with a back-stack entry. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragmentDelegate {

    private final Fragment mHost;

    public SupportFragmentDelegate(Fragment host) {
        mHost = host;
    }

    /** Shows fragment in the host's container, hides the host, and adds a back-stack entry so Back returns to the host. */
    public void start(Fragment fragment) {
        FragmentManager manager = mHost.getFragmentManager();
        if (manager == null) {
            return;
        }
        int containerId = mHost.getId() != 0 ? mHost.getId() : android.R.id.content;
        String tag = fragment.getClass().getName();
        manager.beginTransaction()
                .add(containerId, fragment, tag)
                .hide(mHost)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
