/*
 * Shows a blood-pressure screen that works in one of two ways, chosen by Container.scannerMode
 * when the screen is created. In scanner mode, holding the press image starts moveRunnable on the
 * shared handler. It slides the moving image down one pixel every 20 ms while a looping sound
 * plays. Releasing early stops and resets the slide. Reaching the bottom fills Container with
 * random pulse, diastolic and systolic values and restarts the activity, so onCreate prints them.
 * Otherwise the manual input views stay, and ifewihwehia colors each typed value by band; any
 * saved "uk_str" value is drawn as arcs into a background bitmap.
 */
package com.peltetor.bloodpressureanalyze;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

public class FailActivity extends AppCompatActivity {
    private Vibrator vibrator;
    private Context context;
    /**
     * The Y positions and initialized are static, so they outlive a single instance; onCreate
     * resets initialized so each new instance captures its own start and target on its first
     * press.
     */
    private static int currentY = 0;
    private static int targetY = 0;
    private static int bottomY = 0;
    private static int startY = 0;
    private ImageView movingImage;
    private ImageView pressImage;
    private static boolean initialized = false;

    private Typeface typeface;

    /**
     * One Handler shared by all instances, created when the class loads; onDestroy removes
     * moveRunnable from it so a pending step never touches the views of a finished instance.
     */
    private static final Handler handler = new Handler();

    /**
     * Attached to the press image only in scanner mode. Forwarding the event to v.onTouchEvent
     * keeps the view's own handling, and returning true keeps the rest of the gesture coming, so
     * ACTION_UP is delivered here.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling before the bottom is reached aborts the scan, so no values
                // are produced.
                handler.removeCallbacks(moveRunnable);
                pressImage.setImageResource(R.drawable.ugidqwgua); // Trạng thái mặc định
                movingImage.setVisibility(View.INVISIBLE); // Ẩn ảnh khi bỏ nút
                // startY is the layout top captured on the first press of this instance, so the
                // image returns to where the slide began.
                movingImage.setY(startY); // Reset vị trí ảnh
                try {
                    // The shared sound is created lazily if it does not exist yet; any failure is
                    // ignored so the touch handling still works, just silently.
                    if (Container.scanSound==null){Container.scanSound=new SoundP(R.raw.hdiuaa,context);}
                    if (!Container.soundOff) {
                        Container.scanSound.stopPlaying();
                    }
                } catch (Exception ignored) {}
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressImage.setImageResource(R.drawable.jkndas); // Trạng thái đang nhấn
                movingImage.setVisibility(View.VISIBLE); // Hiện ảnh khi nhấn nút

                // getTop is the layout position and ignores setY, so every new press restarts the
                // slide from the top rather than from where the last press stopped.
                currentY = movingImage.getTop();
                // The target is where the moving image's bottom meets the press image's bottom;
                // e.g. a press image bottom of 800 and a moving image height of 40 give 760.
                bottomY = pressImage.getBottom() - movingImage.getHeight();

                // Only the first press of an instance fixes targetY and startY; later presses
                // reuse them.
                if (!initialized) {
                    targetY = bottomY;
                    initialized = true;
                    startY = currentY;
                }

                // The first step runs after 1 ms, and moveRunnable then reschedules itself every
                // 20 ms until it ends.
                handler.postDelayed(moveRunnable, 1);
                try {
                    if (Container.scanSound==null){Container.scanSound=new SoundP(R.raw.hdiuaa,context);}
                    if (!Container.soundOff) {
                        Container.scanSound.playNote();
                    }
                } catch (Exception ignored) {}
                // Vibration follows the sound switch too, so with sound off a press gives no buzz.
                if (!Container.soundOff) {
                    vibrator.vibrate(100);
                }
            }
            return true;
        }
    };

    /**
     * Each run advances currentY by one pixel; at 20 ms per step, a 300 pixel travel takes about
     * six seconds of holding.
     */
    private final Runnable moveRunnable = new Runnable() {
        @Override
        public void run() {
            currentY += 1;
            // Uses >= so a target at or above the start ends the scan on the very first step.
            if (currentY >= targetY) {
                if (!Container.soundOff) {
                    vibrator.vibrate(100);
                }
                try {
                    if (Container.scanSound==null){Container.scanSound=new SoundP(R.raw.hdiuaa,context);}
                    if (!Container.soundOff) {
                        Container.scanSound.stopPlaying();
                    }
                } catch (Exception ignored) {}
                if (Container.scannerMode){
                    // Math.round(Math.random() * 1000) gives 0 to 1000, and the long division by
                    // 100 truncates that to 0 to 10. So pulse is 65 to 75, diastolic 72 to 82 and
                    // systolic 123 to 133; e.g. a random 0.437 gives 437, then 4, so the pulse is
                    // 69. These are random values, not measurements.
                    Container.pulse = (int) (Math.round(Math.random() * 1000) / 100L) + 65;
                    Container.diastolic = (int) (Math.round(Math.random() * 1000) / 100L) + 72;
                    Container.systolic = (int) (Math.round(Math.random() * 1000) / 100L) + 123;
                }
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.app_aaa), Toast.LENGTH_SHORT).show();
                // Finishing and starting the same intent recreates the activity, so onCreate runs
                // again and shows the new Container values; since this branch does not reschedule,
                // the loop ends here.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            } else {
                // setY moves the image by translation and leaves its layout top unchanged.
                movingImage.setY(currentY);
                handler.postDelayed(this, 20);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView; the bar is then hidden at once.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_fail);
        context=this;

