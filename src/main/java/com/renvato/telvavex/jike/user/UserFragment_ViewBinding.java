/*
 * Connects the views of UserFragment's layout to its fields and click handlers, and undoes this
 * again. The constructor finds each view by id in the source view, casts it and assigns it to the
 * fragment. For clickable views it also stores a reference in this object and attaches a listener
 * that forwards to the fragment. unbind must run once, after the constructor: it clears the
 * fragment's fields, detaches every stored listener and then hands off to the base binding.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Kept apart from the fragment's own fields because unbind nulls those first and still needs
   * these views to detach their listeners.
   */
  private View rechargeClickView;

  private View userAreaClickView;

  private View optionChargeHistoryClickView;

  private View optionAttentionMatchClickView;

  private View optionAccountClickView;

  private View optionServiceClickView;

  private View optionFeedbackClickView;

  private View optionAboutClickView;

  private View recommendClickView;

  /**
   * Must run on the UI thread, after the base binding has handled its own views through the super
   * call.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment fragment, View source) {
    super(fragment, source);

    this.target = fragment;

    // A required lookup throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    fragment.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundedImageView.class);
    fragment.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    fragment.mLlwallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'mLlwallet'", LinearLayout.class);
    fragment.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    fragment.mLlUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'mLlUnLogin'", LinearLayout.class);
    fragment.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    // Reused for each clickable view, which is found once and then both cast into a field and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.recharge, "field 'mRecharge' and method 'onClick'");
    fragment.mRecharge = Utils.castView(view, R.id.recharge, "field 'mRecharge'", Button.class);
    this.rechargeClickView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches the
    // fragment once; p0 is the clicked view, which lets one onClick method tell the options apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_area, "field 'mUserArea' and method 'onClick'");
    fragment.mUserArea = Utils.castView(view, R.id.user_area, "field 'mUserArea'", RelativeLayout.class);
    this.userAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_charge_history, "field 'mOptionChargeHistory' and method 'onClick'");
    fragment.mOptionChargeHistory = Utils.castView(view, R.id.option_charge_history, "field 'mOptionChargeHistory'", RelativeLayout.class);
    this.optionChargeHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_attention_match, "field 'mOptionAttentionMatch' and method 'onClick'");
    fragment.mOptionAttentionMatch = Utils.castView(view, R.id.option_attention_match, "field 'mOptionAttentionMatch'", RelativeLayout.class);
    this.optionAttentionMatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_account, "field 'mOptionAccount' and method 'onClick'");
    fragment.mOptionAccount = Utils.castView(view, R.id.option_account, "field 'mOptionAccount'", RelativeLayout.class);
    this.optionAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_service, "field 'mOptionService' and method 'onClick'");
    fragment.mOptionService = Utils.castView(view, R.id.option_service, "field 'mOptionService'", RelativeLayout.class);
    this.optionServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_feedback, "field 'mOptionFeedback' and method 'onClick'");
    fragment.mOptionFeedback = Utils.castView(view, R.id.option_feedback, "field 'mOptionFeedback'", RelativeLayout.class);
    this.optionFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_about, "field 'mOptionAbout' and method 'onClick'");
    fragment.mOptionAbout = Utils.castView(view, R.id.option_about, "field 'mOptionAbout'", RelativeLayout.class);
    this.optionAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // Plain field bindings with no listener, so unbind only needs to null them.
    fragment.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    fragment.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    fragment.llWalletContent = Utils.findRequiredViewAsType(source, R.id.ll_wallet_content, "field 'llWalletContent'", LinearLayout.class);
    // Bound as a plain View, so no cast is applied.
    fragment.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // This view has no field in the fragment; recommendClickView is the only reference kept, so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_recommend, "method 'onViewClicked'");
    this.recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClick, this handler receives no view, as it serves a single button.
        fragment.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Guards against unbinding twice; the target is cleared before any other work so a repeated
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.mAvatar = null;
    target.mTvLogin = null;
    target.mLlwallet = null;
    target.mTvWallet = null;
    target.mLlUnLogin = null;
    target.mIvArrowRight = null;
    target.mRecharge = null;
    target.mUserArea = null;
    target.mOptionChargeHistory = null;
    target.mOptionAttentionMatch = null;
    target.mOptionAccount = null;
    target.mOptionService = null;
    target.mOptionFeedback = null;
    target.mOptionAbout = null;
    target.tvLoginTip = null;
    target.rlWallet = null;
    target.llWalletContent = null;
    target.viewLine = null;

    // Each listener holds the fragment, so detaching it stops the view from keeping the fragment
    // reachable; the view is then dropped as well.
    this.rechargeClickView.setOnClickListener(null);
    this.rechargeClickView = null;
    this.userAreaClickView.setOnClickListener(null);
    this.userAreaClickView = null;
    this.optionChargeHistoryClickView.setOnClickListener(null);
    this.optionChargeHistoryClickView = null;
    this.optionAttentionMatchClickView.setOnClickListener(null);
    this.optionAttentionMatchClickView = null;
    this.optionAccountClickView.setOnClickListener(null);
    this.optionAccountClickView = null;
    this.optionServiceClickView.setOnClickListener(null);
    this.optionServiceClickView = null;
    this.optionFeedbackClickView.setOnClickListener(null);
    this.optionFeedbackClickView = null;
    this.optionAboutClickView.setOnClickListener(null);
    this.optionAboutClickView = null;
    this.recommendClickView.setOnClickListener(null);
    this.recommendClickView = null;

    // The base binding is released last, after this class has cleared its own bindings.
    super.unbind();
  }
}
