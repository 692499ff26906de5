/*
 * Runs a blood-pressure input screen that shows ads, colours three input fields by value band and
 * shows first-run dialogs. onCreate hides the action bar, inflates the layout and stores this
 * activity in `context` and `Container.currentActivity`. It then calls the `Ads` helpers for an
 * interstitial and a banner. ifewihwehia reads the systolic, diastolic and pulse fields, passes
 * each through `Container.number` and picks one of five backgrounds per field. Two click handlers
 * share the integer "OTIM" in the "PRA" preferences to choose between first-time actions and the
 * info dialog. Lifecycle overrides report screen changes on resume, request a return interstitial
 * on back and destroy the banner.
 */
package com.peltetor.bloodpressureanalyze;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

public class AnalyzeActivity extends AppCompatActivity {
    /**
     * Holds this activity once onCreate has run; both preference handlers and the store intent use
     * it, so calling them before onCreate would hit a null reference.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws; hence this
        // runs ahead of the layout inflation below.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_analyze);
        context = this;
        // The Audience Network SDK is initialised here, before the `Ads` calls below run in the
        // same onCreate.
        AudienceNetworkAds.initialize(this);
        Container.currentActivity = this;
        Ads.showInterstitial(AnalyzeActivity.this);
        Ads.showBanner(AnalyzeActivity.this);
    }

    // Called from the layout; colours each input field by its value range
    public void ifewihwehia(View view) {
        // Any exception is swallowed, for example a NumberFormatException when the filtered text
        // is not a float; because the fields are handled in order, a failure on systolic leaves
        // diastolic and pulse untouched.
        try {
            // setBackground exists only from API 16 (JELLY_BEAN), so each branch below falls back
            // to the deprecated setBackgroundDrawable on older devices.
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            EditText systolic = findViewById(R.id.fwefa);
            EditText diastolic = findViewById(R.id.fgwerfa);
            EditText pluz = findViewById(R.id.fewfda);
            // Each field's text goes through `Container.number` first, and only that result is
            // compared with the empty string and parsed.
            String systolic_s = Container.number(systolic.getText().toString());
            String diastolic_s = Container.number(diastolic.getText().toString());
            String pluz_s = Container.number(pluz.getText().toString());
            //Systolic Pressure
            if (systolic_s.equals("")) {
                // An empty field after filtering gets the guidwegdf background, so clearing a
                // field resets its colour.
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    systolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.guidwegdf));
                } else {
                    systolic.setBackground( getResources().getDrawable(R.drawable.guidwegdf));
                }
            } else if (Float.parseFloat(systolic_s) >= 139) {
                // Systolic bands: at least 139 gives jnkwek, 119 to under 139 gives gzqgwz, 89 to
                // under 119 gives uidqwuhia, and under 89 gives guidgaa; for example, 120 gives
                // gzqgwz and 118.5 gives uidqwuhia. A value that parses to NaN fails every
                // comparison and keeps its old background.
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    systolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.jnkwek));
                } else {
                    systolic.setBackground( getResources().getDrawable(R.drawable.jnkwek));
                }
            } else if (Float.parseFloat(systolic_s) >= 119 && Float.parseFloat(systolic_s) < 139) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    systolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.gzqgwz));
                } else {
                    systolic.setBackground( getResources().getDrawable(R.drawable.gzqgwz));
                }
            } else if (Float.parseFloat(systolic_s) >= 89 && Float.parseFloat(systolic_s) < 119) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    systolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.uidqwuhia));
                } else {
                    systolic.setBackground( getResources().getDrawable(R.drawable.uidqwuhia));
                }
            } else if (Float.parseFloat(systolic_s) < 89) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    systolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.guidgaa));
                } else {
                    systolic.setBackground( getResources().getDrawable(R.drawable.guidgaa));
                }
            }
            //Diastolic Pressure
            if (diastolic_s.equals("")) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    diastolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.guidwegdf));
                } else {
                    diastolic.setBackground( getResources().getDrawable(R.drawable.guidwegdf));
                }
            } else if (Float.parseFloat(diastolic_s) >= 89) {
                // Diastolic uses the same four drawables with limits of 89, 79 and 59; for
                // example, 80 falls in the 79 to under 89 band and gets gzqgwz, while 58 gets
                // guidgaa.
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    diastolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.jnkwek));
                } else {
                    diastolic.setBackground( getResources().getDrawable(R.drawable.jnkwek));
                }
            } else if (Float.parseFloat(diastolic_s) >= 79 && Float.parseFloat(diastolic_s) < 89) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    diastolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.gzqgwz));
                } else {
                    diastolic.setBackground( getResources().getDrawable(R.drawable.gzqgwz));
                }
            } else if (Float.parseFloat(diastolic_s) >= 59 && Float.parseFloat(diastolic_s) < 79) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    diastolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.uidqwuhia));
                } else {
                    diastolic.setBackground( getResources().getDrawable(R.drawable.uidqwuhia));
                }
            } else if (Float.parseFloat(diastolic_s) < 59) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    diastolic.setBackgroundDrawable( getResources().getDrawable(R.drawable.guidgaa));
                } else {
                    diastolic.setBackground( getResources().getDrawable(R.drawable.guidgaa));
                }
            }
            //Pulse
            if (pluz_s.equals("")) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    pluz.setBackgroundDrawable( getResources().getDrawable(R.drawable.guidwegdf));
                } else {
                    pluz.setBackground( getResources().getDrawable(R.drawable.guidwegdf));
                }
            } else if (Float.parseFloat(pluz_s) >= 90) {
                // Pulse has five bands with limits of 90, 70, 50 and 35; both extremes share
                // jnkwek, so 95 and 30 look the same, while 40 gets guidgaa and 60 gets uidqwuhia.
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    pluz.setBackgroundDrawable( getResources().getDrawable(R.drawable.jnkwek));
                } else {
                    pluz.setBackground( getResources().getDrawable(R.drawable.jnkwek));
                }
            } else if (Float.parseFloat(pluz_s) >= 70 && Float.parseFloat(pluz_s) < 90) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    pluz.setBackgroundDrawable( getResources().getDrawable(R.drawable.gzqgwz));
                } else {
                    pluz.setBackground( getResources().getDrawable(R.drawable.gzqgwz));
                }
            } else if (Float.parseFloat(pluz_s) >= 50 && Float.parseFloat(pluz_s) < 70) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    pluz.setBackgroundDrawable( getResources().getDrawable(R.drawable.uidqwuhia));
                } else {
                    pluz.setBackground( getResources().getDrawable(R.drawable.uidqwuhia));
                }
            } else if (Float.parseFloat(pluz_s) >= 35 && Float.parseFloat(pluz_s) < 50) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    pluz.setBackgroundDrawable( getResources().getDrawable(R.drawable.guidgaa));
                } else {
                    pluz.setBackground( getResources().getDrawable(R.drawable.guidgaa));
                }
            } else if (Float.parseFloat(pluz_s) < 35) {
                if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    pluz.setBackgroundDrawable( getResources().getDrawable(R.drawable.jnkwek));
                } else {
                    pluz.setBackground( getResources().getDrawable(R.drawable.jnkwek));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a title and message from string resources; the OK listener is empty, so the button
     * only dismisses the dialog through the builder's default behaviour.
     */
    public void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_info1title));
        builder.setMessage(getString(R.string.app_info3msg));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * On the first call, while "OTIM" is not 1, it stores 1 and shows a BigDialog; every later
     * call shows the info dialog instead.
     */
    public void nlkfwefhiwa(View v) {
        try {
            SharedPreferences pSharedPref = context.getSharedPreferences("PRA", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pSharedPref.edit();
            int OTIM = pSharedPref.getInt("OTIM", 0);
            if (OTIM != 1) {
                // commit writes synchronously before the dialog is built, so the flag is already 1
                // even if creating or showing the dialog throws.
                editor.putInt("OTIM", 1).commit();
                BigDialog introDialog = new BigDialog(this, context);
                // The transparent window background lets the dialog layout draw its own shape, and
                // the dialog cannot be closed by tapping outside it.
                introDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                introDialog.setCanceledOnTouchOutside(false);
                introDialog.show();
            } else showInfoDialog();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the same "OTIM" flag but never writes it; until nlkfwefhiwa has set it to 1, each call
     * opens the store listing, and after that it shows the info dialog.
     */
    public void hufwehufhuwa(View v) {
        try {
            SharedPreferences pSharedPref = context.getSharedPreferences("PRA", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pSharedPref.edit();
            int OTIM = pSharedPref.getInt("OTIM", 0);
            if (OTIM != 1) {
            /* rate app */
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                // Without an app that handles the market URI, resolveActivity returns null and
                // nothing opens, which avoids an ActivityNotFoundException.
                if (rate.resolveActivity(getPackageManager()) != null) {
                    context.startActivity(rate);
                }
            } else showInfoDialog();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /* Remove exiting animation */
        overridePendingTransition(R.anim.nothing, R.anim.nothing);
        try {
            // Comparing with lastActivity runs reportScreen once per change of activity, not on every
            // resume. Any exception here is swallowed.
            if (Container.reportUrl.equals("")) return;
            // The key is the simple class name, so leaving and returning to this same activity
            // without another activity reporting in between sends no new report.
            if (!Container.lastActivity.equals(getClass().getSimpleName())) {
                Container.lastActivity = getClass().getSimpleName();
                Container.reportScreen(Container.lastActivity);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        // Only delegates to the superclass; no ad or preference state is paused here.
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The return interstitial is requested before super.onBackPressed finishes the activity,
        // while it is still available to the Ads helper.
        Ads.showReturnInterstitial(AnalyzeActivity.this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The banner is released before super.onDestroy tears the activity down.
        Ads.destroyBanner(AnalyzeActivity.this);
        super.onDestroy();
    }
}
