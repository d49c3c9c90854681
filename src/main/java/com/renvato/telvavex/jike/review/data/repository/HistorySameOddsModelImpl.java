/*
 * Fetches the history same-odds result for a match id and bet time, passing the API observable
 * through an RxCache provider keyed by that pair. Setting update to true evicts the entry.
 */
package com.renvato.telvavex.jike.review.data.repository;

import com.renvato.telvavex.jike.api.ReviewDataApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.framework.mvp.model.BaseModelImpl;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.review.data.HistorySameOdds;
import com.renvato.telvavex.jike.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

public class HistorySameOddsModelImpl extends BaseModelImpl implements HistorySameOddsModel {
    public HistorySameOddsModelImpl() {
    }

    @Override
    public Observable<HistorySameOdds.Entity> getHistorySameOddsEntity(int currentId, String betTime, boolean update) {
        // The Retrofit observable acts only as the loader; the cache provider decides whether to
        // subscribe to it or return a stored entry.
        Observable<HistorySameOdds.Entity> historySameOdds = Network.
                obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getHistorySameOdds(currentId, betTime);
        return CacheServiceFactory.
                createCache(ReviewDataApi.Cache.class).getHistorySameOddsCache(historySameOdds, new DynamicKeyGroup(currentId, betTime), new EvictProvider(update));
    }

    @Override
    public void release() {

    }
}
