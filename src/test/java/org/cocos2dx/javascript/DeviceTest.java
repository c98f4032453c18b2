/*
 * Checks the device readings and controls that the script bridge offers on a started activity:
 * battery text, network type and signal rank, clipboard copy, orientation requests, the fullscreen
 * flag, and the channel id and version. setUp starts a new activity for each test, and system
 * services are set up through Robolectric shadows before each bridge call.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void batteryStatusGivesLevelScaleAndState() {
        // Battery info joins level, scale and a state text with underscores; level 80 of scale 100
        // while charging gives 80_100_ and the charging text, and the full state changes only the
        // text.
        assertEquals("80_100_[正在充电]", batteryStatus(BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals("80_100_[已经充满]", batteryStatus(BatteryManager.BATTERY_STATUS_FULL));
    }

    private String batteryStatus(int status) {
        // A sticky broadcast stays stored after it is sent, so a later read of the battery state
        // still finds it.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        return TSJavaBridge.getBatteryStatusInfo();
    }

    @Test
    public void networkInfoGivesTypeAndSignalRank() {
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE);
        // Setting the signal strength reaches the listener AppActivity registered, which stores
        // level 3 for the bridge, so mobile then reads as 1_3.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSignalStrength(new SignalStrength() {
            @Override
            public int getLevel() {
                return 3;
            }
        });
        assertEquals("1_3", TSJavaBridge.getNetWorkInfo());

        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi the type is 2 and the rank comes from the RSSI: the test expects 3 at -65 dBm
        // and 4 at -45 dBm.
        assertEquals("2_3", wifiNetWorkInfo(-65));
        assertEquals("2_4", wifiNetWorkInfo(-45));

        setActiveNetwork(ConnectivityManager.TYPE_ETHERNET);
        // Another connected type, here ethernet, reads -1 with rank 1, and no active network at
        // all reads -1_0.
        assertEquals("-1_1", TSJavaBridge.getNetWorkInfo());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("-1_0", TSJavaBridge.getNetWorkInfo());
    }

    private void setActiveNetwork(int type) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
    }

    private String wifiNetWorkInfo(int rssi) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setRssi(rssi);
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        return TSJavaBridge.getNetWorkInfo();
    }

    @Test
    public void copyUserIdFillsClipboard() {
        TSJavaBridge.copyUserId("12345");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orientationFollowsRequests() {
        TSJavaBridge.changeOrientationH(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        TSJavaBridge.changeOrientationH(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The frame call takes JSON with isLandscape 1 or 0 and sets the sensor orientations,
        // unlike changeOrientationH, which sets the fixed ones.
        TSJavaBridge.setFrameLandscapeOrPortrait("{\"isLandscape\":1}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        TSJavaBridge.setFrameLandscapeOrPortrait("{\"isLandscape\":0}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // Text that is not JSON must not throw; the test expects the sensor portrait set by the
        // previous call.
        TSJavaBridge.setFrameLandscapeOrPortrait("not json");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void fullscreenTogglesFullscreenFlag() {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        TSJavaBridge.fullscreen(true);
        // Masking with the flag checks just that bit, whatever other window flags are set.
        assertEquals(flag, activity.getWindow().getAttributes().flags & flag);
        TSJavaBridge.fullscreen(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
    }

    @Test
    public void channelIdAndVersionComeFromManifestAndResources() throws Exception {
        assertEquals("1001", TSJavaBridge.getChannelId());
        assertEquals("1.0.0", TSJavaBridge.getAppVersion());
    }
}
