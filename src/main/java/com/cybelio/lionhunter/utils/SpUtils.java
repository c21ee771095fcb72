package com.cybelio.lionhunter.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in SharedPreferences. init must run before any screen reads userInfo.
 */
public class SpUtils {
    public static UserInfo userInfo = new UserInfo();
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        userInfo.phone = sp.getString("phone", "");
        userInfo.token = sp.getString("token", "");
        userInfo.lastTime = sp.getLong("lastTime", 0);
    }

    public static class UserInfo {
        public String phone = "";
        public String token = "";
        public long lastTime;
        // A paid membership: nothing in the app grants it, so it stays false.
        public boolean vip;

        public void save() {
            sp.edit()
                    .putString("phone", phone)
                    .putString("token", token)
                    .putLong("lastTime", lastTime)
                    .apply();
        }
    }
}
