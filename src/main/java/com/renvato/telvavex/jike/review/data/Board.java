/*
 * Holds twelve Match.Entity references, split into a max_ group and a min_ group of six fields
 * each, and lets them travel through an Android Parcel. Each field has a plain getter and setter
 * with no checks, so any of them may be null. writeToParcel and the Parcel constructor walk the
 * same twelve fields in the same order, and the platform uses CREATOR to rebuild a Board from that
 * stream. Adding, removing or reordering a field means changing both sequences together.
 */
package com.renvato.telvavex.jike.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Board implements Parcelable{
    private Match.Entity max_h;
    private Match.Entity max_hh;
    private Match.Entity max_a;
    private Match.Entity max_ha;
    private Match.Entity max_d;
    private Match.Entity max_hd;

    private Match.Entity min_h;
    private Match.Entity min_hh;
    private Match.Entity min_a;
    private Match.Entity min_ha;
    private Match.Entity min_d;
    private Match.Entity min_hd;

    public Match.Entity getMax_a() {
        return max_a;
    }

    public Match.Entity getMax_d() {
        return max_d;
    }

    public Match.Entity getMax_h() {
        return max_h;
    }

    public Match.Entity getMax_ha() {
        return max_ha;
    }

    public Match.Entity getMax_hd() {
        return max_hd;
    }

    public Match.Entity getMax_hh() {
        return max_hh;
    }

    public Match.Entity getMin_a() {
        return min_a;
    }

    public Match.Entity getMin_d() {
        return min_d;
    }

    public Match.Entity getMin_h() {
        return min_h;
    }

    public Match.Entity getMin_ha() {
        return min_ha;
    }

    public Match.Entity getMin_hd() {
        return min_hd;
    }

    public Match.Entity getMin_hh() {
        return min_hh;
    }

    public void setMax_a(Match.Entity max_a) {
        this.max_a = max_a;
    }

    public void setMax_d(Match.Entity max_d) {
        this.max_d = max_d;
    }

    public void setMax_h(Match.Entity max_h) {
        this.max_h = max_h;
    }

    public void setMax_ha(Match.Entity max_ha) {
        this.max_ha = max_ha;
    }

    public void setMax_hd(Match.Entity max_hd) {
        this.max_hd = max_hd;
    }

    public void setMax_hh(Match.Entity max_hh) {
        this.max_hh = max_hh;
    }

    public void setMin_a(Match.Entity min_a) {
        this.min_a = min_a;
    }

    public void setMin_d(Match.Entity min_d) {
        this.min_d = min_d;
    }

    public void setMin_h(Match.Entity min_h) {
        this.min_h = min_h;
    }

    public void setMin_ha(Match.Entity min_ha) {
        this.min_ha = min_ha;
    }

    public void setMin_hd(Match.Entity min_hd) {
        this.min_hd = min_hd;
    }

    public void setMin_hh(Match.Entity min_hh) {
        this.min_hh = min_hh;
    }
    /**
     * Leaves every field null; values are filled in afterwards through the setters.
     */
    public Board() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each entity's class name before its data, and writes a null
        // marker for an unset field, so a null field is read back as null.
        dest.writeParcelable(this.max_h, flags);
        dest.writeParcelable(this.max_hh, flags);
        dest.writeParcelable(this.max_a, flags);
        dest.writeParcelable(this.max_ha, flags);
        dest.writeParcelable(this.max_d, flags);
        dest.writeParcelable(this.max_hd, flags);
        dest.writeParcelable(this.min_h, flags);
        dest.writeParcelable(this.min_hh, flags);
        dest.writeParcelable(this.min_a, flags);
        dest.writeParcelable(this.min_ha, flags);
        dest.writeParcelable(this.min_d, flags);
        dest.writeParcelable(this.min_hd, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a mismatch would silently move entities into
     * the wrong fields. Match.Entity's class loader lets readParcelable resolve the class name
     * that writeParcelable stored.
     */
    protected Board(Parcel in) {
        this.max_h = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_hh = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_a = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_ha = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_d = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_hd = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_h = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_hh = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_a = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_ha = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_d = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_hd = in.readParcelable(Match.Entity.class.getClassLoader());
    }

    /**
     * readParcelable finds this field by reflection under the name CREATOR, so it must stay
     * public, static and final with that name.
     */
    public static final Parcelable.Creator<Board> CREATOR = new Parcelable.Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel source) {
            return new Board(source);
        }

        @Override
        public Board[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new Board[size];
        }
    };
}
