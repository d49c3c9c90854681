/*
 * Binds GameDetail rows into R.layout.item_scheme with alternating backgrounds. animateTo is
 * called by the activity's filterRule, and it turns the current rows into a filtered list with
 * remove, insert and move notifications instead of a full reload.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.result.GameDetail;

import java.util.List;

public class GameDetailAdapter extends BaseRecyclerAdapter<GameDetail> {
    @BindView(R.id.id) TextView id;
    @BindView(R.id.vs_info) TextView vsInfo;
    @BindView(R.id.rate_info) TextView rateInfo;
    @BindView(R.id.isRight) TextView isRight;

    public GameDetailAdapter(Context context, List<GameDetail> schemeList) {
        super(context, schemeList);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_scheme;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameDetail gameDetail) {
        // Positions are counted from the first data row, not the first header. For example, with
        // one header, layout position 3 becomes position 2, which is even, so the row gets bg_1.
        int position = baseViewHolder.getLayoutPosition() - getHeaderViewsCount();

        // Only view type 0 gets the alternating background.
        if (baseViewHolder.getItemViewType() == 0) {
            View convertView = baseViewHolder.convertView;
            if (position % 2 == 0) {
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.game_detail_item_bg_1));
            } else {
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.game_detail_item_bg_2));
            }
        }

        // Concatenating with an empty string turns the id number into text.
        baseViewHolder.setText(R.id.id, "" + gameDetail.id);
        baseViewHolder.setText(R.id.vs_info, gameDetail.getVsInfo());
        baseViewHolder.setText(R.id.rate_info, gameDetail.getOddsInfo());
        baseViewHolder.setText(R.id.isRight, gameDetail.getStatus());
        // The selected state marks rows whose isRight is 1.
        baseViewHolder.getView(R.id.isRight).setSelected(gameDetail.isRight == 1);
    }

    /**
     * Shows newList with per-row animations: removals, then additions, then moves, the same steps
     * as MatchAdapter2.animateTo. Positions count after the header views.
     */
    public void animateTo(List<GameDetail> newList) {
        int headers = getHeaderViewsCount();
        // Walks backwards so that removing index i does not shift the rows still to be checked.
        // Matching uses equals, through contains and indexOf.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (!newList.contains(mData.get(i))) {
                mData.remove(i);
                notifyItemRemoved(headers + i);
            }
        }
        for (int i = 0; i < newList.size(); i++) {
            if (!mData.contains(newList.get(i))) {
                mData.add(i, newList.get(i));
                notifyItemInserted(headers + i);
            }
        }
        // For example, with mData [A,B,C] and newList [C,A], B is removed, leaving [A,C]. Nothing
        // is inserted. At toPosition 1, A moves from 0 to 1, giving [C,A]. At toPosition 0, C is
        // already in place.
        for (int toPosition = newList.size() - 1; toPosition >= 0; toPosition--) {
            int fromPosition = mData.indexOf(newList.get(toPosition));
            if (fromPosition >= 0 && fromPosition != toPosition) {
                mData.add(toPosition, mData.remove(fromPosition));
                notifyItemMoved(headers + fromPosition, headers + toPosition);
            }
        }
    }
}
