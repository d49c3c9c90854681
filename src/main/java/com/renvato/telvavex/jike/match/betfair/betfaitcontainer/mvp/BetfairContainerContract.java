/*
 * Pairs empty view and presenter interfaces for the container screen, adding nothing beyond the
 * framework base types they extend.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;

public interface BetfairContainerContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
