/*
 * Holds a list of followed matches and binds each one to a row of number, teams, pick and result;
 * setEdit shows or hides a check box on every row. Checking a box stores the state on the
 * AttentionMatch itself, so the screen can read checked matches through getAttentionMatchList.
 * Each change is also posted on the default EventBus as a Boolean. setAttentionMatchList replaces
 * the list with a copy, and addAttentionMatchList appends and notifies only the new range.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.user.data.AttentionMatch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注比赛列表: one row a followed match with the user's pick. In edit mode each row shows a check
 * box; checking one marks the match (isCheck) and posts a Boolean so the screen updates its
 * delete button.
 */
public class AttentionMatchAdapter extends RecyclerView.Adapter<AttentionMatchAdapter.ViewHolder> {

    private final Context context;
    private List<AttentionMatch> attentionMatchList = new ArrayList<>();
    private boolean edit;

    public AttentionMatchAdapter(Context context) {
        this.context = context;
    }

    public List<AttentionMatch> getAttentionMatchList() {
        // Returns the adapter's own list, not a copy; changing it without a notify call leaves the
        // rows out of step.
        return attentionMatchList;
    }

    public void setAttentionMatchList(List<AttentionMatch> list) {
        // Copies the input so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        attentionMatchList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addAttentionMatchList(List<AttentionMatch> list) {
        if (list == null || list.isEmpty()) return;
        int start = attentionMatchList.size();
        attentionMatchList.addAll(list);
        // start is read before addAll, so it is the first new index: appending 2 matches to 5
        // notifies positions 5 and 6.
        notifyItemRangeInserted(start, list.size());
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_match, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttentionMatch match = attentionMatchList.get(position);
        holder.num.setText(match.num);
        holder.teams.setText(String.format("%s VS %s", match.homeTeamName, match.awayTeamName));
        holder.choiceType.setText(match.getChoiceType());
        holder.choiceDetail.setText(match.getChoiceDetail());
        // A null or empty result shows 未开赛; otherwise the result is shown, followed by 命中 when
        // isRight is 1.
        holder.result.setText(match.finalResult == null || match.finalResult.isEmpty() ? "未开赛"
                : match.finalResult + (match.isRight == 1 ? " 命中" : ""));
        holder.check.setVisibility(edit ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the previous match's listener, so it is removed before
        // setChecked; otherwise that old match's isCheck would change and an event would be
        // posted.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(match.isCheck);
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            match.isCheck = checked;
            EventBus.getDefault().post(checked);
        });
        holder.itemView.setOnClickListener(v -> {
            // In edit mode a tap on the row toggles the box and goes through the listener above;
            // outside edit mode the tap does nothing.
            if (edit) holder.check.setChecked(!holder.check.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return attentionMatchList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        TextView num;
        TextView teams;
        TextView choiceType;
        TextView choiceDetail;
        TextView result;

        ViewHolder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_check);
            num = view.findViewById(R.id.tv_num);
            teams = view.findViewById(R.id.tv_teams);
            choiceType = view.findViewById(R.id.tv_choice_type);
            choiceDetail = view.findViewById(R.id.tv_choice_detail);
            result = view.findViewById(R.id.tv_result);
        }
    }
}
