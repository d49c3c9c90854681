/*
 * Base for fragments that show one vertical list with pull-to-refresh and paging. Subclasses
 * supply the adapter and a loadData routine. onActivityCreated builds a PageManager from the bound
 * SwipeRefreshLayout and RecyclerView and sets loadData as its load callback. lazyLoad then asks
 * that manager to refresh, so lazyLoad needs pageManager, which exists only once onActivityCreated
 * has run.
 */
package com.renvato.telvavex.jike;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.manger.PageManager;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;

public abstract class CommonListFragment extends BaseLoadingFragment {

   public CommonListFragment() {
   }

   @BindView(R.id.recyclerView)
   protected RecyclerView recyclerView;

   @BindView(R.id.swipeRefreshLayout)
   SwipeRefreshLayout swipeRefreshLayout;

   protected PageManager pageManager;

   protected abstract void loadData();

   protected abstract RecyclerView.Adapter getAdapter();

   @Override
   protected int getContentLayoutId() {
      return R.layout.fragment_common_list;
   }

   @Override
   protected void lazyLoad() {
      pageManager.onRefresh();
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      pageManager = new PageManager(swipeRefreshLayout, recyclerView);
      pageManager.setOnLoad(CommonListFragment.this::loadData);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.setAdapter(getAdapter());
      new QuickReturnTopManager(recyclerView);
      // Setup runs before the super call, so pageManager, the layout manager and the adapter
      // already exist when the base class continues.
      super.onActivityCreated(savedInstanceState);
   }

}
