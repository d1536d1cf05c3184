package com.synotor.ftz.callback;

import android.content.Intent;

/**
 * Fragment that receives the intents its host activity gets in onNewIntent.
 */
public interface NewIntentListener {
    void onNewIntent(Intent intent);
}