        // The ad SDK is initialized and this activity recorded in Container before the
        // interstitial and banner are requested.
        AudienceNetworkAds.initialize(this);
        Container.currentActivity=this;
        Ads.showInterstitial(this);
        Ads.showBanner(this);

        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String restoredText = prefs.getString("uk_str", null);
        if (restoredText != null) {
            // Only the first six characters are used; a stored value shorter than six would throw
            // here.
            restoredText=restoredText.substring(0,6);

            int size = 1500;
            // A 1500 by 1500 ARGB bitmap takes about 9 MB at four bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.colordqwa)); // hoặc màu tuỳ chọn
            paint.setStrokeWidth(20);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setDither(true);

            // The 50 pixel inset keeps the 20 pixel stroke, which is centered on the oval's edge,
            // inside the bitmap.
            RectF rect = new RectF(50, 50, size - 50, size - 50);

            // Vẽ các vòng dựa vào danh sách đoạn hở
            Circle circle = new Circle();
            for (CircleInformation seg : circle.getAngleList(restoredText)) {
                // Each segment is drawn as an open arc (useCenter false), with startAngle and
                // sweep in degrees as drawArc expects.
                canvas.drawArc(rect, seg.startAngle, seg.sweep, false, paint);
            }

            // Gán bitmap vào ImageView chính hoặc ảnh nền
            ImageView imageView = findViewById(R.id.eqwewqeq);
            imageView.setBackground(new BitmapDrawable(getResources(), bitmap));
            imageView.setVisibility(View.VISIBLE);
        }

        // Reset so the first touch on this instance recaptures startY and targetY from the new
        // layout.
        initialized=false;
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        pressImage = findViewById(R.id.fgwernjia);
        movingImage = findViewById(R.id.fewjnhfa);

