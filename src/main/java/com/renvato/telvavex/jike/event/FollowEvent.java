/*
 * Carries one boolean, set at construction and read through getIsFollow.
 */
package com.renvato.telvavex.jike.event;

public class FollowEvent {
    boolean follow;

    public FollowEvent(boolean follow) {
        this.follow = follow;
    }

    public boolean getIsFollow() {
        return follow;
    }
}
