// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): streams the body into
// destFileDir/destFileName and reports download progress on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = destFileName;
        // OkGo first reads the file name from the Content-Disposition header; this stub takes only
        // the last segment of the URL path, else "download".
        if (name == null || name.isEmpty()) {
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "download";
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.totalSize = body.contentLength();
        byte[] buf = new byte[8192];
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                // OkGo throttles progress updates by elapsed time; here one update is posted per
                // change of whole percent, and none while the length is unknown.
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    int percent = (int) (progress.fraction * 100);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(progress);
                    }
                }
            }
        } finally {
            response.close();
        }
        progress.fraction = 1f;
        if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
        if (lastPercent != 100) postProgress(progress);
        return file;
    }

    private void postProgress(Progress p) {
        final Progress copy = new Progress();
        copy.url = p.url;
        copy.currentSize = p.currentSize;
        copy.totalSize = p.totalSize;
        copy.fraction = p.fraction;
        OkGo.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
