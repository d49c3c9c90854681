/*
 * Gson response type whose JSON "result" object becomes RemindData: related articles under
 * "about_arts", a Remind under "tidian", plus ids and the date and num strings mapped by name.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.Remind;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemindResult extends Result {
    @SerializedName("result")
    public RemindData remindData;

    public class RemindData extends Model {
        @SerializedName("about_arts")
        public List<Article> articleList;

        @SerializedName("data_id")
        public Integer dataId;

        /**
         * The Java name tips differs from the JSON key "tidian"; only the annotation keeps them
         * linked.
         */
        @SerializedName("tidian")
        public Remind tips;

        public String date;

        public String num;

        @SerializedName("id")
        public Integer id;
    }
}
