/*
 * Holds a parsed update-check response: Gson maps the JSON "results" array to a list of entries,
 * each with a version code, version name, URL and description.
 */
package com.renvato.telvavex.jike.manger.result;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateResult extends Model {

    @SerializedName("results")
    public List<Update> updateList;

    public class Update extends Model {
        public int versionCode;
        public String versionName;
        public String url;
        public String desc;
    }
}
