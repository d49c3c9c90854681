/*
 * Carries a match change as either two flags or an ArenaMatch, one per constructor; isRemove
 * starts false and changes only through the public field.
 */
package com.renvato.telvavex.jike.arena.event;

import com.renvato.telvavex.jike.arena.entity.ArenaMatch;

public class ArenaMatchChangeEvent {

    public boolean isHad;
    public boolean isHhad;
    public boolean isRemove=false;
    public ArenaMatch arenaMatch;

    public ArenaMatchChangeEvent(boolean isHad, boolean isHhad) {
        this.isHad = isHad;
        this.isHhad = isHhad;
    }
    public ArenaMatchChangeEvent(ArenaMatch arenaMatch) {
        this.arenaMatch = arenaMatch;
    }
}
