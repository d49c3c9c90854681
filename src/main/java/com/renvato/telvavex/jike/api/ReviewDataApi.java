package com.renvato.telvavex.jike.api;

/**
 * The review-data part of the app's API (Network.getReviewDataService; its client sends no Token
 * header). Each area adds the methods its files call, at the end.
 */
public interface ReviewDataApi {

}
