/*
 * Has no fields, so subscribers can act only on the event's type.
 */
package com.renvato.telvavex.jike.article.event;

public class ReadEvent {
    public ReadEvent(){
    }
}
