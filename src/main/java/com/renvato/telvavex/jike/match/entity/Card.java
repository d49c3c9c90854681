package com.renvato.telvavex.jike.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.jike.manger.VersionMarks;
import com.renvato.telvavex.jike.utils.ThumbnailUtils;

/**
 * A column card (an algorithm or expert column). version changes when the column publishes
 * something new: a version other than the one saved when the card was last opened shows the red
 * point.
 */
public class Card implements Parcelable {
    private static final String PREFERENCES = "card_version";

    public Attribute attribute;
    public String version;

    /**
     * 有新内容：the card's version differs from the one saved when it was last opened.
     */
    public boolean isNews() {
        return VersionMarks.isNew(PREFERENCES, key(), version);
    }

    /**
     * Saves the current version, so the red point goes.
     */
    public void saveLatestVersion() {
        VersionMarks.save(PREFERENCES, key(), version);
    }

    private String key() {
        return attribute != null && attribute.type != null ? attribute.type : String.valueOf(attribute != null ? attribute.name : null);
    }

    public static class Attribute implements Parcelable {
        public String name;
        public String type;
        public String logo;
        public String status = "";
        /**
         * 命中收益，in units of ten thousand.
         */
        public float ratio;

        public String getThumbnailLogo() {
            return ThumbnailUtils.getThumbnailUrl(logo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(logo);
            dest.writeString(status);
            dest.writeFloat(ratio);
        }

        public Attribute() {
        }

        protected Attribute(Parcel in) {
            name = in.readString();
            type = in.readString();
            logo = in.readString();
            status = in.readString();
            ratio = in.readFloat();
        }

        public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
            @Override
            public Attribute createFromParcel(Parcel source) {
                return new Attribute(source);
            }

            @Override
            public Attribute[] newArray(int size) {
                return new Attribute[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attribute, flags);
        dest.writeString(version);
    }

    public Card() {
    }

    protected Card(Parcel in) {
        attribute = in.readParcelable(Attribute.class.getClassLoader());
        version = in.readString();
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
