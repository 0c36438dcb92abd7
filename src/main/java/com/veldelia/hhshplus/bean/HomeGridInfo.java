/*
 * Pairs a grid cell's title with its URL; both are set once in the constructor and have no
 * setters.
 */
package com.veldelia.hhshplus.bean;

/**
 * One cell of the home category grid.
 */
public class HomeGridInfo {
    private String title;
    private String url;

    public HomeGridInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
