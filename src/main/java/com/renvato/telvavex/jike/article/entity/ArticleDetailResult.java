package com.renvato.telvavex.jike.article.entity;

import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

public class ArticleDetailResult extends Result {
    /**
     * Here "result" is a single article.
     */
    @SerializedName("result")
    public Article article;
}