        ImageView soundToggleImage = findViewById(R.id.fwewea);
        // The icon mirrors Container.soundOff, which hudqwhudhuiwa flips before recreating the
        // activity.
        if (Container.soundOff){soundToggleImage.setImageResource(R.drawable.huiqhwiuea);}else {soundToggleImage.setImageResource(R.drawable.uihfweui);}
        TextView txvR = findViewById(R.id.fwenjifa);
        TextView txvE = findViewById(R.id.fwenja);
        TextView txvY = findViewById(R.id.gerhhua);
        TextView desc1 = findViewById(R.id.gwregwgwa);
        LinearLayout inputLayout=findViewById(R.id.gewrkjjga);
        EditText et=findViewById(R.id.fewfda);
        // Scanner mode swaps the manual input views for the press image, the sound toggle and the
        // result area; outside it the layout's own visibility stays as declared.
        if (Container.scannerMode){
            soundToggleImage.setVisibility(View.VISIBLE);
            pressImage.setOnTouchListener(touchListener);
            Button checkButton = findViewById(R.id.gwregwa);
            TextView txv8 = findViewById(R.id.gwehrugha);
            ImageView extraImage = findViewById(R.id.fwehjha);
            RelativeLayout resultLayout=findViewById(R.id.gerehria);
            inputLayout.setVisibility(View.GONE);
            et.setVisibility(View.GONE);
            desc1.setVisibility(View.GONE);
            checkButton.setVisibility(View.GONE);
            pressImage.setVisibility(View.VISIBLE);
            movingImage.setVisibility(View.INVISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            txv8.setVisibility(View.VISIBLE);
            extraImage.setVisibility(View.VISIBLE);
            LinearLayout rzq=findViewById(R.id.rzq);
            LinearLayout rzqa=findViewById(R.id.rzqa);
            rzq.setVisibility(View.GONE);
            rzqa.setVisibility(View.GONE);
            // If the font asset cannot be loaded, typeface stays null; each setTypeface is guarded
            // separately so one failure does not skip the rest.
            try{typeface = Typeface.createFromAsset(getAssets(), "fonts/fweifw.otf");} catch (Exception ignored) {}
            try{txvR.setTypeface(typeface);} catch (Exception ignored) {}
            try{txvE.setTypeface(typeface);} catch (Exception ignored) {}
            try{txvY.setTypeface(typeface);} catch (Exception ignored) {}
            // Bpressure
            txvE.setText(String.valueOf(Container.diastolic));
            txvR.setText(String.valueOf(Container.systolic));
            txvY.setText(String.valueOf(Container.pulse));
        }
    }
    /**
     * Colors each of the three input fields by value band and is called from the layout with the
     * clicked view. Empty text gets the guidwegdf background. Any exception, such as unparseable
     * text, is swallowed and leaves the fields not yet handled unchanged.
     */
    public void ifewihwehia(View view) {
        try {
            int androidOS = Build.VERSION.SDK_INT;
            EditText systolicInput = findViewById(R.id.fwefa);
            EditText diastolicInput = findViewById(R.id.fgwerfa);
            EditText pulseInput = findViewById(R.id.fewfda);
            String systolic = Container.number(systolicInput.getText().toString());
            String diastolic = Container.number(diastolicInput.getText().toString());
            String pulse = Container.number(pulseInput.getText().toString());

            // Huyết Áp Tâm Thu

            if (systolic.equals("")) {
                // setBackground exists only from API 16, so older systems use
                // setBackgroundDrawable.
                if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                    systolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.guidwegdf));
                } else {
                    systolicInput.setBackground(getResources().getDrawable(R.drawable.guidwegdf));
                }
            } else {
                // Systolic bands are 139 and up, 119 to under 139, 89 to under 119, and below 89;
                // e.g. 125 falls in the second band and gets gzqgwz.
                if (Float.parseFloat(systolic)>=139){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        systolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.jnkwek)); // >=139 R Big 5
                    } else {
                        systolicInput.setBackground(getResources().getDrawable(R.drawable.jnkwek));
                    }
                }else if (Float.parseFloat(systolic)>=119 && Float.parseFloat(systolic)<139){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        systolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.gzqgwz)); // 119 R Big 4
                    } else {
                        systolicInput.setBackground(getResources().getDrawable(R.drawable.gzqgwz));
                    }
                }else if (Float.parseFloat(systolic)>=89 && Float.parseFloat(systolic)<119){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        systolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.uidqwuhia)); // 89/ OKE
                    } else {
                        systolicInput.setBackground(getResources().getDrawable(R.drawable.uidqwuhia));
                    }
                }else if (Float.parseFloat(systolic)<89){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        systolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.guidgaa)); // <89
                    } else {
                        systolicInput.setBackground(getResources().getDrawable(R.drawable.guidgaa));
                    }
                }
            }
            // Huyết Áp Tâm Trương

            if (diastolic.equals("")) {
                if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                    diastolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.guidwegdf));
                } else {
                    diastolicInput.setBackground(getResources().getDrawable(R.drawable.guidwegdf));
                }
            } else {

                // Diastolic bands are 89 and up, 79 to under 89, 59 to under 79, and below 59;
                // e.g. 80 gets gzqgwz.
                if (Float.parseFloat(diastolic)>=89){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        diastolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.jnkwek)); // >=89 R Big 5
                    } else {
                        diastolicInput.setBackground(getResources().getDrawable(R.drawable.jnkwek));
                    }
                }else if (Float.parseFloat(diastolic)>=79 && Float.parseFloat(diastolic)<89){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        diastolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.gzqgwz)); // 79 R Big 4
                    } else {
                        diastolicInput.setBackground(getResources().getDrawable(R.drawable.gzqgwz));
                    }
                }else if (Float.parseFloat(diastolic)>=59 && Float.parseFloat(diastolic)<79){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        diastolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.uidqwuhia)); // 59/ OKE
                    } else {
                        diastolicInput.setBackground(getResources().getDrawable(R.drawable.uidqwuhia));
                    }
                }else if (Float.parseFloat(diastolic)<59){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        diastolicInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.guidgaa)); // <59
                    } else {
                        diastolicInput.setBackground(getResources().getDrawable(R.drawable.guidgaa));
                    }
                }

            }
            // Nhịp Tim

            if (pulse.equals("")) {
                if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                    pulseInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.guidwegdf));
                } else {
                    pulseInput.setBackground(getResources().getDrawable(R.drawable.guidwegdf));
                }
            } else {

                // Pulse uses five bands: 90 and up, 70 to under 90, 50 to under 70, 35 to under
                // 50, and below 35.
                if (Float.parseFloat(pulse)>=90){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        pulseInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.jnkwek));
                    } else {
                        pulseInput.setBackground(getResources().getDrawable(R.drawable.jnkwek));
                    }
                }else if (Float.parseFloat(pulse)>=70 && Float.parseFloat(pulse)<90){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        pulseInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.gzqgwz));
                    } else {
                        pulseInput.setBackground(getResources().getDrawable(R.drawable.gzqgwz));
                    }
                }else if (Float.parseFloat(pulse)>=50 && Float.parseFloat(pulse)<70){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        pulseInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.uidqwuhia));
                    } else {
                        pulseInput.setBackground(getResources().getDrawable(R.drawable.uidqwuhia));
                    }
                }else if (Float.parseFloat(pulse)>=35 && Float.parseFloat(pulse)<50){
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        pulseInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.guidgaa));
                    } else {
                        pulseInput.setBackground(getResources().getDrawable(R.drawable.guidgaa));
                    }
                }else if (Float.parseFloat(pulse)<35){
                    // Below 35 reuses jnkwek, the same background as 90 and up, so e.g. 30 and 120
                    // are colored alike.
                    if (androidOS < Build.VERSION_CODES.JELLY_BEAN) {
                        pulseInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.jnkwek));
                    } else {
                        pulseInput.setBackground(getResources().getDrawable(R.drawable.jnkwek));
                    }
                }

            }
        }catch (Exception e){}
    }
    /**
     * The OK listener is empty, so the button only dismisses the dialog.
     */
    public void showInfoDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(FailActivity.this);
        dialog.setTitle(getString(R.string.app_info1title));
        dialog.setMessage(getString(R.string.app_info3msg));
        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        }).show();
    }public void hudqwhudhuiwa(View v) {
        // Flips the global sound switch, which also gates vibration, then recreates the activity
        // so onCreate redraws the toggle icon.
        Container.soundOff = !Container.soundOff;
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
    public void nlkfwefhiwa(View view) {
        try{
            // OTIM in the PRA preferences marks that the intro was shown. The first call writes 1
            // with commit, which is synchronous, and shows BigDialog; every later call shows the
            // info dialog instead.
            SharedPreferences prfs = context.getSharedPreferences("PRA", MODE_PRIVATE);
            SharedPreferences.Editor editr = prfs.edit();
            int introState = prfs.getInt("OTIM", 0);
            if (introState != 1) {
                editr.putInt("OTIM", 1).commit();
                BigDialog introDialog = new BigDialog(FailActivity.this, context);
                // A transparent window background lets the dialog's own layout set its look, and
                // outside touches do not close it.
                introDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                introDialog.setCanceledOnTouchOutside(false);
                introDialog.show();
            } else {
                showInfoDialog();
            }
        }catch (Exception e){}
    }public void hufwehufhuwa(View view) {
        try{
            // Reads the same OTIM flag without writing it: until nlkfwefhiwa has set it, this
            // opens the app's store page, and afterwards it shows the info dialog.
            SharedPreferences prfs = context.getSharedPreferences("PRA", MODE_PRIVATE);
            SharedPreferences.Editor editr = prfs.edit();
            int introState = prfs.getInt("OTIM", 0);
            if (introState != 1) {
                Intent  intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                // The check skips devices with no app for market links, where startActivity would
                // throw.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else {
                showInfoDialog();
            }
        }catch (Exception e){}
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both transitions use the nothing animation, so recreating the activity after a scan or a
        // sound toggle does not animate.
        overridePendingTransition(R.anim.nothing, R.anim.nothing);
        try {
            // The screen is reported only when a report URL is set and the last reported screen
            // differs, so repeated resumes or recreations of this activity report it once;
            // exceptions such as a null URL are ignored.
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
        // The return interstitial is requested before super, while the activity is still alive.
        Ads.showReturnInterstitial(this);
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Removes any pending scan step so it cannot run after the views are gone.
        handler.removeCallbacks(moveRunnable);
        Ads.destroyBanner(this);
        super.onDestroy();
    }
}
