/*
 * Shows a match's Betfair overview as two lists: the H, D and A entries in the first and the Big
 * and Small entries in the second. The match arrives as a serializable argument that onCreate
 * reads back. onActivityCreated gives each list its own adapter. lazyLoad fetches the overview for
 * the match's data id, labels and splits the entries on an IO thread, and then passes the two
 * groups to the adapters on the main thread. It finishes by switching to the content view or the
 * error view.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;
import com.renvato.telvavex.jike.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BetfairFragment extends BaseLoadingFragment {

    /**
     * Puts the match in the arguments bundle under "match", the key that onCreate reads.
     */
    public static BetfairFragment newInstance(Match match) {

        Bundle args = new Bundle();
        args.putSerializable("match", match);
        BetfairFragment fragment = new BetfairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * lazyLoad reads this match's dataId, so it must be set from the arguments before loading.
     */
    Match match;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // dataId is passed to the request as an int, and the subscription is registered through
        // addSubscription.
        addSubscription(Network.getTelvaVexApi().getBfOverview(match.dataId.intValue())
                .map(bfOverview -> {
                    // Always returns exactly two lists, possibly empty, so the size check in the
                    // subscriber passes whenever mapping succeeds.
                    List<List<BfOverview.ResultBean.Bean>> result = new ArrayList<>();
                    List<BfOverview.ResultBean.Bean> result1 = new ArrayList<>();
                    List<BfOverview.ResultBean.Bean> result2 = new ArrayList<>();
                    if(bfOverview != null && bfOverview.getResult() != null) {
                        if (bfOverview.getResult().getH() != null) {
                            BfOverview.ResultBean.Bean bean = bfOverview.getResult().getH();
                            // Each bean gets a label written into it before display, and the
                            // adapter shows that label in its first column.
                            bean.setType("胜");
                            result1.add(bean);
                        }
                        if (bfOverview.getResult().getD() != null) {
                            BfOverview.ResultBean.Bean bean = bfOverview.getResult().getD();
                            bean.setType("平");
                            result1.add(bean);
                        }
                        if (bfOverview.getResult().getA() != null) {
                            BfOverview.ResultBean.Bean bean = bfOverview.getResult().getA();
                            bean.setType("负");
                            result1.add(bean);
                        }
                        if (bfOverview.getResult().getBig() != null) {
                            BfOverview.ResultBean.Bean bean = bfOverview.getResult().getBig();
                            bean.setType("大球");
                            result2.add(bean);
                        }
                        if (bfOverview.getResult().getSmall() != null) {
                            BfOverview.ResultBean.Bean bean = bfOverview.getResult().getSmall();
                            bean.setType("小球");
                            result2.add(bean);
                        }
                    }
                    // Order matters: index 0 feeds the first adapter and index 1 feeds the second.
                    result.add(result1);
                    result.add(result2);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A missing overview still arrives here as two empty lists, which clear both
                    // adapters before the content view is shown.
                    if(res!=null&&res.size()==2) {
                        betfairAdapter.setNewData(res.get(0));
                        betfairAdapter2.setNewData(res.get(1));
                    }
                    showContent();
                }, e -> {
                    // Errors from the request or the mapping show the error view and leave both
                    // adapters' data unchanged.
                    showErrorView();
                }));
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private BetfairAdapter betfairAdapter;
    private BetfairAdapter betfairAdapter2;

    @Override
    public String getStatisticsName() {
        return "必发数据";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_betfair;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each list gets its own adapter and a vertical LinearLayoutManager.
        betfairAdapter = new BetfairAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(betfairAdapter);
        betfairAdapter2 = new BetfairAdapter();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(betfairAdapter2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Fragment arguments persist across recreation, so the match is restored here each
            // time the fragment is created.
            match = (Match) getArguments().getSerializable("match");
        }
    }
}
