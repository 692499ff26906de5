// Stand-in for the StartApp ad SDK: shows no ad, only logs each call.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init " + appId + " returnAds=" + returnAds);
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i("StartAppSDK", "setUserConsent " + type + " " + enabled);
    }
}
