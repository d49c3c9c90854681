/*
 * Response wrapper for a column page, whose result holds a header with logo and description text
 * plus the column's normal article list. The Header here is this class's own inner type.
 */
package com.renvato.telvavex.jike.article.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialColumnResult extends Result {
    public Data result;

    public class Data extends Model {
        @SerializedName("header")
        public Header header;
        @SerializedName("normal")
        public List<Article> articleList;
    }

    public class Header extends Model {
        public String logo;
        public String describe;
    }
}
