/*
 * Declares two RxCache providers that keep review data and history same-odds results for three
 * minutes each. The passed Observable loads data on a miss, the EvictProvider can force a reload,
 * and the DynamicKeyGroup keeps a separate entry for each key.
 */
package com.renvato.telvavex.jike.review.data;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface ReviewDataCache {
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ReviewDataEntity> getReviewDataCache(Observable<ReviewDataEntity> observable, EvictProvider providers);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<HistorySameOdds.Entity> getHistorySameOddsCache(Observable<HistorySameOdds.Entity> observable, DynamicKeyGroup providers, EvictProvider evictProvider);

}
