/*
 * Carries one class-name string, set at construction and read back through getClassName.
 */
package com.renvato.telvavex.jike.event;

public class EmptyEvent {
    String className;

    public EmptyEvent(String className) {
        this.className = className;
    }

    public String getClassName() {
        return this.className;
    }
}
