/*
 * Event that tags a user-state change with an int type; newLogoutEvent builds the logout case and
 * isLogoutAction tests for it.
 */
package com.renvato.telvavex.jike.user.event;

public class UpdateUserEvent {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOGOUT = 2;

    public int type;

    /**
     * Defaults type to 0, which matches none of the constants, so isLogoutAction returns false.
     */
    public UpdateUserEvent() {
        this(0);
    }

    public UpdateUserEvent(int type) {
        this.type = type;
    }

    public static UpdateUserEvent newLogoutEvent(){
        return new UpdateUserEvent(TYPE_LOGOUT);
    }
    public boolean isLogoutAction(){
        return type == TYPE_LOGOUT;
    }

}
