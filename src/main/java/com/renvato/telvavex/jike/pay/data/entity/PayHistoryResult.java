/*
 * Gson maps one trading-history page: the rows sit under the JSON key "result" and the page count
 * under "num_pages", beside the inherited code and msg.
 */
package com.renvato.telvavex.jike.pay.data.entity;

import com.google.gson.annotations.SerializedName;
import com.renvato.telvavex.jike.model.Result;

import java.util.List;

/**
 * 交易历史的一页.
 */
public class PayHistoryResult extends Result {
    @SerializedName("result")
    public List<PayHistory> historyList;

    @SerializedName("num_pages")
    public int numPages;

    public int getNumPages() {
        return numPages;
    }
}
