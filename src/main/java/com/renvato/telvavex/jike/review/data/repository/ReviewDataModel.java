/*
 * Defines how review data is loaded: an empty betTime asks for today's data, any other value asks
 * for that date's history, and update forces a refresh.
 */
package com.renvato.telvavex.jike.review.data.repository;

import com.renvato.telvavex.jike.framework.mvp.model.BaseModel;
import com.renvato.telvavex.jike.review.data.ReviewDataEntity;

import io.reactivex.Observable;

public interface ReviewDataModel extends BaseModel {
    /**
     * 获取今日或历史数据
     *
     * @param update    是否刷新
     * @param betTime   投注时间（历史数据），今日投注为空
     * @return ReviewDataEntity
     */
    Observable<ReviewDataEntity> getReviewDataEntity(boolean update, String betTime);

}
