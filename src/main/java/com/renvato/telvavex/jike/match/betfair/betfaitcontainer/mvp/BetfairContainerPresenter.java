/*
 * Presenter for the container screen. The constructor hands the view to the framework base class
 * and keeps the model, and the class defines no other behavior.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;

import javax.inject.Inject;

@ActivityScope
public class BetfairContainerPresenter extends BasePresenterImpl<BetfairContainerContract.View>
        implements BetfairContainerContract.Presenter {
    BetfairContainerModel model;

    @Inject
    public BetfairContainerPresenter(BetfairContainerContract.View view,
                                     BetfairContainerModelImpl model) {
        super(view);

        this.model = model;
    }


}
