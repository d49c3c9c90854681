/*
 * Binds the statistics fragment's views from its inflated layout into the fragment's fields, and
 * wires two of those views to the fragment's click handler. The constructor first lets the base
 * binding fill the base fragment's fields, then looks up every view here by id. The two clickable
 * views are also kept in this object so their listeners can be removed later. unbind() reverses
 * everything in the opposite layers: it clears this class's fields and listeners, then hands off
 * to the base unbind. A second unbind() call fails fast instead of silently doing nothing.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailLotteryStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bindings are live; unbind() sets it to null, and that null is what makes a
   * repeated unbind() throw.
   */
  private MatchDetailLotteryStatisticsFragment target;

  /**
   * Kept as a plain View so unbind() can still detach the click listener after the fragment's own
   * tvStatisticsHad field has been nulled.
   */
  private View tvStatisticsHadView;

  private View tvStatisticsHhadView;

  @UiThread
  public MatchDetailLotteryStatisticsFragment_ViewBinding(
      final MatchDetailLotteryStatisticsFragment target, View source) {
    // Base fields are bound before this class's fields, so the base layout's views are already set
    // when the lookups below run.
    super(target, source);

    this.target = target;

    // Reused for both clickable views, each of which needs the raw View for casting and for
    // attaching a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // class; the quoted text only feeds that exception's message.
    target.tvIntervalTitle = Utils.findRequiredViewAsType(source, R.id.tv_interval_title, "field 'tvIntervalTitle'", TextView.class);
    target.tvThisAlwaysHadH = Utils.findRequiredViewAsType(source, R.id.tv_this_always_had_h, "field 'tvThisAlwaysHadH'", TextView.class);
    target.tvThisAlwaysHadA = Utils.findRequiredViewAsType(source, R.id.tv_this_always_had_a, "field 'tvThisAlwaysHadA'", TextView.class);
    target.tvThisAlwaysHadD = Utils.findRequiredViewAsType(source, R.id.tv_this_always_had_d, "field 'tvThisAlwaysHadD'", TextView.class);
    target.tvThisAlwaysHhadH = Utils.findRequiredViewAsType(source, R.id.tv_this_always_hhad_h, "field 'tvThisAlwaysHhadH'", TextView.class);
    target.tvThisAlwaysHhadA = Utils.findRequiredViewAsType(source, R.id.tv_this_always_hhad_a, "field 'tvThisAlwaysHhadA'", TextView.class);
    target.tvThisAlwaysHhadD = Utils.findRequiredViewAsType(source, R.id.tv_this_always_hhad_d, "field 'tvThisAlwaysHhadD'", TextView.class);
    target.tvMaxAlwaysHadH = Utils.findRequiredViewAsType(source, R.id.tv_max_always_had_h, "field 'tvMaxAlwaysHadH'", TextView.class);
    target.tvMaxAlwaysHadA = Utils.findRequiredViewAsType(source, R.id.tv_max_always_had_a, "field 'tvMaxAlwaysHadA'", TextView.class);
    target.tvMaxAlwaysHadD = Utils.findRequiredViewAsType(source, R.id.tv_max_always_had_d, "field 'tvMaxAlwaysHadD'", TextView.class);
    target.tvMaxAlwaysHhadH = Utils.findRequiredViewAsType(source, R.id.tv_max_always_hhad_h, "field 'tvMaxAlwaysHhadH'", TextView.class);
    target.tvMaxAlwaysHhadA = Utils.findRequiredViewAsType(source, R.id.tv_max_always_hhad_a, "field 'tvMaxAlwaysHhadA'", TextView.class);
    target.tvMaxAlwaysHhadD = Utils.findRequiredViewAsType(source, R.id.tv_max_always_hhad_d, "field 'tvMaxAlwaysHhadD'", TextView.class);
    target.tvThisLeftoverHadH = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_had_h, "field 'tvThisLeftoverHadH'", TextView.class);
    target.tvThisLeftoverHadA = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_had_a, "field 'tvThisLeftoverHadA'", TextView.class);
    target.tvThisLeftoverHadD = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_had_d, "field 'tvThisLeftoverHadD'", TextView.class);
    target.tvThisLeftoverHhadH = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_hhad_h, "field 'tvThisLeftoverHhadH'", TextView.class);
    target.tvThisLeftoverHhadA = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_hhad_a, "field 'tvThisLeftoverHhadA'", TextView.class);
    target.tvThisLeftoverHhadD = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_hhad_d, "field 'tvThisLeftoverHhadD'", TextView.class);
    target.tvMaxLeftoverHadH = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_had_h, "field 'tvMaxLeftoverHadH'", TextView.class);
    target.tvMaxLeftoverHadA = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_had_a, "field 'tvMaxLeftoverHadA'", TextView.class);
    target.tvMaxLeftoverHadD = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_had_d, "field 'tvMaxLeftoverHadD'", TextView.class);
    target.tvMaxLeftoverHhadH = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_hhad_h, "field 'tvMaxLeftoverHhadH'", TextView.class);
    target.tvMaxLeftoverHhadA = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_hhad_a, "field 'tvMaxLeftoverHhadA'", TextView.class);
    target.tvMaxLeftoverHhadD = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_hhad_d, "field 'tvMaxLeftoverHhadD'", TextView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.llIntervalContent = Utils.findRequiredViewAsType(source, R.id.ll_interval_content, "field 'llIntervalContent'", LinearLayout.class);
    target.tvStatisticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_statistics_title, "field 'tvStatisticsTitle'", TextView.class);
    target.tvStatisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_statistics_info, "field 'tvStatisticsInfo'", TextView.class);
    // Looked up and cast in two steps because the same view is both a bound field and a click
    // target, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_statistics_had, "field 'tvStatisticsHad' and method 'onViewClicked'");
    target.tvStatisticsHad = Utils.castView(view, R.id.tv_statistics_had, "field 'tvStatisticsHad'", TextView.class);
    tvStatisticsHadView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous click has
    // been fully handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clickable views call the same fragment method; the clicked view passed in is the
        // only thing that differs between the two calls.
        target.onViewClicked(clickedView);
      }
    });
    // Same find, cast, remember and listen sequence as for the first clickable view.
    view = Utils.findRequiredView(source, R.id.tv_statistics_hhad, "field 'tvStatisticsHhad' and method 'onViewClicked'");
    target.tvStatisticsHhad = Utils.castView(view, R.id.tv_statistics_hhad, "field 'tvStatisticsHhad'", TextView.class);
    tvStatisticsHhadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.rvStatisticsHistory = Utils.findRequiredViewAsType(source, R.id.rv_statistics_history, "field 'rvStatisticsHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local and then cleared, so the nulling below still works while any later
    // unbind() sees null and throws.
    MatchDetailLotteryStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected even if the fragment
    // instance outlives its view.
    target.tvIntervalTitle = null;
    target.tvThisAlwaysHadH = null;
    target.tvThisAlwaysHadA = null;
    target.tvThisAlwaysHadD = null;
    target.tvThisAlwaysHhadH = null;
    target.tvThisAlwaysHhadA = null;
    target.tvThisAlwaysHhadD = null;
    target.tvMaxAlwaysHadH = null;
    target.tvMaxAlwaysHadA = null;
    target.tvMaxAlwaysHadD = null;
    target.tvMaxAlwaysHhadH = null;
    target.tvMaxAlwaysHhadA = null;
    target.tvMaxAlwaysHhadD = null;
    target.tvThisLeftoverHadH = null;
    target.tvThisLeftoverHadA = null;
    target.tvThisLeftoverHadD = null;
    target.tvThisLeftoverHhadH = null;
    target.tvThisLeftoverHhadA = null;
    target.tvThisLeftoverHhadD = null;
    target.tvMaxLeftoverHadH = null;
    target.tvMaxLeftoverHadA = null;
    target.tvMaxLeftoverHadD = null;
    target.tvMaxLeftoverHhadH = null;
    target.tvMaxLeftoverHhadA = null;
    target.tvMaxLeftoverHhadD = null;
    target.tvEmptyText = null;
    target.llIntervalContent = null;
    target.tvStatisticsTitle = null;
    target.tvStatisticsInfo = null;
    target.tvStatisticsHad = null;
    target.tvStatisticsHhad = null;
    target.tvScore = null;
    target.result = null;
    target.rvStatisticsHistory = null;

    // The listener captures the fragment, so it is removed here to stop the view from holding the
    // fragment after unbinding.
    tvStatisticsHadView.setOnClickListener(null);
    tvStatisticsHadView = null;
    tvStatisticsHhadView.setOnClickListener(null);
    tvStatisticsHhadView = null;

    // Called last so the base fields are cleared only after this class has released its own
    // references.
    super.unbind();
  }
}
