/*
 * Groups the three odds blocks of one match, had, hhad and sameodds, each in its own Parcelable
 * nested class. Had and Hhad each carry fixedodds, h, d, a and three rates; Sameodds carries six
 * rates, two counts and an update string. In Match, transformBusiness reaches Sameodds through
 * getSameodds, and calculateMax reads its rates in the order h, d, a, hh, hd, ha. Each class
 * writes its fields to a Parcel and reads them back in one fixed order, and the two methods of a
 * class must stay in step.
 */
package com.renvato.telvavex.jike.review.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *-Fixedodds	固定奖金赔付率
 -H	主队
 -D	平局
 -A	客队
 -Last_updated	更新时间
 */
public class Odds implements Parcelable{
    /**
     * Any of the three may be null; writeParcelable writes a null marker for it, and the
     * constructor gets null back.
     */
    private Sameodds sameodds;
    private Hhad hhad;
    private Had had;

    public Had getHad() {
        return had;
    }

    public Hhad getHhad() {
        return hhad;
    }

    public Sameodds getSameodds() {
        return sameodds;
    }

    public void setHad(Had had) {
        this.had = had;
    }

    public void setHhad(Hhad hhad) {
        this.hhad = hhad;
    }

    public void setSameodds(Sameodds sameodds) {
        this.sameodds = sameodds;
    }
    public Odds() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order, sameodds, hhad, had.
        dest.writeParcelable(this.sameodds, flags);
        dest.writeParcelable(this.hhad, flags);
        dest.writeParcelable(this.had, flags);
    }

    protected Odds(Parcel in) {
        // Each read passes the nested class's own loader so that readParcelable can resolve the
        // class name stored by writeParcelable.
        this.sameodds = in.readParcelable(Sameodds.class.getClassLoader());
        this.hhad = in.readParcelable(Hhad.class.getClassLoader());
        this.had = in.readParcelable(Had.class.getClassLoader());
    }

    public static final Creator<Odds> CREATOR = new Creator<Odds>() {
        @Override
        public Odds createFromParcel(Parcel source) {
            return new Odds(source);
        }

        @Override
        public Odds[] newArray(int size) {
            return new Odds[size];
        }
    };

    /**
     * Holds fixedodds, h, d, a and h_rate, d_rate, a_rate. calculateMax in Match does not read
     * these rates; it uses the ones in Sameodds.
     */
    public static class Had implements Parcelable {
        private float fixedodds;
        private float h;
        private float d;
        private float a;
        private float h_rate;
        private float d_rate;
        private float a_rate;

        public float getA() {
            return a;
        }

        public float getA_rate() {
            return a_rate;
        }

        public float getD() {
            return d;
        }

        public float getD_rate() {
            return d_rate;
        }

        public float getFixedodds() {
            return fixedodds;
        }

        public float getH() {
            return h;
        }

        public float getH_rate() {
            return h_rate;
        }

        public void setA(float a) {
            this.a = a;
        }

        public void setA_rate(float a_rate) {
            this.a_rate = a_rate;
        }

        public void setD(float d) {
            this.d = d;
        }

        public void setD_rate(float d_rate) {
            this.d_rate = d_rate;
        }

        public void setFixedodds(float fixedodds) {
            this.fixedodds = fixedodds;
        }

        public void setH(float h) {
            this.h = h;
        }

        public void setH_rate(float h_rate) {
            this.h_rate = h_rate;
        }

        public Had() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel order is fixedodds, a, d, h, then h_rate, a_rate, d_rate, which differs
            // from the declaration order. The constructor below mirrors it, and both must change
            // together or values land in the wrong fields.
            dest.writeFloat(this.fixedodds);
            dest.writeFloat(this.a);
            dest.writeFloat(this.d);
            dest.writeFloat(this.h);
            dest.writeFloat(this.h_rate);
            dest.writeFloat(this.a_rate);
            dest.writeFloat(this.d_rate);
        }

        protected Had(Parcel in) {
            this.fixedodds = in.readFloat();
            this.a = in.readFloat();
            this.d = in.readFloat();
            this.h = in.readFloat();
            this.h_rate = in.readFloat();
            this.a_rate = in.readFloat();
            this.d_rate = in.readFloat();
        }

        public static final Creator<Had> CREATOR = new Creator<Had>() {
            @Override
            public Had createFromParcel(Parcel source) {
                return new Had(source);
            }

            @Override
            public Had[] newArray(int size) {
                return new Had[size];
            }
        };
    }

    /**
     * Same shape as Had, but its rates are named hh_rate, hd_rate and ha_rate.
     */
    public static class Hhad implements Parcelable {
        private float fixedodds;

        private float a;

        private float d;

        private float h;

        private float hh_rate;

        private float hd_rate;

        private float ha_rate;


        public float getA() {
            return a;
        }

        public float getD() {
            return d;
        }

        public float getFixedodds() {
            return fixedodds;
        }

        public float getH() {
            return h;
        }

        public float getHa_rate() {
            return ha_rate;
        }

        public float getHd_rate() {
            return hd_rate;
        }

        public float getHh_rate() {
            return hh_rate;
        }

        public void setA(float a) {
            this.a = a;
        }

        public void setD(float d) {
            this.d = d;
        }

        public void setFixedodds(float fixedodds) {
            this.fixedodds = fixedodds;
        }

        public void setH(float h) {
            this.h = h;
        }

        public void setHa_rate(float ha_rate) {
            this.ha_rate = ha_rate;
        }

        public void setHd_rate(float hd_rate) {
            this.hd_rate = hd_rate;
        }

        public void setHh_rate(float hh_rate) {
            this.hh_rate = hh_rate;
        }

        public Hhad() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is fixedodds, a, d, h, hh_rate, ha_rate, hd_rate; ha comes before hd,
            // unlike the declaration order, and the constructor reads the same sequence.
            dest.writeFloat(this.fixedodds);
            dest.writeFloat(this.a);
            dest.writeFloat(this.d);
            dest.writeFloat(this.h);
            dest.writeFloat(this.hh_rate);
            dest.writeFloat(this.ha_rate);
            dest.writeFloat(this.hd_rate);
        }

        protected Hhad(Parcel in) {
            this.fixedodds = in.readFloat();
            this.a = in.readFloat();
            this.d = in.readFloat();
            this.h = in.readFloat();
            this.hh_rate = in.readFloat();
            this.ha_rate = in.readFloat();
            this.hd_rate = in.readFloat();
        }

        public static final Creator<Hhad> CREATOR = new Creator<Hhad>() {
            @Override
            public Hhad createFromParcel(Parcel source) {
                return new Hhad(source);
            }

            @Override
            public Hhad[] newArray(int size) {
                return new Hhad[size];
            }
        };
    }

    /**
     * Holds the six rates that calculateMax in Match compares, plus had_count, hhad_count and the
     * last_updated string.
     */
    public static class Sameodds implements Parcelable {
        /**
         * An unset rate stays 0.0. If all six stay 0, calculateMax sees a six-way tie and marks
         * nothing.
         */
        private float h_rate;
        private float d_rate;
        private float a_rate;
        private int had_count;

        private float hh_rate;
        private float hd_rate;
        private float ha_rate;

        private int hhad_count;

        private String last_updated;

        public float getA_rate() {
            return a_rate;
        }

        public float getD_rate() {
            return d_rate;
        }

        public float getH_rate() {
            return h_rate;
        }

        public float getHa_rate() {
            return ha_rate;
        }

        public int getHad_count() {
            return had_count;
        }

        public float getHd_rate() {
            return hd_rate;
        }

        public float getHh_rate() {
            return hh_rate;
        }

        public int getHhad_count() {
            return hhad_count;
        }

        public String getLast_updated() {
            return last_updated;
        }

        public void setA_rate(float a_rate) {
            this.a_rate = a_rate;
        }

        public void setD_rate(float d_rate) {
            this.d_rate = d_rate;
        }

        public void setH_rate(float h_rate) {
            this.h_rate = h_rate;
        }

        public void setHa_rate(float ha_rate) {
            this.ha_rate = ha_rate;
        }

        public void setHad_count(int had_count) {
            this.had_count = had_count;
        }

        public void setHd_rate(float hd_rate) {
            this.hd_rate = hd_rate;
        }

        public void setHh_rate(float hh_rate) {
            this.hh_rate = hh_rate;
        }

        public void setHhad_count(int hhad_count) {
            this.hhad_count = hhad_count;
        }

        public void setLast_updated(String last_updated) {
            this.last_updated = last_updated;
        }

        public Sameodds() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Floats, ints and a String are mixed here, so each read must use the matching
            // readFloat, readInt or readString in this exact order; reading an int slot with
            // readFloat would misread the bytes.
            dest.writeFloat(this.h_rate);
            dest.writeFloat(this.d_rate);
            dest.writeFloat(this.a_rate);
            dest.writeInt(this.had_count);
            dest.writeFloat(this.hh_rate);
            dest.writeFloat(this.hd_rate);
            dest.writeFloat(this.ha_rate);
            dest.writeInt(this.hhad_count);
            dest.writeString(this.last_updated);
        }

        protected Sameodds(Parcel in) {
            this.h_rate = in.readFloat();
            this.d_rate = in.readFloat();
            this.a_rate = in.readFloat();
            this.had_count = in.readInt();
            this.hh_rate = in.readFloat();
            this.hd_rate = in.readFloat();
            this.ha_rate = in.readFloat();
            this.hhad_count = in.readInt();
            this.last_updated = in.readString();
        }

        /**
         * readParcelable finds each CREATOR in this file by reflection, so every one must stay
         * public static final under that name.
         */
        public static final Creator<Sameodds> CREATOR = new Creator<Sameodds>() {
            @Override
            public Sameodds createFromParcel(Parcel source) {
                return new Sameodds(source);
            }

            @Override
            public Sameodds[] newArray(int size) {
                return new Sameodds[size];
            }
        };
    }
}
