/*
 * Binds the home list's header item: a banner of top news, one highlighted ticket and a list of
 * highlighted matches. Each holder builds its nested RecyclerViews and TicketAdapters once, in its
 * constructor. Every bind then only hands new lists to those adapters and shows or hides the
 * section titles. A banner tap opens the article detail screen for the tapped news entry, using
 * the context stored by onCreateViewHolder.
 */
package com.renvato.telvavex.jike.home.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.home.entity.HomeHeader;
import com.renvato.telvavex.jike.manger.HorizontalTipsManger;
import com.renvato.telvavex.jike.match.HomeTickerAuthorAdapter;
import com.renvato.telvavex.jike.match.TicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.ui.BannerView;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

@Deprecated
public class HomeHeaderViewProvider extends ItemViewBinder<HomeHeader, HomeHeaderViewProvider.ViewHolder> {

    /**
     * Shared by all holders of this provider and replaced on each onCreateViewHolder; the banner
     * click starts activities through it.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached here; the RecyclerView attaches the view itself.
        View root = inflater.inflate(R.layout.header_home_list, parent, false);
        // Overwritten on every holder creation, so the click handler uses whichever context was
        // seen last.
        context = root.getContext();
        return new HomeHeaderViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeHeaderViewProvider.ViewHolder holder, @NonNull HomeHeader homeHeader) {
        // result and its topNewsList must be non-null here, and the same list is read again on
        // each click, so a tapped position must still index into it.
        holder.banner.setData(homeHeader.result.topNewsList);
        holder.banner.setOnBannerClickListener((banner, view1, position) -> {
                    Intent starter = new Intent(holder.itemView.getContext(), ArticleDetailActivity.class);
                    // The tapped position picks the entry: position 2 opens the article whose
                    // artId sits at index 2 of topNewsList, and only that id reaches the detail
                    // screen.
                    starter.putExtra("article", new Article(homeHeader.result.topNewsList.get(position).artId));
                    context.startActivity(starter);
        });

        // set key ticket
        List<TicketInfo> ticketList = new ArrayList<>();
        // keyPointGame itself must be non-null. An entry with a null id counts as no key ticket
        // and leaves the list empty.
        TicketInfo keyPointGame = homeHeader.result.keyPointGame;
        if (keyPointGame.id != null) {
            ticketList.add(keyPointGame);
        }
        holder.keyTicketAdapter.setTicketList(ticketList);
        // Hides the section heading when the list is empty, so no bare title is left on screen.
        holder.keyTicketTitle.setVisibility(ticketList.isEmpty() ? View.GONE : View.VISIBLE);

        // set key match
        List<TicketInfo> keyPointMatchList = homeHeader.result.keyPointMatchList;
        holder.keyMatchAdapter.setTicketList(keyPointMatchList);
        holder.keyMatchTitle.setVisibility(keyPointMatchList.isEmpty() ? View.GONE : View.VISIBLE);
        // Puts the list size between the two fixed strings; for example, 3 matches gives 共3场.
        holder.categoryExtraInfo.setText("共" + keyPointMatchList.size() + "场");
    }

    /**
     * Created once per inflated header and reused across binds; only the adapters' lists change on
     * each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        BannerView banner;
        @BindView(R.id.img_arrow_right)
        ImageView imgArrowRight;
        @BindView(R.id.rv_home_hot_author)
        RecyclerView rvHomeHotAuthor;
        @BindView(R.id.img_tips_left)
        ImageView imgTipsLeft;
        @BindView(R.id.img_tips_right)
        ImageView imgTipsRight;
        @BindView(R.id.container)
        LinearLayout container;

        @BindView(R.id.rvKeyTicket)
        RecyclerView rvKeyTicket;
        @BindView(R.id.category_extra_info)
        TextView categoryExtraInfo;
        @BindView(R.id.rvKeyMatch)
        RecyclerView rvKeyMatch;
        @BindView(R.id.keyTicketTitle)
        RelativeLayout keyTicketTitle;
        @BindView(R.id.keyMatchTitle)
        RelativeLayout keyMatchTitle;
        final HomeTickerAuthorAdapter authorAdapter;
        final TicketAdapter keyTicketAdapter;
        final TicketAdapter keyMatchAdapter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run first, because every @BindView field below is null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);

            setupBanner();

            //setup authors
            rvHomeHotAuthor.setLayoutManager(new LinearLayoutManager(Global.getContext(), LinearLayoutManager.HORIZONTAL, false));
            new HorizontalTipsManger(rvHomeHotAuthor, imgTipsLeft, imgTipsRight);
            authorAdapter = new HomeTickerAuthorAdapter(Global.getContext(), new ArrayList<>());
            rvHomeHotAuthor.setAdapter(authorAdapter);

            // Both ticket adapters start with a null list and get real lists only in
            // onBindViewHolder.
            keyTicketAdapter = new TicketAdapter(Global.getContext(), null);
            rvKeyTicket.setLayoutManager(new LinearLayoutManager(Global.getContext(), LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(rvKeyMatch.getContext(), R.drawable.divider_home_ticket);
            rvKeyTicket.addItemDecoration(itemDecoration);
            rvKeyTicket.setAdapter(keyTicketAdapter);

            keyMatchAdapter = new TicketAdapter(Global.getContext(), null);
            rvKeyMatch.setLayoutManager(new LinearLayoutManager(Global.getContext(), LinearLayoutManager.VERTICAL, false));
            itemDecoration = new DividerItemDecoration(rvKeyMatch.getContext(), R.drawable.divider_home_ticket);
            rvKeyMatch.addItemDecoration(itemDecoration);
            rvKeyMatch.setAdapter(keyMatchAdapter);
        }

        private void setupBanner() {
            // Returning false leaves the touch unconsumed, so the banner's own paging and click
            // handling still receive it.
            banner.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    default:
                        break;
                }
                return false;
            });

            banner.getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
    }
}
