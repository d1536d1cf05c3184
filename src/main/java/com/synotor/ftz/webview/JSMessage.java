/*
 * Holds an action name and its parameter text in two public, mutable fields.
 */
package com.synotor.ftz.webview;

/**
 * 网页通过 JsApi.nativeFunction 传来的一条消息：动作名和它的参数（JSON 文本）。
 */
public class JSMessage {
    public String action;
    public String param;

    public JSMessage(String action, String param) {
        this.action = action;
        this.param = param;
    }
}
