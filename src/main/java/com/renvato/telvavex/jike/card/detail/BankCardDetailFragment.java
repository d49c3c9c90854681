/*
 * Shows the details of one Bank and offers a menu item that opens a bottom sheet. onCreate reads
 * the Bank from the fragment arguments and turns on the options menu. initView then fills the text
 * views and builds the bottom sheet, which onOptionsItemSelected shows. The sheet's dismiss view
 * only closes the sheet.
 */
package com.renvato.telvavex.jike.card.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;

public class BankCardDetailFragment extends BaseMvpFragmentation {
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_handling_charge)
    TextView mTvHandlingCharge;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * This stays null when the fragment was not created through getInstance; in that case initView
     * leaves the three texts as they are in the layout.
     */
    private Bank mBank;

    /**
     * The Bank is stored as a Serializable under the key "Bank", and onCreate reads it back with
     * the same key.
     */
    public static BankCardDetailFragment getInstance(Bank bank) {
        BankCardDetailFragment fragment = new BankCardDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("Bank", bank);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card_detail;
    }


    private void setupBottomSheetDialog() {
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        // It is inflated with a null parent because the BottomSheetDialog supplies the container
        // when setContentView is called.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_delete_card, null);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(view);
    }

    @Override
    protected void initView() {
        getActivity().setTitle("银行卡详情");
        if (mBank != null) {
            mTvBank.setText(mBank.getBankName());
            // These two texts are fixed strings and are not taken from mBank.
            mTvPhone.setText("123456789");
            mTvHandlingCharge.setText("免手续费");
        }
        // The dialog is built here, so onOptionsItemSelected depends on initView having run before
        // any menu item is selected.
        setupBottomSheetDialog();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBank = (Bank) getArguments().getSerializable("Bank");
        }
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A shared one-item menu is inflated, and its single item is given this page's title.
        inflater.inflate(R.menu.menu_just_one_item, menu);
        MenuItem item = menu.findItem(R.id.item);
        item.setTitle("解除绑定");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so every item delivered here opens the sheet before the call
        // is passed to super.
        mBottomSheetDialog.show();
        return super.onOptionsItemSelected(item);
    }
}
