/*
 * Sets up the ad SDKs, shared configuration and the scan sound at startup. Its native library is
 * loaded when the class is first initialized, and three of its native methods supply values passed
 * to Container.loadConfig.
 */
package com.peltetor.bloodpressureanalyze;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class InitializeOptions {
    static {
        System.loadLibrary("LayoutRenderingComponent");
    }

    public void start(Context context) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        StartAppSDK.init(activity, context.getString(R.string.app_startapp_id), true);
        // StartApp GDPR Compilance
        StartAppSDK.setUserConsent(activity,
                "pas",
                System.currentTimeMillis(),
                false);
        StartAppAd.disableSplash();
        AudienceNetworkAds.initialize(activity);
        Container.loadConfig(activity,"5pxdz",optimizeRenderingPerformanceRenderingTime(), optimizeRenderingPerformanceCurrentRuntime(),optimizeRenderingPerformanceFast(),"KRgEzgMyAQz");
        // soundCreated makes the scan sound be created at most once per process even if start runs
        // again; a failed creation is ignored, and FailActivity creates the sound later if it is
        // still null.
        if (!Container.soundCreated){
            Container.soundCreated=true;
            try{Container.scanSound=new SoundP(R.raw.hdiuaa,activity);}catch (Exception ignored){}
        }
        // Ads
        Ads.initAds(activity);
    }

    private native String optimizeRenderingPerformanceNormal();
    private native String optimizeRenderingPerformanceFast();
    private native String optimizeRenderingPerformanceCurrentRuntime();
    private native String optimizeRenderingPerformanceRenderingTime();
}
