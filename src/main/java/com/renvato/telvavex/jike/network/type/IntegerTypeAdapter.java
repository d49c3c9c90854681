package com.renvato.telvavex.jike.network.type;

/**
 * Reads an Integer that the server may send as a number or a quoted string. JSON null stays null,
 * and an empty string becomes 0.
 */
public class IntegerTypeAdapter extends LenientNumberTypeAdapter<Integer> {
    public IntegerTypeAdapter() {
        super(0, Integer::parseInt);
    }
}
