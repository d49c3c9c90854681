/*
 * Lists bank cards from the static BankListFragment.sBanks, followed by one footer row for adding
 * a card. setupList registers one binder per item class with MultiTypeAdapter, seeds sBanks with
 * three entries once per class load, and then rebuilds mList from sBanks. Both binders get this
 * fragment's support delegate, so taps on the rows start new pages from here.
 */
package com.renvato.telvavex.jike.card.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.bankList.BankListFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;
import com.telvavex.telvavex_android_framework.MultiTypeItem;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述:银行卡信息列表页面
 */

public class BankCardInfoListFragment extends BaseMvpFragmentation {
    /**
     * This flag is static, like sBanks, so the seeding is skipped for every later instance of this
     * fragment.
     */
    private static boolean sSampleBanksAdded = false;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    /**
     * The list is raw because it mixes Bank and Footer items; the adapter picks a binder by each
     * item's class.
     */
    private List mList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_info_list;
    }


    private void setupList() {
        mAdapter = new MultiTypeAdapter();
        // Binders are matched by class, so an item whose class has no registered binder cannot be
        // shown.
        mAdapter.register(Bank.class, new BankCardInfoViewBinder(getSupportDelegate()));
        mAdapter.register(MultiTypeItem.Footer.class, new BankCardInfoFooterViewBinder(getSupportDelegate()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // sBanks is static. Entries added here outlive this fragment, so the three are added
        // only once.
        if (!sSampleBanksAdded) {
            sSampleBanksAdded = true;
            BankListFragment.sBanks.add(new Bank("中国建设银行", "1234"));
            BankListFragment.sBanks.add(new Bank("中国建设银行", "1234"));
            BankListFragment.sBanks.add(new Bank("中国建设银行", "1234"));
        }

        // Cards first, then the footer for adding a new card
        mList.clear();
        // This takes the contents of sBanks at this moment. Example: the first run starts from an
        // empty sBanks, which gives 3 Bank rows plus the footer, 4 items in all.
        mList.addAll(BankListFragment.sBanks);
        mList.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mList);
    }


    @Override
    protected void initView() {
        getActivity().setTitle("银行卡信息");
        setupList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
