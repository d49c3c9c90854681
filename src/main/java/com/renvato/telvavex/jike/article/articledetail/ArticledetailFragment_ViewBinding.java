/*
 * Binds the article detail fragment's view fields to views in its inflated layout, and routes
 * clicks on the follow-tips layout to the fragment's handler through a debouncing listener. The
 * base binding runs first, so its fields are set before these. Each lookup is required, so a
 * missing id or a view of the wrong type fails while the constructor runs. unbind undoes the same
 * steps in reverse: it clears each field, detaches the listener and then calls the base unbind,
 * and a second call throws.
 */
package com.renvato.telvavex.jike.article.articledetail;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;
import com.renvato.telvavex.jike.ui.follow.FollowButton;

public class ArticledetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private ArticledetailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View followTipsView;

  @UiThread
  public ArticledetailFragment_ViewBinding(final ArticledetailFragment target, View source) {
    // The base class binds its own fields first, and its unbind runs last, mirroring this order.
    super(target, source);

    this.target = target;

    View view;
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llMatchMain = Utils.findRequiredViewAsType(source, R.id.ll_match_main, "field 'llMatchMain'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.author_avatar, "field 'avatar'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RelativeLayout.class);
    target.tvExpertInfo = Utils.findRequiredViewAsType(source, R.id.tv_expert_info, "field 'tvExpertInfo'", TextView.class);
    target.tvExpertGoodat = Utils.findRequiredViewAsType(source, R.id.tv_expert_goodat, "field 'tvExpertGoodat'", TextView.class);
    target.mTvRecentLongShoot = Utils.findRequiredViewAsType(source, R.id.tv_recent_long_shoot, "field 'mTvRecentLongShoot'", TextView.class);
    target.mTvHistoryLongShoot = Utils.findRequiredViewAsType(source, R.id.tv_history_long_shoot, "field 'mTvHistoryLongShoot'", TextView.class);
    target.mTvLast3Drate = Utils.findRequiredViewAsType(source, R.id.tv_last_3D_rate, "field 'mTvLast3Drate'", TextView.class);
    target.mVFollowButton = Utils.findRequiredViewAsType(source, R.id.v_follow_button, "field 'mVFollowButton'", FollowButton.class);
    // Looked up untyped because the view serves as both a field and a click source; the
    // description names both, so a failure message points to either use.
    view = Utils.findRequiredView(source, R.id.ll_follow_tips, "field 'mLlFollowTips' and method 'onFollowTipsClick'");
    target.mLlFollowTips = Utils.castView(view, R.id.ll_follow_tips, "field 'mLlFollowTips'", LinearLayout.class);
    followTipsView = view;
    // The debouncing listener drops rapid repeated clicks, so onFollowTipsClick is not fired
    // several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowTipsClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ArticledetailFragment target = this.target;
    // unbind may run only once per binding; the null target left by the first call makes any later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleTitle = null;
    target.tvRead = null;
    target.tvTime = null;
    target.img = null;
    target.llMatchMain = null;
    target.webView = null;
    target.container = null;
    target.progressBar = null;
    target.author = null;
    target.avatar = null;
    target.nestedScrollView = null;
    target.rv_top = null;
    target.tvExpertInfo = null;
    target.tvExpertGoodat = null;
    target.mTvRecentLongShoot = null;
    target.mTvHistoryLongShoot = null;
    target.mTvLast3Drate = null;
    target.mVFollowButton = null;
    target.mLlFollowTips = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer reaches it after unbind.
    followTipsView.setOnClickListener(null);
    followTipsView = null;

    super.unbind();
  }
}
