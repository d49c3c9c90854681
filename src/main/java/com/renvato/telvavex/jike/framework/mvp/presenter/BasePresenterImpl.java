/*
 * Generic presenter base holding a view of type T and a list of HttpLinker objects; destroy
 * releases each linker and then drops the view reference.
 */
package com.renvato.telvavex.jike.framework.mvp.presenter;

import com.telvavex.telvavex_android_framework.network.HttpLinker;

import java.util.ArrayList;
import java.util.List;

public class BasePresenterImpl<T> implements BasePresenter {
    protected T view;
    protected List<HttpLinker> linkers = new ArrayList<>();


    public BasePresenterImpl(T view) {
        this.view = view;
        // start runs inside the constructor, so an override runs before the subclass's own field
        // initializers.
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
