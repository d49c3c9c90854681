package com.telvavex.telvavex_android_framework;

/**
 * A row of a multi-type list that carries no data of its own, such as a list's header or footer.
 */
public class MultiTypeItem {

    public static class Header extends MultiTypeItem {
    }

    public static class Footer extends MultiTypeItem {
    }
}
