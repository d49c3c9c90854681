/*
 * Parcelable forecast. Gson fills a map from keys to float values, a type code and a ratio. The
 * first accessor that needs the map turns it into a list of ForecastData. getTypeName looks the
 * type code up in a static table of algorithm names and falls back to an empty string. Parceling
 * writes the map, type, ratio and list, and reading restores them in that order, so a restored
 * object already has its list and skips init.
 */
package com.renvato.telvavex.jike.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 算法
 */
public class Forecast extends Model implements Parcelable {

    /**
     * 算法描述表
     */
    static HashMap<String, String> map = new HashMap<>();

    static {
        map.put("1", "裁判算法");
        map.put("2", "初盘算法");
        map.put("3", "黄金赔率");
        map.put("4", "状态算法");
        map.put("5", "专家推荐");
    }

    @SerializedName(value = "result")
    public HashMap<String, Float> data;
    public String type;
    public int ratio;

    /**
     * null means not built yet. After init it stays non-null, even when data is null.
     */
    List<ForecastData> forecastDataList;

    public ForecastData getForecast1() {
        if (forecastDataList == null) {
            init();
        }
        return forecastDataList.isEmpty() ? null : forecastDataList.get(0);

    }

    public ForecastData getForecast2() {
        if (forecastDataList == null) {
            init();
        }
        // Returns the second entry only when the list has exactly two; with one or three entries
        // it returns null.
        return forecastDataList.size() == 2 ? forecastDataList.get(1) : null;

    }

    public String getTypeName() {
        return map.containsKey(type) ? map.get(type) : "";
    }

    /**
     * 是否有预测
     */
    public boolean hasForecast() {
        if (forecastDataList == null) {
            init();
        }
        return !forecastDataList.isEmpty();
    }


    void init() {
        forecastDataList = new ArrayList<>();
        if (data == null) return;
        // HashMap iteration order is unspecified, so which entry becomes forecast 1 or 2 does not
        // follow the JSON order.
        Iterator<Map.Entry<String, Float>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Float> next = iterator.next();
            forecastDataList.add(new ForecastData(next.getKey(), next.getValue()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.data);
        dest.writeString(this.type);
        dest.writeInt(this.ratio);
        dest.writeTypedList(this.forecastDataList);
    }

    public Forecast() {
    }

    /**
     * Reads must match writeToParcel's order exactly, or fields will be filled from the wrong
     * slots.
     */
    protected Forecast(Parcel in) {
        this.data = (HashMap<String, Float>) in.readSerializable();
        this.type = in.readString();
        this.ratio = in.readInt();
        this.forecastDataList = in.createTypedArrayList(ForecastData.CREATOR);
    }

    public static final Parcelable.Creator<Forecast> CREATOR = new Parcelable.Creator<Forecast>() {
        @Override
        public Forecast createFromParcel(Parcel source) {
            return new Forecast(source);
        }

        @Override
        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };
}
