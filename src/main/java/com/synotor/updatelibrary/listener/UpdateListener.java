/*
 * Callback contract for an update check and download: availability, progress, no update, errors
 * and the finished file.
 */
package com.synotor.updatelibrary.listener;

import java.io.File;

public interface UpdateListener {
     void canUpdate(boolean update);

     void onProgressUpdate(Integer... integers);

     void onNoUpdateAvailable();

     void onUpdateError(String msg);
     void downloadSuccessful(File file);
}
