package com.renvato.telvavex.jike.network.type;

/**
 * Reads a Float that the server may send as a number or a quoted string. JSON null stays null,
 * and an empty string becomes 0f.
 */
public class FloatTypeAdapter extends LenientNumberTypeAdapter<Float> {
    public FloatTypeAdapter() {
        super(0f, Float::parseFloat);
    }
}
