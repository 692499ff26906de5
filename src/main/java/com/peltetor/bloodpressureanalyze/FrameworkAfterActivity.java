/*
 * Shows a screen with ads and, only in scanner mode, adds a button in code below
 * btn_main_converter that leads to FailTwoActivity. The layout's btn_log handler always leads to
 * AnalyzeActivity. Sizes are given in dp and turned into pixels with the display density.
 */
package com.peltetor.bloodpressureanalyze;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;

public class FrameworkAfterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_framework_after);
        AudienceNetworkAds.initialize(this);
        Container.currentActivity=this;
        Ads.showInterstitial(this);
        Ads.showBanner(this);

        RelativeLayout rootLayout = findViewById(R.id.root);
        float density = getResources().getDisplayMetrics().density;
        // dp values become pixels by multiplying by density and truncating; at density 2.0 the
        // margins are 140 and 20 px and the height 120 px, and at 1.5 they are 105, 15 and 90.
        int sideMargin=(int)(70 * density);
        int topMargin=(int)(10 * density);
        int buttonHeight=(int)(60 * density);
        if (Container.scannerMode){
            Button myButton=null;
            // Any exception while building the button is swallowed, leaving the screen without it.
            try {
                myButton = new Button(this);
                myButton.setText(getResources().getString(R.string.hudqhuaia));

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        buttonHeight
                );

                // Places the button under btn_main_converter, which must be a child of the same
                // RelativeLayout for the rule to apply.
                params.addRule(RelativeLayout.BELOW, R.id.btn_main_converter);
                // Thêm Margin
                params.setMargins(sideMargin, topMargin, sideMargin, 0); // left, top, right, bottom
                // Đặt trong View Cha
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Kiểu hiển thị API 16
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        myButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_fqew));
                    } else {
                        myButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_fqew));
                    }
                } catch (Exception ignored) {
                }
                try {
                    myButton.setTextColor(Color.WHITE);
                } catch (Exception ignored) {
                }
                try {
                    // Size 18 in sp follows the user's font scale; the fallback uses the
                    // one-argument form, which also means sp.
                    myButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } catch (Exception ignored) {
                    myButton.setTextSize(18);
                }
                // Thêm Listener
                myButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
                    Intent intent;
                    // The mode is rechecked at click time, so the else branch runs only if
                    // scannerMode was switched off after the button was added.
                    if (Container.scannerMode){
                        intent = new Intent(FrameworkAfterActivity.this, FailTwoActivity.class);
                        startActivity(intent);
                    }else{
                        intent = new Intent(FrameworkAfterActivity.this, AnalyzeActivity.class);
                        startActivity(intent);
                    }
                }});
                // Thêm Button Vào Layout
                rootLayout.addView(myButton, params);
            } catch (Exception ignored) {
            }
        }
    }
    public void btn_log(View view) {
        // Opens AnalyzeActivity whatever the mode.
        Intent showmin = new Intent(FrameworkAfterActivity.this, AnalyzeActivity.class);
        startActivity(showmin);
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen only when a report URL is set and this screen is not the last one
            // reported; errors are ignored.
            if (!Container.reportUrl.equals("")) {
                if (Container.lastActivity.equals(this.getClass().getSimpleName())) {
                } else {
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
