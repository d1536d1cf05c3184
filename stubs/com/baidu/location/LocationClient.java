// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), a device service.
// Plain stand-in: start() reads the device's last known fix from Android's LocationManager (and,
// when an address is asked for, its Geocoder) and hands it to the listeners on the main looper.
// With no fix on the device no callback comes. Coordinates are not converted to bd09ll.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each start() gives at most one fix, even when the option's scan span asks for the repeated fixes
 * the SDK would deliver; the coordinate type and location mode are ignored, and the address never
 * carries an adCode or town.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = lastKnown();
                if (location == null) return;
                for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation lastKnown() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) return null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        if (best == null) return null;
        BDLocation location = new BDLocation(best.getLatitude(), best.getLongitude());
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    location.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null, a.getCountryName(),
                            a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(), null, null);
                }
            } catch (Exception e) {
                // no address for this fix
            }
        }
        return location;
    }
}
