package com.synotor.baselibrary.view;

/**
 * Implemented by screens that show and hide a loading indicator.
 */
public interface IView {

    /**
     * show loading
     */
    void showLoading();

    /**
     * hide loading
     */
    void hideLoading();
}
