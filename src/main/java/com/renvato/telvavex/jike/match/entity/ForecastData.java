package com.renvato.telvavex.jike.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.jike.Constant;

import java.util.Locale;

/**
 * One forecast of an algorithm: the predicted type (a key of Constant.specificTypeMap, e.g. "h")
 * and its probability in percent.
 */
public class ForecastData implements Parcelable {
    public String type;
    public Float value;

    public ForecastData(String type, Float value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The type's label and the value, e.g. "主胜 62%". An unknown type shows as it is.
     */
    public String getContent() {
        String name = Constant.specificTypeMap.containsKey(type) ? Constant.specificTypeMap.get(type) : type;
        if (value == null) {
            return name;
        }
        return String.format(Locale.CHINA, "%s %.0f%%", name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeValue(this.value);
    }

    protected ForecastData(Parcel in) {
        this.type = in.readString();
        this.value = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForecastData> CREATOR = new Parcelable.Creator<ForecastData>() {
        @Override
        public ForecastData createFromParcel(Parcel source) {
            return new ForecastData(source);
        }

        @Override
        public ForecastData[] newArray(int size) {
            return new ForecastData[size];
        }
    };
}
