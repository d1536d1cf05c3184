/*
 * Callback for JavaScript functions invoked by tag from web content.
 */
package com.synotor.ftz.tencentX5.utils;

/**
 * JavaScript Function.
 */
public interface WebViewJavaScriptFunction
{
    void onJsFunctionCalled(String tag);
}
