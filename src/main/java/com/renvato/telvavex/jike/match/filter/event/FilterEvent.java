/*
 * Bundles an int type, an int source type and a list of Filter objects, all set once in the
 * constructor and exposed by getters. The list is stored as passed.
 */
package com.renvato.telvavex.jike.match.filter.event;

import com.renvato.telvavex.jike.match.filter.Filter;

import java.util.List;

public class FilterEvent {
    /**
     * The -1 default is always replaced, since the only constructor assigns this field.
     */
    int source_type = -1;
    List<Filter> filters;
    int type;

    public FilterEvent(int type, int source_type, List<Filter> filters) {
        this.type = type;
        this.filters = filters;
        this.source_type = source_type;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public int getSource_type() {
        return source_type;
    }


    public int getType() {
        return type;
    }


}
