package com.synotor.ftz.dialog.impl;

/**
 * Buttons of the app's confirm dialogs.
 */
public interface DialogCallback {
    void confirm();

    void cancel();
}
