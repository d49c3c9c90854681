/*
 * Turns server responses into a list of Match.Business items plus an optional Board, and carries
 * the result across Android components as a Parcelable. Both transform factories convert each
 * Match.Entity with Match.transformBusiness, and only the ReviewDataEntity path fills the board.
 */
package com.renvato.telvavex.jike.review.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.jike.match.entity.result.SameInitOddsOverview;

import java.util.ArrayList;
import java.util.List;

public class ReviewData implements Parcelable {
    private Board board;
    private List<Match.Business> matchList;

    public ReviewData() {
    }

    /**
     * Expects entity, its result and the result's match list to be non-null, because the loop
     * dereferences them directly. An empty match list gives an empty, non-null matchList, and
     * items keep the source order.
     */
    public static ReviewData transform(ReviewDataEntity entity) {
        ReviewData reviewData = new ReviewData();
        reviewData.setBoard(entity.getResult().getBoard());
        List<Match.Business> temp = new ArrayList<>();
        for (Match.Entity t : entity.getResult().getMatch()) {
            temp.add(Match.transformBusiness(t));
        }
        reviewData.setMatchList(temp);
        return reviewData;
    }

    public Board getBoard() {
        return board;
    }

    public List<Match.Business> getMatchList() {
        return matchList;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setMatchList(List<Match.Business> matchList) {
        this.matchList = matchList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The board may be null, as the SameInitOddsOverview path sets it. writeParcelable and
        // readParcelable carry null through, and the typed list is read back with
        // Match.Business.CREATOR in the same order.
        dest.writeParcelable(this.board, flags);
        dest.writeTypedList(this.matchList);
    }

    protected ReviewData(Parcel in) {
        this.board = in.readParcelable(Board.class.getClassLoader());
        this.matchList = in.createTypedArrayList(Match.Business.CREATOR);
    }

    public static final Parcelable.Creator<ReviewData> CREATOR = new Parcelable.Creator<ReviewData>() {
        @Override
        public ReviewData createFromParcel(Parcel source) {
            return new ReviewData(source);
        }

        @Override
        public ReviewData[] newArray(int size) {
            return new ReviewData[size];
        }
    };

    /**
     * Wraps the single match from entity.getResult() in a one-element list, so matchList always
     * holds exactly one item and the board is null.
     */
    public static ReviewData transform(SameInitOddsOverview entity) {
        ReviewData reviewData = new ReviewData();
        reviewData.setBoard(null);
        List<Match.Business> temp = new ArrayList<>();
        List<Match.Entity> mList = new ArrayList<>();
        mList.add(entity.getResult());
        for (Match.Entity t : mList) {
            temp.add(Match.transformBusiness(t));
        }
        reviewData.setMatchList(temp);
        return reviewData;
    }
}
