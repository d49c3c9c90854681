/*
 * Looks up the five child views of a profit-rate rank row and stores them in the holder's fields,
 * then clears those fields again on unbind. The constructor fails at once through
 * findRequiredViewAsType if an id is missing from the layout or has the wrong view type. unbind
 * may run only once, because the second call finds the target already null and throws.
 */
package com.renvato.telvavex.jike.expert.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ExpertRankRateItem$ViewHolder_ViewBinding implements Unbinder {
  private ExpertRankRateItem.ViewHolder target;

  @UiThread
  public ExpertRankRateItem$ViewHolder_ViewBinding(ExpertRankRateItem.ViewHolder target,
      View source) {
    this.target = target;

    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivExpertHead = Utils.findRequiredViewAsType(source, R.id.iv_expert_head, "field 'ivExpertHead'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertRankRateItem.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind is caught here and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRanking = null;
    target.tvRanking = null;
    target.ivExpertHead = null;
    target.tvExpertName = null;
    target.tvRate = null;
  }
}
