package com.renvato.telvavex.jike.api;

/**
 * The LeanCloud API (Network.getLeanCloudApi). Each area adds the methods its files call, at the
 * end.
 */
public interface LeanCloudApi {

}
