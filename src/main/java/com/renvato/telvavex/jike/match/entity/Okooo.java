/*
 * Holds result keys, counts and rates as strings, and turns single-letter outcome keys into
 * Chinese outcome words. keyMap maps 'h', 'd' and 'a' to win, draw and loss.
 * getHalfFinalResultDesc reads a two-letter half-time/full-time key. getSimpleHHadDesc pairs the
 * truncated handicap with the first letter of the handicap result.
 */
package com.renvato.telvavex.jike.match.entity;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Okooo extends Model implements Serializable {
    @SerializedName("had_result_key")
    public String hadResultKey;
    @SerializedName("hhad_result_key")
    public String hhadResultKey;

    @SerializedName("final_count")
    public String finalCount;
    @SerializedName("final_result")
    public String finalResult;

    @SerializedName("final_count_rate")
    public String finalCountRate;

    @SerializedName("final_result_rate")
    public String finalResultRate;

    @SerializedName("had_result")
    public String hadResult;
    @SerializedName("had_rate")
    public String hadRate;

    @SerializedName("hhad_result")
    public String hhadResult;
    @SerializedName("hhad_rate")
    public String hhadRate;

    @SerializedName("half_final_result")
    public String halfFinalResult;
    @SerializedName("half_final_result_key")
    public String halfFinalResultKey;
    @SerializedName("half_final_result_rate")
    public String halfFinalResultRate;

    @SerializedName("final_count_key")
    public String finalCountKey;
    @SerializedName("final_result_key")
    public String finalResultKey;

    public String fixedodds;
    /**
     * Shared by all instances and filled once in the static block; any other letter maps to null.
     */
    static HashMap<Character, String> keyMap = new HashMap<>();

    static {
        keyMap.put('h', "胜");
        keyMap.put('d', "平");
        keyMap.put('a', "负");
    }


  public String getHalfFinalResultDesc(){
      if(halfFinalResultKey==null){
          return "";
      }else if(halfFinalResultKey.length()!=2){
          return "";
      }else {
          // Both letters are looked up separately, so "hd" gives 胜平, and a letter not in keyMap is
          // concatenated as "null".
          String desc = keyMap.get(halfFinalResultKey.charAt(0))+keyMap.get(halfFinalResultKey.charAt(1));
          return desc;
      }
  }

    public String getSimpleHHadDesc() {
        int f=0;
        try {
            // The cast truncates toward zero, so "-1.5" gives -1. A null or unparsable fixedodds
            // is logged and leaves f at 0.
            f =(int) Float.parseFloat(fixedodds);

        }catch (Exception e){
            LogUtils.e(e);
        }
        if(TextUtils.isEmpty(hhadResultKey)){
            // With no handicap result the text ends in a space, for example "(-1) ".
            return  String.format("(%s) %s", f, "");
        }else {
            // Only the first character is mapped, so fixedodds "-1" with key "a" gives "(-1) 负".
            return String.format("(%s) %s", f, keyMap.get(hhadResultKey.charAt(0)));
        }

    }
}
