/*
 * Groups the view and presenter interfaces that FreeOrBuyFragment and its Dagger component wire
 * together; neither adds methods to its base type.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;

public interface FreeOrBuyContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter{
    }
}
