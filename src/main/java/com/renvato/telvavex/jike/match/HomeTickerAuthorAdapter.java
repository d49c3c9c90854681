/*
 * Shows experts as a horizontal strip of tiles, each one fifth of the screen wide, with avatar,
 * name, a red point and an optional status label. Tapping a tile saves the expert's latest
 * version, opens AlgorithmActivity for the expert's type and name, redraws the strip and logs an
 * analytics event.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeTickerAuthorAdapter extends RecyclerView.Adapter<HomeTickerAuthorAdapter.ViewHolder> {
  /**
   * Tiles are screen width divided by this count. For example, a 1080 px screen gives 216 px
   * tiles, so five fit side by side.
   */
  private static final int MAX_SHOW_COUNT = 5;
  private Context mContext;
  private List<Expert> mExpertList = new ArrayList<>();

  public HomeTickerAuthorAdapter(final Context context, final List<Expert> expertList) {
    super();
    mContext = context;
    // The caller's list is used directly, so later changes to it show up on the next rebind.
    mExpertList = expertList;
  }

  @Override public int getItemCount() {
    return mExpertList.size();
  }

  /**
   * Swaps in the new list and rebinds every tile.
   */
  public void setNewData(List<Expert> data) {
    mExpertList = data;
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(HomeTickerAuthorAdapter.ViewHolder holder, int position) {
    final Expert entity = mExpertList.get(position);
    holder.tvSpecialColumnName.setText(entity.getAttribute().getName());
    Glide.with(holder.itemView.getContext()).load(entity.getAttribute().getLogo()).into(holder.imgWriterAvatar);
    holder.imgRedPoint.setVisibility(entity.isNews() ? View.VISIBLE : View.GONE);

    // The hot flag and the status text both show only when the status is non-empty.
    holder.hotFlag.setVisibility(TextUtils.isEmpty(entity.getAttribute().getStatus()) ? View.GONE : View.VISIBLE);
    holder.status.setText(entity.getAttribute().getStatus());
    holder.status.setVisibility(TextUtils.isEmpty(entity.getAttribute().getStatus()) ? View.GONE : View.VISIBLE);
    holder.itemView.setOnClickListener(v -> {
      // Saving happens before the redraw, so the rebind that notifyDataSetChanged starts sees the
      // saved state when isNews is read again.
      entity.saveLatestVersion();
      final Context context = holder.itemView.getContext();
      AlgorithmActivity.start(context, entity.getAttribute().getType(), entity.getAttribute().getName());
      notifyDataSetChanged();
      AnalyticsManager.onEvent(context, "首页红人榜", entity.getAttribute().getName());
    });
  }

  @Override public HomeTickerAuthorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ticket_author, parent, false);
    // The width is set on the inflated layout params before the holder is created; the height
    // comes from the layout.
    itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(itemView.getContext()) / MAX_SHOW_COUNT;
    return new ViewHolder(itemView);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_writer_avatar) RoundedImageView imgWriterAvatar;
    @BindView(R.id.tv_special_column_name) TextView tvSpecialColumnName;
    @BindView(R.id.img_red_point) ImageView imgRedPoint;
    @BindView(R.id.hot_flag) ImageView hotFlag;
    @BindView(R.id.status) TextView status;

    ViewHolder(final View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
