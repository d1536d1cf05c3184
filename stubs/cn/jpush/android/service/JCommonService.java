// Stand-in for JPush's JCommonService (cn.jpush.android.service), the push SDK's service that the
// app subclasses. Push is a sign-in-bound service that can't be had here: the service binds to
// nothing and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
