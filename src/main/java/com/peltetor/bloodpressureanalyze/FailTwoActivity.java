/*
 * A plain intermediate screen that shows ads when created and, through hdioqwhdioqhi, sends the
 * user on to FailActivity in scanner mode or to AnalyzeActivity otherwise.
 */
package com.peltetor.bloodpressureanalyze;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

public class FailTwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_fail_two);

        AudienceNetworkAds.initialize(this);
        Container.currentActivity=this;
        Ads.showInterstitial(this);
        Ads.showBanner(this);

    }
    /**
     * The mode is read at click time, so a change to Container.scannerMode after creation still
     * picks the matching target.
     */
    public void hdioqwhdioqhi(View view) {
        Intent intent;
        if (Container.scannerMode){
            intent = new Intent(this, FailActivity.class);
            startActivity(intent);
        }else{
            intent = new Intent(this, AnalyzeActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen only when the report URL is set and this screen is not the last
            // one reported, so recreations do not repeat it.
            if (!Container.reportUrl.equals("")) {
                if (Container.lastActivity.equals(this.getClass().getSimpleName())) {} else {
                    Container.lastActivity = this.getClass().getSimpleName();
                    Container.reportScreen(Container.lastActivity);
                }
            }
        } catch (Exception ignored) {
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        Ads.showReturnInterstitial(this);
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        Ads.destroyBanner(this);
        super.onDestroy();
    }
}
