package com.renvato.telvavex.jike.framework.mvp;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpActivity;

/**
 * BaseMvpActivity under the name the screens that host fragments (RechargeViewPagerActivity) use:
 * layout, bindings, setupUI, presenter, then initData.
 */
public abstract class BaseMvpFragmentActivity<T extends BasePresenter> extends BaseMvpActivity<T> {
}
