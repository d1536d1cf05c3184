// Stand-in for OkServer's DownloadTask (com.lzy.okserver.download): the app only declares a field
// of this type and never uses it.
package com.lzy.okserver.download;

public class DownloadTask {
}
