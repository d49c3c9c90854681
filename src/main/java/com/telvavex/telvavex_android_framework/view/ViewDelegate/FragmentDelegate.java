package com.telvavex.telvavex_android_framework.view.ViewDelegate;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A part of a fragment's screen that BaseFragment drives through the fragment's lifecycle. A view
 * returned from onCreateView is stacked over the fragment's own view.
 */
public interface FragmentDelegate {

    void onAttach(Context context);

    View onCreateView(LayoutInflater inflater, @Nullable Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onActivityCreated(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();
}
