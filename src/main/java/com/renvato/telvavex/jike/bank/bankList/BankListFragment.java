/*
 * Shows the banks held in the static sBanks list as a selectable RecyclerView with an add-card
 * footer row. initData builds a MultiTypeAdapter with one binder for Bank rows, seeded with the id
 * of WithdrawMoneyFragment.sBank as the current selection, and one binder for the footer. Tapping
 * the footer sends the user to name verification when VerifyNameFragment has no stored name or ID
 * number, and otherwise straight to card adding. No presenter is created for this screen.
 */
package com.renvato.telvavex.jike.bank.bankList;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.jike.card.add.CardAddFragment;
import com.telvavex.telvavex_android_framework.MultiTypeItem;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BankListFragment extends BaseMvpFragmentation {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Copied into mBanks during initData, so changes made to it afterwards do not appear in a list
     * already shown.
     */
    public static List<Bank> sBanks = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    /**
     * Raw list that mixes Bank items with one trailing Footer, so the adapter picks a binder for
     * each item by its class.
     */
    private List mBanks = new ArrayList();
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mAdapter = new MultiTypeAdapter();
        // The id is read without a null check, so WithdrawMoneyFragment.sBank must be set before
        // this fragment initialises its data.
        mAdapter.register(Bank.class,new BankListViewBinder(WithdrawMoneyFragment.sBank.getId()));
        mAdapter.register(MultiTypeItem.Footer.class,
                new com.renvato.telvavex.jike.bank.withdrawMoney.AddCardViewBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either value is missing, verification opens in CONTINUE_STYLE, and its submit
                // then opens CardAddFragment, so both branches end at card adding.
                if (VerifyNameFragment.sName == null || VerifyNameFragment.sIdNum == null) {
                    start(VerifyNameFragment.getInstance(VerifyNameFragment.CONTINUE_STYLE));
                } else {
                    start(new CardAddFragment());
                }
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutDivider linearLayoutDivider = new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .build();
        mRecyclerView.addItemDecoration(linearLayoutDivider);
        // The footer is appended after all the banks, so the add-card row always comes last; with
        // an empty sBanks it is the only row.
        mBanks.addAll(sBanks);
        mBanks.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mBanks);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_bank_card;
    }
}
