/*
 * Turns the Play install referrer's query parameters into conversion data for the listener set by
 * init, which must run before start.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AppsFlyer attribution SDK. Events go to the log, and start() answers as the
 * attribution server does for a Play install: the install referrer's query parameters.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib instance;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /**
     * An id made on first use and kept for the install.
     */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        if (!preferences.contains("uid")) {
            preferences.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
        return preferences.getString("uid", null);
    }

    /**
     * The dev key is ignored, unlike the real SDK.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Only logged here; the real SDK sends events to its servers.
        Log.d(TAG, "logEvent: " + eventName + " " + eventValues);
    }

    public void start(Context context) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                String referrer = null;
                try {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        referrer = client.getInstallReferrer().getInstallReferrer();
                    }
                } catch (RemoteException e) {
                    Log.e(TAG, "install referrer", e);
                }
                client.endConnection();
                if (TextUtils.isEmpty(referrer)) {
                    conversionListener.onConversionDataFail("no install referrer: " + responseCode);
                    return;
                }
                Uri query = Uri.parse("?" + referrer);
                Map<String, Object> conversionData = new HashMap<String, Object>();
                for (String name : query.getQueryParameterNames()) {
                    conversionData.put(name, query.getQueryParameter(name));
                }
                conversionListener.onConversionDataSuccess(conversionData);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
