/*
 * Runs the app as a command inside a Robolectric test. It restores saved SharedPreferences, builds
 * an intent from the launcher or from start.activity and start.extras, and lets AppStarter follow
 * started activities to the screen that stays. It then presses each id in start.tap, writes
 * target/start.png and prints the shown texts. Finally it saves the preferences back. Restoring
 * must happen before AppStarter.start so the app reads the previous run's settings when it
 * launches. Saving comes after the taps so the settings they change are kept.
 */
package com.synotor.ftz;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The start command (README): starts the app from its launcher, or the activity named by
 * -Dstart.activity with -Dstart.extras=key=value,key=value, follows it to the first screen that
 * stays, saves target/start.png and prints the texts shown. -Dstart.tap=id,id presses the views
 * with these ids (on the screen or its dialog) in turn, following what each starts. As a device
 * does, the app's saved settings (SharedPreferences) are kept between runs, in target/start-data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    /**
     * Holds prefs.ser, the serialized map of every preferences file, which is carried from one run
     * to the next.
     */
    private static final File DATA = new File("target", "start-data");

    @Test
    public void start() throws Exception {
        restoreAppData();
        Intent intent;
        String name = System.getProperty("start.activity", "");
        // When start.activity is unset, its default is the empty string, which selects the
        // manifest's launcher activity.
        if (name.isEmpty()) {
            intent = AppStarter.launcher();
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            // Each comma-separated entry is split at its first '='; for example "id=7=x" becomes
            // key "id" with value "7=x". Every value is put as a String.
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                int i = kv.indexOf('=');
                // An entry with no '=' (i is -1) or with nothing before it (i is 0) is skipped.
                // This includes the single empty entry produced when start.extras is unset.
                if (i > 0) {
                    intent.putExtra(kv.substring(0, i), kv.substring(i + 1));
                }
            }
        }
        Activity a = AppStarter.start(intent);
        // An unset start.tap splits into one empty entry, which the trim check skips. Each tap
        // replaces a with the screen that stays after it.
        for (String id : System.getProperty("start.tap", "").split(",")) {
            if (!id.trim().isEmpty()) {
                a = tap(a, id.trim());
            }
        }
        System.out.println("screen: " + a.getClass().getName() + " -> " + AppStarter.screenshot(a, "start"));
        for (String t : AppStarter.texts(a)) {
            System.out.println("  " + t);
        }
        saveAppData();
        // The command fails when the final screen is already finishing.
        assertFalse(a.isFinishing());
    }

    /** Presses the view with this id name on the activity or its showing dialog; returns the screen that stays. */
    private static Activity tap(Activity a, String idName) throws Exception {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so its view is pressed even when the activity behind
        // it has a view with the same id.
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) {
            v = a.findViewById(id);
        }
        if (v == null) {
            System.out.println("no view " + idName + " on " + a.getClass().getName());
            return a;
        }
        System.out.println("tap " + idName);
        v.performClick();
        AppStarter.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without an explicit component is ignored here, and the current screen is kept.
        return next == null || next.getComponent() == null ? a : AppStarter.start(next);
    }

    @SuppressWarnings("unchecked")
    private static void restoreAppData() throws Exception {
        File f = new File(DATA, "prefs.ser");
        // On the first run there is no saved file, so the app starts with empty preferences.
        if (!f.exists()) {
            return;
        }
        Map<String, Map<String, Object>> files;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            files = (Map<String, Map<String, Object>>) in.readObject();
        }
        Application app = RuntimeEnvironment.getApplication();
        for (Map.Entry<String, Map<String, Object>> file : files.entrySet()) {
            SharedPreferences.Editor e = app.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object> kv : file.getValue().entrySet()) {
                Object v = kv.getValue();
                // The value's runtime type picks the matching editor call; a value of any other
                // type is dropped.
                if (v instanceof String) e.putString(kv.getKey(), (String) v);
                else if (v instanceof Boolean) e.putBoolean(kv.getKey(), (Boolean) v);
                else if (v instanceof Integer) e.putInt(kv.getKey(), (Integer) v);
                else if (v instanceof Long) e.putLong(kv.getKey(), (Long) v);
                else if (v instanceof Float) e.putFloat(kv.getKey(), (Float) v);
                else if (v instanceof Set) e.putStringSet(kv.getKey(), (Set<String>) v);
            }
            // commit writes synchronously, so the values are in place before the app starts and
            // reads them.
            e.commit();
        }
    }

    private static void saveAppData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // listFiles returns null when the directory does not exist, for example when nothing was
        // ever saved; an empty map is then written.
        File[] xml = new File(app.getDataDir(), "shared_prefs").listFiles();
        HashMap<String, Map<String, Object>> files = new HashMap<>();
        for (File x : xml == null ? new File[0] : xml) {
            // The file name without ".xml" is the preferences name, so "config.xml" is reopened as
            // "config".
            String name = x.getName().replaceAll("\\.xml$", "");
            // getAll's entries are copied into a HashMap so the whole map can be written by
            // ObjectOutputStream.
            files.put(name, new HashMap<>(app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll()));
        }
        DATA.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(DATA, "prefs.ser")))) {
            out.writeObject(files);
        }
    }
}
