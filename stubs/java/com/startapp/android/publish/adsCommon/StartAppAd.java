// Stand-in for the StartApp ad SDK's interstitials: shows no ad, only logs each call.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
        Log.i("StartAppAd", "disableSplash");
    }

    public static void enableAutoInterstitial() {
        Log.i("StartAppAd", "enableAutoInterstitial");
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd " + context.getClass().getSimpleName());
    }

    public static void onBackPressed(Context context) {
        Log.i("StartAppAd", "onBackPressed " + context.getClass().getSimpleName());
    }
}
