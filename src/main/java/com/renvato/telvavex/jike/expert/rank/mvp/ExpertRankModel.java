/*
 * Supplies the expert list as an Observable; the evict flag controls whether cached data is
 * dropped.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import com.renvato.telvavex.jike.home.entity.Expert;

import io.reactivex.Observable;

import java.util.List;

public interface ExpertRankModel {
    Observable<List<Expert>> getExpertList(boolean evict);
}
