/*
 * Starts the attribution library and passes game events and invite links to it. init must run
 * first: it keeps the application context that report later passes to the library, and its
 * conversion listener saves the inviter's pid and referrerCode into the referrer_file preferences
 * for later reads. report turns a JSON object string into event values, and referrerLink rebuilds
 * the invite link in AppsFlyerConstants that shares append.
 */
package com.appsflyer.onelink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.common.storage.ReferrerStorage;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsFlyerAgent {
    private static final String TAG = "AppsFlyerAgent";
    /**
     * Placeholder: the real key is set for a release build.
     */
    private static final String AF_DEV_KEY = "AF_DEV_KEY";

    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept rather than the passed activity, since it lives for the
        // whole process in this static field.
        context = ctx.getApplicationContext();
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // 保存邀请人信息, getPid 与 getReferrerCode 读取
                Map<String, String> referrerData = new HashMap<String, String>();
                for (String key : new String[]{"pid", "referrerCode"}) {
                    // Only keys that come with a non-null value are written, so a missing key
                    // leaves any earlier saved value in place; for example pid=friend_invite with
                    // no referrerCode writes just pid.
                    if (conversionData.get(key) != null) {
                        referrerData.put(key, String.valueOf(conversionData.get(key)));
                    }
                }
                ReferrerStorage.saveData(context, "referrer_file", referrerData);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(TAG, "onConversionDataFail: " + errorMessage);
            }
        }, context);
        AppsFlyerLib.getInstance().start(context);
    }

    /**
     * eventData is a JSON object whose keys and values become the event values; "" gives none.
     */
    public static void report(String eventName, String eventData) throws JSONException {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        // An empty string gives an empty map and a null eventData throws here; text that is not a
        // JSON object makes the JSONObject constructor throw before any event is logged.
        if (!eventData.equals("")) {
            JSONObject jsonObject = new JSONObject(eventData);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String eventKey = iterator.next();
                eventValues.put(eventKey, jsonObject.get(eventKey));
            }
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }

    public static void referrerLink(String code, String pid) {
        AppsFlyerConstants.afOnelink = Uri.parse(AppsFlyerConstants.afOnelinkBase).buildUpon()
                .appendQueryParameter("pid", pid)
                .appendQueryParameter("referrerCode", code)
                .build().toString();
    }
}
