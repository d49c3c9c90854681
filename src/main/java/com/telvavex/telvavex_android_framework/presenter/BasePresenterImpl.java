/*
 * Base presenter that holds a view reference and a list of HttpLinker objects; destroy releases
 * each linker and then drops the view.
 */
package com.telvavex.telvavex_android_framework.presenter;

import com.telvavex.telvavex_android_framework.network.HttpLinker;

import java.util.ArrayList;
import java.util.List;

public class BasePresenterImpl<T> implements BasePresenter {

    protected T view;

    protected List<HttpLinker> linkers = new ArrayList<>();

    public BasePresenterImpl(T view) {
        this.view = view;
        // start runs inside this constructor, so a subclass override runs before the subclass's
        // own field initializers.
        start();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        for (HttpLinker linker : linkers) {
            linker.release();
        }
        view = null;
    }
}
