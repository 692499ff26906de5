package com.peltetor.bloodpressureanalyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.ConfigServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Container.scannerMode = false;
        Container.soundOff = false;
        Container.scanSound = null;
        Container.currentActivity = null;
        Container.reportUrl = "";
        Container.lastActivity = "";
    }

    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<View> withText(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void click(Activity screen, int text) {
        withText(screen, text).get(0).performClick();
    }

    private static int background(Activity screen, int field) {
        return shadowOf(screen.findViewById(field).getBackground()).getCreatedFromResId();
    }

    // Waits for the config service's answer and runs what Container.loadConfig posts to the UI thread.
    static void awaitConfig() throws InterruptedException {
        for (int i = 0; i < 250 && Container.reportUrl.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launcherStartsTheAppAndOpensMainMenu() {
        Activity launcher = launch();
        assertEquals(FrameworkAfterActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
        assertEquals(36, app.getSharedPreferences(app.getPackageName(), 0).getString("uk_str", "").length());
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("enableAutoInterstitial")));
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        FrameworkAfterActivity menu = open(FrameworkAfterActivity.class);
        assertTrue(withText(menu, R.string.hudqhuaia).isEmpty());
        menu.findViewById(R.id.btn_main_converter).performClick();
        assertEquals(AnalyzeActivity.class.getName(), next(menu));

        Container.scannerMode = true;
        menu = open(FrameworkAfterActivity.class);
        click(menu, R.string.hudqhuaia);
        assertEquals(FailTwoActivity.class.getName(), next(menu));
    }

    @Test
    public void scannerIntroOpensScanOrAnalyzeByMode() {
        for (boolean scanner : new boolean[] {true, false}) {
            Container.scannerMode = scanner;
            FailTwoActivity intro = open(FailTwoActivity.class);
            click(intro, R.string.start);
            assertEquals((scanner ? FailActivity.class : AnalyzeActivity.class).getName(), next(intro));
        }
    }

    @Test
    public void configServiceSwitchesScannerModeBothWays() throws Exception {
        HttpServer service = ConfigServer.start("1", new PrintStream(new ByteArrayOutputStream()));
        try {
            Robolectric.buildActivity(FrameworkAfterActivity.class, shadowOf(launch()).getNextStartedActivity()).setup();
            awaitConfig();
            assertEquals(1, withText(Container.currentActivity, R.string.hudqhuaia).size());
        } finally {
            service.stop(0);
        }
        service = ConfigServer.start("0", new PrintStream(new ByteArrayOutputStream()));
        try {
            Container.reportUrl = "";
            launch();
            awaitConfig();
            assertFalse(Container.scannerMode);
            assertTrue(withText(Container.currentActivity, R.string.hudqhuaia).isEmpty());
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void eachChangeOfScreenIsReportedOnce() throws Exception {
        ByteArrayOutputStream reports = new ByteArrayOutputStream();
        HttpServer service = ConfigServer.start("1", new PrintStream(reports, true));
        try {
            Robolectric.buildActivity(FrameworkAfterActivity.class, shadowOf(launch()).getNextStartedActivity()).setup();
            awaitConfig();
            awaitReport(reports, "FrameworkAfterActivity");
            Robolectric.buildActivity(FailTwoActivity.class).setup().pause().resume();
            awaitReport(reports, "FailTwoActivity");
            open(FailActivity.class);
            awaitReport(reports, "FailActivity");
            assertEquals("screen: FrameworkAfterActivity\nscreen: FailTwoActivity\nscreen: FailActivity\n", reports.toString());
        } finally {
            service.stop(0);
        }
    }

    private static void awaitReport(ByteArrayOutputStream reports, String screen) throws InterruptedException {
        for (int i = 0; i < 250 && !reports.toString().contains(screen + "\n"); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void eachScreenShowsAndReleasesItsBannerAndAsksReturnAdOnBack() {
        for (Class<? extends Activity> screen : Arrays.asList(FrameworkAfterActivity.class, AnalyzeActivity.class,
                FailTwoActivity.class, FailActivity.class)) {
            ShadowLog.reset();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            View banner = controller.get().getWindow().getDecorView().findViewWithTag("banner");
            assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
            controller.get().onBackPressed();
            assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.startsWith("onBackPressed")));
            controller.pause().stop().destroy();
            assertNull(banner.getParent());
        }
    }

    // Each row: systolic, diastolic, pulse and the background that each of them gets.
    @Test
    public void checkColoursEachFieldByItsRangeOnBothScreens() {
        int high = R.drawable.jnkwek, raised = R.drawable.gzqgwz, normal = R.drawable.uidqwuhia, low = R.drawable.guidgaa,
                empty = R.drawable.guidwegdf;
        Object[][] rows = {
            {"139", "89", "90", high, high, high},
            {"138.9", "88.9", "89.9", raised, raised, raised},
            {"119", "79", "70", raised, raised, raised},
            {"118.9", "78.9", "69.9", normal, normal, normal},
            {"89", "59", "50", normal, normal, normal},
            {"88.9", "58.9", "49.9", low, low, low},
            {"", "", "35", empty, empty, low},
            {"", "", "34.9", empty, empty, high},
        };
        for (Activity screen : new Activity[] {open(AnalyzeActivity.class), open(FailActivity.class)}) {
            int[] fields = {R.id.fwefa, R.id.fgwerfa, R.id.fewfda};
            for (Object[] row : rows) {
                for (int i = 0; i < 3; i++) {
                    ((EditText) screen.findViewById(fields[i])).setText((String) row[i]);
                }
                click(screen, R.string.check);
                for (int i = 0; i < 3; i++) {
                    assertEquals(Arrays.toString(row), row[i + 3], background(screen, fields[i]));
                }
            }
        }
    }

    @Test
    public void infoShowsBigDialogFirstThenInfoDialog() {
        AnalyzeActivity screen = open(AnalyzeActivity.class);
        click(screen, R.string.info);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BigDialog);
        assertEquals(1, screen.getSharedPreferences("PRA", 0).getInt("OTIM", 0));
        click(screen, R.string.info);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void rateOpensStoreUntilInfoWasSeenThenShowsInfoDialog() {
        AnalyzeActivity screen = open(AnalyzeActivity.class);
        Uri page = Uri.parse("market://details?id=" + screen.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        click(screen, R.string.rate);
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getData());

        click(screen, R.string.info);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getData());

        click(screen, R.string.rate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private FailActivity scanner() {
        Container.scannerMode = true;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.hdiuaa),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        return open(FailActivity.class);
    }

    private static FailActivity restarted(Activity old) {
        assertTrue(old.isFinishing());
        return Robolectric.buildActivity(FailActivity.class, shadowOf(old).getNextStartedActivity()).setup().get();
    }

    private static void pressPad(Activity screen) {
        screen.findViewById(R.id.fgwernjia).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void holdingThePadScansAndShowsSimulatedReadings() {
        FailActivity scan = scanner();
        pressPad(scan);
        ImageView pad = scan.findViewById(R.id.fgwernjia);
        assertEquals(R.drawable.jkndas, shadowOf(pad.getDrawable()).getCreatedFromResId());
        assertTrue(Container.scanSound.sound.isPlaying());
        assertTrue(vibrating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(scan.findViewById(R.id.fewjnhfa).getY() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(scan.getString(R.string.app_aaa), ShadowToast.getTextOfLatestToast());

        FailActivity shown = restarted(scan);
        int[][] ranges = {{R.id.fwenjifa, 123, 133}, {R.id.fwenja, 72, 82}, {R.id.gerhhua, 65, 75}};
        for (int[] range : ranges) {
            int reading = Integer.parseInt(((TextView) shown.findViewById(range[0])).getText().toString());
            assertTrue(reading + " in " + Arrays.toString(range), reading >= range[1] && reading <= range[2]);
        }
    }

    @Test
    public void soundToggleShowsMutedIconAndSilencesTheScan() {
        FailActivity scan = scanner();
        scan.findViewById(R.id.fwewea).performClick();
        FailActivity muted = restarted(scan);
        ImageView icon = muted.findViewById(R.id.fwewea);
        assertEquals(R.drawable.huiqhwiuea, shadowOf(icon.getDrawable()).getCreatedFromResId());
        pressPad(muted);
        assertFalse(Container.scanSound.sound.isPlaying());
        assertFalse(vibrating());
    }

    // Key "ffffff": each arc covers 48 of its sixth's 60 degrees, so 24 degrees is drawn and 54 is the gap.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storedKeyIsDrawnAsRings() {
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("uk_str", "ffffff-key").commit();
        View rings = open(FailActivity.class).findViewById(R.id.eqwewqeq);
        assertEquals(View.VISIBLE, rings.getVisibility());
        Bitmap drawn = ((BitmapDrawable) rings.getBackground()).getBitmap();
        assertTrue(drawn.getPixel(750 + (int) (700 * Math.cos(Math.toRadians(24))), 750 + (int) (700 * Math.sin(Math.toRadians(24)))) != 0);
        assertEquals(0, drawn.getPixel(750 + (int) (700 * Math.cos(Math.toRadians(54))), 750 + (int) (700 * Math.sin(Math.toRadians(54)))));
    }

    @Test
    public void arcsStartInTheirSixthAndGrowWithHexValueShortOfIt() {
        List<CircleInformation> arcs = new Circle().getAngleList("0zf");
        assertEquals(2, arcs.size());
        assertEquals(0f, arcs.get(0).startAngle, 0f);
        assertEquals(120f, arcs.get(1).startAngle, 0f);
        assertTrue(arcs.get(0).sweep > 0 && arcs.get(0).sweep < arcs.get(1).sweep && arcs.get(1).sweep < 60);
    }
}
