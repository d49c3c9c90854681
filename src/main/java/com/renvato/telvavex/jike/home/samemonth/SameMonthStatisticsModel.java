/*
 * Declares two data requests, each of which returns the raw response body as an Observable for the
 * caller to parse.
 */
package com.renvato.telvavex.jike.home.samemonth;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface SameMonthStatisticsModel {
  Observable<ResponseBody> getBooks(int pn);
  Observable<ResponseBody> getBookById(String id);
}
