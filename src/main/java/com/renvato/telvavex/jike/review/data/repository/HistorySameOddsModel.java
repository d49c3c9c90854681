package com.renvato.telvavex.jike.review.data.repository;

import com.renvato.telvavex.jike.framework.mvp.model.BaseModel;
import com.renvato.telvavex.jike.review.data.HistorySameOdds;

import io.reactivex.Observable;

/**
 * Source of the history same-odds data for one match at one bet time.
 */
public interface HistorySameOddsModel extends BaseModel {
    /**
     * 历史同赔
     *
     * @param currentId 当前比赛ID
     * @param betTime   投注时间
     * @param update    是否刷新
     * @return HistorySameOdds.Entity
     */
    Observable<HistorySameOdds.Entity> getHistorySameOddsEntity(int currentId, String betTime, boolean update);
}
