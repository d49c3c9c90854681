/*
 * Activity-scoped presenter for the free-or-buy screen that passes its view to the base presenter
 * and keeps the injected model; it declares no methods of its own.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyContract;

import javax.inject.Inject;

@ActivityScope
public class FreeOrBuyPresenter
        extends BasePresenterImpl<FreeOrBuyContract.View>
        implements FreeOrBuyContract.Presenter {

    /**
     * Package-visible and set only by the constructor.
     */
    FreeOrBuyModel model;

    @Inject
    public FreeOrBuyPresenter(FreeOrBuyContract.View view, FreeOrBuyModel model) {
        super(view);
        this.model = model;
    }
}
