/*
 * Carries an ArenaMatch chosen for deletion and, optionally, its position; the public fields and
 * the getters and setters read and write the same two values.
 */
package com.renvato.telvavex.jike.arena.event;

import com.renvato.telvavex.jike.arena.entity.ArenaMatch;

public class DeleteSelectedMatchEvent {

    public ArenaMatch arenaMatch;
    public int mDeletePos;

    public ArenaMatch getArenaMatch() {
        return arenaMatch;
    }

    public int getDeletePos() {
        return mDeletePos;
    }

    public void setArenaMatch(ArenaMatch arenaMatch) {
        this.arenaMatch = arenaMatch;
    }

    public void setDeletePos(int deletePos) {
        this.mDeletePos = deletePos;
    }

    /**
     * Leaves mDeletePos at its default of 0, so a reader cannot tell this case apart from an
     * explicit position 0.
     */
    public DeleteSelectedMatchEvent(ArenaMatch arenaMatch) {
        this.arenaMatch = arenaMatch;
    }

    public DeleteSelectedMatchEvent(ArenaMatch arenaMatch, int deletePos) {
        this.arenaMatch = arenaMatch;
        this.mDeletePos = deletePos;
    }
}
