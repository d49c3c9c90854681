/*
 * Base for screens that show a fixed sequence of fragments one after another, each sliding in over
 * the window's content area. A subclass fills the list in initFragments, and onCreate then shows
 * the first step. Each nextPage call advances currentIndex by one and stops at the last fragment.
 * finishWithResult closes the activity with RESULT_OK.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiStepActivity extends BaseActivity {

    protected List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting at -1 makes the first nextPage call, from onCreate, show index 0.
     */
    protected int currentIndex = -1;

    protected void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    void showFragment(int index) {
        // Indexes out of range are ignored. This method also leaves currentIndex unchanged, so a
        // later nextPage call still counts from the old step.
        if (index >= fragments.size() || index < 0) return;
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                .replace(android.R.id.content, fragments.get(index))
                .commit();
    }

    public void finishWithResult(){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_step);
        // initFragments must add every step before nextPage runs. With an empty list, nextPage
        // returns without showing anything.
        initFragments();
        nextPage();
    }

    protected abstract void initFragments();

    public List<Fragment> getFragmentList() {
        return fragments;
    }

    public void nextPage() {
        // stop at the last step
        if (currentIndex >= fragments.size() - 1) return;
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                .replace(android.R.id.content, fragments.get(++currentIndex))
                .commit();
    }
}
