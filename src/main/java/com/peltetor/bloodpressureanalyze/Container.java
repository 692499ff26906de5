package com.peltetor.bloodpressureanalyze;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class Container {
    public static boolean soundCreated = false;
    public static boolean scannerMode = false;
    public static boolean soundOff = false;
    public static SoundP scanSound;
    public static Activity currentActivity;
    public static String reportUrl = "";
    public static String lastActivity = "";
    public static int systolic, diastolic, pulse;

    // Stores the unique key once, then asks the config service (R.string.config_url) for the
    // scanner mode and the report address. The five values are sent as they are.
    public static void loadConfig(Activity activity, final String a, final String b, final String c, final String d, final String e) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getString("uk_str", null) == null) {
            prefs.edit().putString("uk_str", UUID.randomUUID().toString()).apply();
        }
        final String url = activity.getString(R.string.config_url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    final String[] config = post(url, a + "\n" + b + "\n" + c + "\n" + d + "\n" + e).split("\n");
                    main.post(new Runnable() {
                        public void run() {
                            reportUrl = config.length > 1 ? config[1].trim() : "";
                            boolean scanner = config[0].trim().equals("1");
                            if (scanner != scannerMode) {
                                scannerMode = scanner;
                                // The screen on show is built again so that it shows the new mode.
                                if (currentActivity != null) {
                                    currentActivity.recreate();
                                }
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    // Text that is not a number, such as a lone ".", counts as an empty field.
    public static String number(String text) {
        try {
            Float.parseFloat(text);
            return text;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static void reportScreen(final String screen) {
        final String url = reportUrl;
        new Thread(new Runnable() {
            public void run() {
                try {
                    post(url, screen);
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder answer = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                answer.append(line).append('\n');
            }
            in.close();
            return answer.toString();
        } finally {
            connection.disconnect();
        }
    }
}
