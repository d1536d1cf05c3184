// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide), a coach-mark library that no
// registry serves. Entry point: with(activity or fragment) gives the guide builder.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }
}
