package com.telvavex.telvavex_android_framework;

/**
 * A row of a multi-type list that holds no list data, such as a list's header or footer.
 */
public class MultiTypeItem {

    public static class Header extends MultiTypeItem {
        /**
         * Text a header row may show; null shows none.
         */
        protected String headerText;

        public String getHeaderText() {
            return headerText;
        }
    }

    public static class Footer extends MultiTypeItem {
    }
}
