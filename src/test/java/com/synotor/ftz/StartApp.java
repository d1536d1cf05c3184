package com.synotor.ftz;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app from its launcher, or the activity named by
 * -Dstart.activity with -Dstart.extras=key=value,key=value, follows it to the first screen that
 * stays, saves target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent;
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            intent = AppStarter.launcher();
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    intent.putExtra(kv.substring(0, i), kv.substring(i + 1));
                }
            }
        }
        Activity a = AppStarter.start(intent);
        System.out.println("screen: " + a.getClass().getName() + " -> " + AppStarter.screenshot(a, "start"));
        for (String t : AppStarter.texts(a)) {
            System.out.println("  " + t);
        }
        assertFalse(a.isFinishing());
    }
}
