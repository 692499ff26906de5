// Stand-in for the StartApp ad SDK's banner: an empty view that shows no ad and logs its creation.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
        Log.i("Banner", "banner for " + activity.getClass().getSimpleName());
    }
}
