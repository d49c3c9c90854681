/*
 * Empty model interface for the container screen; it declares no operations.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

public interface BetfairContainerModel {
}
