/*
 * Sets up the game activity: after the engine's own onCreate it hands itself to the script bridge
 * and the image picker, starts the install referrer fetch and attribution, and keeps the bridge's
 * signal level current. Results of started activities and permission requests reach the engine
 * first and then go on to the image picker.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.appsflyer.onelink.AppsFlyerAgent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.veltelin.InstallReferrerFetcher;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 启动页: joins the bridges to the engine's activity and starts the referrer and attribution
 * reads.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The engine's setup runs first, so it is done before the bridges and fetchers use this
        // activity.
        super.onCreate(savedInstanceState);
        TSJavaBridge.getInstance().init(this);
        ImagePicker.getInstance().init(this);
        InstallReferrerFetcher.fetchReferrer(this);
        AppsFlyerAgent.init(this);

        // 移动网络信号强度 0 到 4, getSingnalLevel 读取
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Each signal change overwrites the bridge's static level; until the first callback the
        // field keeps whatever value it started with.
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                TSJavaBridge.singnalLevel = signalStrength.getLevel();
            }
        }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImagePicker.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 广告 id
     */
    public static String GetId() {
        return AdvertisingIdClient.getAdvertisingIdInfo(getContext()).getId();
    }
}
