package com.synotor.ftz.bean;

/**
 * Paging of a list request, sent as JSON text under "Page": the page index and its size.
 */
public class Page {
    private String index;
    private int size = 20;

    public Page(String index) {
        this.index = index;
    }
}
