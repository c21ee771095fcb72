package com.cybelio.lionhunter;

import android.app.Application;

import com.cybelio.lionhunter.utils.HttpUtils;
import com.cybelio.lionhunter.utils.SpUtils;

/**
 * Loads the signed-in user and the server's address before any screen reads them.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.init(this);
        HttpUtils.server = getString(R.string.server_url);
    }
}
