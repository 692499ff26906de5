// Stand-in for the Audience Network ad SDK: shows no ad, only logs each call.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize " + context.getClass().getSimpleName());
    }
}
