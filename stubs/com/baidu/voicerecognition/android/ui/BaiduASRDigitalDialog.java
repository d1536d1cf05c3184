// Stand-in for the Baidu speech UI's BaiduASRDigitalDialog (com.baidu.voicerecognition.android.ui),
// the recognition dialog activity of a device speech service. Plain stand-in: with no speech
// engine it hears nothing and finishes at once with RESULT_CANCELED and no "results" extra.
// It must be declared in the manifest like any activity.
package com.baidu.voicerecognition.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class BaiduASRDigitalDialog extends Activity {
    private static DigitalDialogInput input;

    public static void setInput(DigitalDialogInput dialogInput) {
        input = dialogInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
