/*
 * Carries one Boolean flag that can be changed after construction; the no-argument constructor
 * leaves it null, so readers must handle null as well as true and false.
 */
package com.renvato.telvavex.jike.event;

public class ArticleListRefreshEvent {
    private Boolean refreshOk;

    public ArticleListRefreshEvent() {
    }

    public ArticleListRefreshEvent(Boolean refreshOk) {
        this.refreshOk = refreshOk;
    }

    public Boolean getRefreshOk() {
        return refreshOk;
    }

    public void setRefreshOk(Boolean refreshOk) {
        this.refreshOk = refreshOk;
    }
}
