/*
 * Connects the views of an article payment layout to the fields of an ArticlePayFragment and
 * routes taps on the pay button and the follow-tips row to that fragment's handlers. The
 * constructor first lets the base binding work on the same source view, then fills each field, so
 * the fragment can use its views only after construction. unbind reverses this: it nulls every
 * field, detaches both click listeners and hands off to the base unbind last.
 */
package com.renvato.telvavex.jike.article.articledetail;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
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

public class ArticlePayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; a null value means the bindings are already cleared,
   * which makes a second unbind throw.
   */
  private ArticlePayFragment target;

  /**
   * Kept apart from target.btPay so unbind can still remove the listener after the fragment's own
   * field has been nulled.
   */
  private View viewBtPay;

  private View viewLlFollowTips;

  @UiThread
  public ArticlePayFragment_ViewBinding(final ArticlePayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    target.tvConfirpayDj = Utils.findRequiredViewAsType(source, R.id.tv_confirpay_dj, "field 'tvConfirpayDj'", TextView.class);
    // The view is looked up once and serves both the btPay field and the click handler, so its
    // message names both.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onBtPayClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", LinearLayout.class);
    viewBtPay = view;
    // The debouncing listener drops extra taps that arrive before the previous one is handled, so
    // onBtPayClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtPayClicked();
      }
    });
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvPointone = Utils.findRequiredViewAsType(source, R.id.tv_pointone, "field 'tvPointone'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvPointtwo = Utils.findRequiredViewAsType(source, R.id.tv_pointtwo, "field 'tvPointtwo'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.mVFollowButton = Utils.findRequiredViewAsType(source, R.id.v_follow_button, "field 'mVFollowButton'", FollowButton.class);
    // Same pattern as the pay button, except that the tapped view is passed on to
    // onFollowTipsClick.
    view = Utils.findRequiredView(source, R.id.ll_follow_tips, "field 'mLlFollowTips' and method 'onFollowTipsClick'");
    target.mLlFollowTips = Utils.castView(view, R.id.ll_follow_tips, "field 'mLlFollowTips'", LinearLayout.class);
    viewLlFollowTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowTipsClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticlePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure later in this method still leaves the binding
    // marked as released.
    this.target = null;

    target.tvArticleTitle = null;
    target.tvRead = null;
    target.tvTime = null;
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
    target.tvConfirpayDj = null;
    target.btPay = null;
    target.tvH = null;
    target.tvPointone = null;
    target.tvM = null;
    target.tvPointtwo = null;
    target.tvS = null;
    target.mVFollowButton = null;
    target.mLlFollowTips = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // keeping it reachable after unbind.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewLlFollowTips.setOnClickListener(null);
    viewLlFollowTips = null;

    // Runs after this class has cleared its own fields, so the base class releases its part last.
    super.unbind();
  }
}
