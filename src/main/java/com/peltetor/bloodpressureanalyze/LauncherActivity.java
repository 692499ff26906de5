package com.peltetor.bloodpressureanalyze;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new InitializeOptions().start(this);
        startActivity(new Intent(this, FrameworkAfterActivity.class));
        finish();
    }
}
