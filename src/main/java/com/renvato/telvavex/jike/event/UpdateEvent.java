package com.renvato.telvavex.jike.event;

/**
 * Has no fields; the event type alone is the signal.
 */
public class UpdateEvent {
}
