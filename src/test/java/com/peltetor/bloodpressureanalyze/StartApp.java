package com.peltetor.bloodpressureanalyze;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ConfigServer;

// Starts the app in Robolectric, its host here, with the config stand-in running:
// mvn -q test -Dtest=StartApp [-Dscanner=0]. Not one of the tests: `mvn test` leaves it out.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer service = ConfigServer.start(System.getProperty("scanner", "1"), System.out);
        try {
            Intent opened = shadowOf(AppTest.launch()).getNextStartedActivity();
            Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
            AppTest.awaitConfig();
            Thread.sleep(500);
            System.out.println("Screen opened: " + Container.currentActivity.getClass().getSimpleName());
            printButtons(Container.currentActivity.getWindow().getDecorView());
        } finally {
            service.stop(0);
        }
    }

    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
