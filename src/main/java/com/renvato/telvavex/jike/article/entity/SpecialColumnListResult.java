/*
 * Response wrapper whose "result" JSON array is deserialized straight into a list of Card entries.
 */
package com.renvato.telvavex.jike.article.entity;

import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialColumnListResult extends Result {
    @SerializedName("result")
    public List<Card> cardList;
}
