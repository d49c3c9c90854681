package com.renvato.telvavex.jike.network.type;

/**
 * The Double adapter: DateTypeAdapter already reads a Double given as a number, a quoted string or
 * an empty string (0.0), so this only gives it the name Network registers.
 */
public class DoubleTypeAdapter extends DateTypeAdapter {
}
