/*
 * Loads the Betfair overview through the model and hands it to the view as two lists. The request
 * runs on the RxJava io scheduler, the mapping groups the result beans, and delivery to the view
 * happens on the Android main thread. Any error in the request or the mapping shows the view's
 * error state instead. Each subscription is kept in linkers, inherited from BasePresenterImpl.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BetfairDataPresenter extends BasePresenterImpl<BetfairDataContract.View> implements BetfairDataContract.Presenter {
    /**
     * Held as the interface type; the component supplies a BetfairDataModelImpl.
     */
    BetfairDataModel model;

    @Inject
    public BetfairDataPresenter(BetfairDataContract.View view, BetfairDataModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getBetfairdata(int type) {
        // type is passed unchanged to the model; each call starts a new request and adds another
        // subscription, and earlier ones are not cancelled here.
        Disposable disposable = model.getBetfairdata(type)
                .map(new Function<BfOverview, List<List<BfOverview.ResultBean.Bean>>>() {
                         @Override
                         public List<List<BfOverview.ResultBean.Bean>> apply(BfOverview bfOverview) throws Exception {
                             // Always yields exactly two lists; for a null response or null result
                             // both are empty.
                             List<List<BfOverview.ResultBean.Bean>> result = new ArrayList<>();
                             List<BfOverview.ResultBean.Bean> s1 = new ArrayList<>();
                             List<BfOverview.ResultBean.Bean> s2 = new ArrayList<>();
                             // Each bean is tagged with a display label through setType, which
                             // mutates the response object, before it is added.
                             if (bfOverview != null && bfOverview.getResult() != null) {
                                 // Group one takes H, D and A in that order, skipping nulls; for
                                 // example, with D null it holds two beans labelled "胜" and "负".
                                 if (bfOverview.getResult().getH()!=null) {
                                     BfOverview.ResultBean.Bean b = bfOverview.getResult().getH();
                                     b.setType("胜");
                                     s1.add(b);
                                 }
                                 if (bfOverview.getResult().getD()!=null) {
                                     BfOverview.ResultBean.Bean e = bfOverview.getResult().getD();
                                     e.setType("平");
                                     s1.add(e);
                                 }
                                 if (bfOverview.getResult().getA()!=null) {
                                     BfOverview.ResultBean.Bean a = bfOverview.getResult().getA();
                                     a.setType("负");
                                     s1.add(a);
                                 }
                                 // Group two takes Big then Small, labelled "大球" and "小球",
                                 // skipping nulls the same way.
                                 if (bfOverview.getResult().getBig()!=null) {
                                     BfOverview.ResultBean.Bean b = bfOverview.getResult().getBig();
                                     b.setType("大球");
                                     s2.add(b);
                                 }
                                 if (bfOverview.getResult().getSmall()!=null) {
                                     BfOverview.ResultBean.Bean b = bfOverview.getResult().getSmall();
                                     b.setType("小球");
                                     s2.add(b);
                                 }
                             }
                             result.add(s1);
                             result.add(s2);
                             return result;
                         }
                     }
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<List<BfOverview.ResultBean.Bean>>>() {
                    @Override
                    public void accept(List<List<BfOverview.ResultBean.Bean>> result) throws Exception {
                        // Only a non-null two-element list reaches the view.
                        if (result != null && result.size() == 2) {
                            view.showContain(result);
                        }
                    }
                }, e -> view.showErrorView());
        // The disposable is stored in the inherited linkers collection so it is held beyond this
        // method.
        linkers.add(new DisposableHolder(disposable));
    }
}
