/*
 * Carries no data, so posting an instance is the whole signal.
 */
package com.renvato.telvavex.jike.arena.event;

/**
 * 提交竞猜成功
 */

public class SubmitGuessSuccessEvent {

    public SubmitGuessSuccessEvent() {
    }
}
