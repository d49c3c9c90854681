/*
 * Screen for one user's arena record: header views bound by ButterKnife, above a list of guesses
 * split into two sections with pinned headers. onCreate builds a flat list of SectionTitle and
 * Guess items, and GuessAdapter maps their item types to two row layouts. The list content is
 * built locally here rather than loaded.
 */
package com.renvato.telvavex.jike.arena;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.arena.entity.Guess;
import com.renvato.telvavex.jike.arena.entity.SectionTitle;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UserArenaActivity extends BaseActivity {

    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.profit)
    TextView profit;
    @BindView(R.id.hit)
    TextView hit;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    GuessAdapter guessAdapter;
    List<MultiItemEntity> items = new ArrayList<>();

    /**
     * Starts the activity with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserArenaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_arena);
        // Must follow setContentView, because the bindings look the views up in the content just
        // set.
        ButterKnife.bind(this);
        // The list becomes 14 items: a title at position 0, guesses at 1-2, a second title at 3,
        // then ten guesses at 4-13.
        items.add(new SectionTitle("最新竞猜"));
        for (int i = 0; i < 2; i++) {
            items.add(new Guess());
        }
        items.add(new SectionTitle("历史竞猜"));
        for (int i = 0; i < 10; i++) {
            items.add(new Guess());
        }
        guessAdapter = new GuessAdapter(items);
        recyclerView.setAdapter(guessAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_match));
        // The builder is given view type 0, the type SectionTitle reports, as its header type, so
        // the section titles are the rows pinned at the top while scrolling.
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0).setDividerId(R.drawable.divider).enableDivider(true).disableHeaderClick(false).create();
        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);
    }

    /**
     * Type 0 maps to the section header layout and type 1 to the guess row layout, matching what
     * SectionTitle and Guess return from getItemType.
     */
    class GuessAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public GuessAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.view_section_guess);
            addItemType(1, R.layout.item_guess);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Only headers are filled; guess rows of type 1 keep their inflated layout because
            // Guess holds no data. The cast holds because in this list only SectionTitle reports
            // type 0.
            switch (helper.getItemViewType()) {
                case 0:
                    SectionTitle title = (SectionTitle) item;
                    helper.setText(R.id.title, title.name);
                    break;
            }
        }
    }
}
