package com.peltetor.bloodpressureanalyze;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Ads {
    private static final String BANNER = "banner";

    public static void initAds(Activity activity) {
        StartAppAd.enableAutoInterstitial();
    }

    public static void showInterstitial(Activity activity) {
        StartAppAd.showAd(activity);
    }

    // The banner sits at the bottom of the screen's content until destroyBanner removes it.
    public static void showBanner(Activity activity) {
        Banner banner = new Banner(activity);
        banner.setTag(BANNER);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(banner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void showReturnInterstitial(Activity activity) {
        StartAppAd.onBackPressed(activity);
    }

    public static void destroyBanner(Activity activity) {
        View banner = activity.getWindow().getDecorView().findViewWithTag(BANNER);
        if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
