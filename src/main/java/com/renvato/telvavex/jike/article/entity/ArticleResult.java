/*
 * Response wrapper for an article list, holding the normal articles and the cards in result.
 * transform runs Article.transform on each article in place with the given card list and returns
 * the same wrapper.
 */
package com.renvato.telvavex.jike.article.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleResult extends Result {
    public Data result;

    public class Data extends Model {
        @SerializedName("normal")
        public List<Article> articleList;
        @SerializedName("card")
        public List<Card> cardList;
    }

    /**
     * The given cardList is used, not result.cardList; the caller chooses which cards supply the
     * statuses.
     */
    public static ArticleResult transform(ArticleResult articleResult, List<Card> cardList) {
        for (Article article : articleResult.result.articleList) {
            Article.transform(article, cardList);
        }
        return articleResult;
    }
}
