/*
 * Gathers static helpers around one AppActivity: screenshot re-encoding, gallery insertion and
 * sharing, screen orientation and fullscreen, and the clipboard. It also covers attribution and
 * channel data, battery and network readings, app-install checks, stored referrer values and event
 * reporting. init must run first, since most methods read the static activity or context it
 * stores. Window and clipboard changes are posted with runOnUiThread, while the rest run on the
 * caller's thread. Battery and network readings come back as underscore-joined strings, such as
 * 2_3 for a Wi-Fi link at good strength.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.onelink.AppsFlyerAgent;
import com.appsflyer.onelink.AppsFlyerConstants;
import com.daydayup.teenpattigo.R;

import app.common.storage.ReferrerStorage;
import app.share.facebook.FacebookSharer;
import app.share.whatsapp.WhatsAppSharer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标题:桥接文件
 */
public class TSJavaBridge {
//----------------------------------------------------
//定义参数
    private static final String TAG = "TSJavaBridge";

    /**
     * Five-step strength scale, 0 to 4, returned by getWifiLevel; POOR is also the fallback rank
     * getNetWorkInfo gives connections of other types.
     */
    public static final int NETLEVEL_STRENGTH_NONE_OR_UNKNOWN = 0;
    public static final int NETLEVEL_STRENGTH_POOR = 1;
    public static final int NETLEVEL_STRENGTH_MODERATE = 2;
    public static final int NETLEVEL_STRENGTH_GOOD = 3;
    public static final int NETLEVEL_STRENGTH_GREAT = 4;

    /**
     * Public and static; set by init and read by most helpers, which throw NullPointerException if
     * called before init.
     */
    public static AppActivity activity;

//单例对象
    private static TSJavaBridge instance;

// 上下文
    private static Context context;

//---------------------------单例模式相关---------------------------
    public static TSJavaBridge getInstance() {
        // Created lazily on first call; init only writes static fields, so the instance itself
        // carries no state.
        if (instance == null) {
            instance = new TSJavaBridge();
        }
        return instance;
    }

    /**
     * Stores both the activity and the Cocos2dxActivity context; getAppVersion and getWifiLevel
     * use the latter.
     */
    public void init(AppActivity ac) {
        activity = ac;
        context = Cocos2dxActivity.getContext();
    }

//----------------------------自定义工具----------------------------
    public static void capture(String captureImgPath, String sharePlatform) {
        // Re-encodes the image at captureImgPath in place as PNG, adds it to the MediaStore image
        // collection and broadcasts a media scan for the file.
        Log.d(TAG,"captureAndShare: 文件目录: " + captureImgPath);
        // decodeFile returns null for a missing or unreadable path, and then nothing is written.
        Bitmap bitmap = BitmapFactory.decodeFile(captureImgPath);
        if (bitmap == null) {
            return;
        }
        File screenshotFile = new File(captureImgPath);
        try (FileOutputStream fos = new FileOutputStream(screenshotFile)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            Log.d(TAG, captureImgPath);
        } catch (FileNotFoundException e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
        } catch(IOException e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
        }

        try {
            // A FileNotFoundException here is only printed; the scan broadcast below is still
            // sent.
            MediaStore.Images.Media.insertImage(Cocos2dxActivity.getContext().getApplicationContext().getContentResolver(), screenshotFile.getAbsolutePath(), "aaa",null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Cocos2dxActivity.getContext().getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(screenshotFile)));
    }

    public static void captureSave(String captureImgPath, String isSaveImg, String sharePlatform) {
        Log.d(TAG,"captureAndShare: 文件目录: " + captureImgPath);
        // Same in-place PNG rewrite as capture, without the gallery insertion.
        Bitmap bitmap = BitmapFactory.decodeFile(captureImgPath);
        if (bitmap == null) {
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate =  new Date(System.currentTimeMillis());
        String fileName = "capture_" + formatter.format(curDate);

        File screenshotFile = new File(captureImgPath);
        try (FileOutputStream fos = new FileOutputStream(screenshotFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            Log.d(TAG, captureImgPath);
        } catch (FileNotFoundException e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
        } catch(IOException e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
        }

        // isSaveImg must be numeric text: 1 shares the rewritten file through shareByType, other
        // numbers only save it, and non-numeric text throws NumberFormatException.
        if(Integer.parseInt(isSaveImg) == 1){
            shareByType(sharePlatform, screenshotFile);
        }
    }

    //横屏
    public static void changeOrientationH(final boolean v) {
        // Posted to the UI thread; true locks landscape and false locks portrait, with no sensor
        // rotation, unlike setFrameLandscapeOrPortrait.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TSJavaBridge.activity.setRequestedOrientation(v ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }


    public static void copyUserId(final String userId) {
        Log.d("tlink", "copyUserId: " + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", userId);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
    }

    public static void fullscreen(final boolean v) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true adds FLAG_FULLSCREEN to the window and false clears it; other window flags
                // stay untouched.
                if (v) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });
    }

    public static String getAfData() throws JSONException {
        // Returns a four-key JSON string; app_id is a fixed literal rather than the running
        // package name, and a JSONException from put propagates.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_id", "com.example.teenpattigo");
        jsonObject.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(activity.getApplicationContext()));
        jsonObject.put("advertising_id", AppActivity.GetId());
        jsonObject.put("app_version_name", getAppVersion());
        Log.d("temp", "getAfData: " +  jsonObject.toString());
        return jsonObject.toString();
    }

    public static String getChannelId() throws PackageManager.NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        // The application entry must carry meta-data, since metaData is null otherwise; an absent
        // CHANNEL_ID key reads as 0 and returns "0".
        ApplicationInfo app = pm.getApplicationInfo(Cocos2dxHelper.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = app.metaData;
        int id = metaData.getInt("CHANNEL_ID");
        Log.d("abc", "getChannelId: " + id);
        return ""+id;
    }

    public static String getAppVersion() {
        // Reads the static context set by init; getAfData calls this for app_version_name.
        return context.getString(R.string.app_version);
    }

    public static String getBatteryStatusInfo() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver returns the current sticky battery intent without registering anything,
        // so nothing needs unregistering.
        Intent batteryStatus = activity.registerReceiver(null, ifilter);
      // 获取当前电量
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
      // 获取总电量
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
      // 获取电池状态
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        // Example: level 85, scale 100 and a charging status give 85_100_ followed by the charging
        // label; a missing status reads as 0, matches no case and keeps this default label.
        String strStatus = "[未知状态]";
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                strStatus = "[正在充电]";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                strStatus = "[放电中]";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                strStatus = "[已经充满]";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                strStatus = "[未充电]";
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                strStatus = "[没有电池]";
                break;
        }
        return level +"_"+scale+"_"+strStatus;
    }

    /**
     * Holds the last connection info read by getWifiLevel; nothing else reads it.
     */
    private static WifiInfo wifiInfo = null;     //获得的Wifi信息
    /**
     * Read for mobile connections by getNetWorkInfo through getSingnalLevel.
     */
    public static int singnalLevel;
    //获取网络类型
    public static String getNetWorkInfo(){
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return "-1_0";
        }
        // 1: 移动网络, 2: Wifi
        int result = -1;
        int singnalRank = -1;
        // Connection types other than mobile and Wi-Fi keep result -1 and get POOR, so such a link
        // reads -1_1, while no active network returns -1_0 above.
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            result = 1;
        } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            result = 2;
        }
        switch (result) {
// Need to get singnal strengh rank
            case 1:
                singnalRank = getSingnalLevel();
                break;
            case 2:
                singnalRank = getWifiLevel();
                break;
            default:
                singnalRank = NETLEVEL_STRENGTH_POOR;
                break;
        }
        // Example: Wi-Fi at -65 dBm gives 2_3; a mobile link before any stored level gives 1_0.
        return result+"_"+singnalRank;
    }

    /**
     * Returns the last level stored by AppActivity's signal-strength listener; 0 until it first
     * reports.
     */
    public static int getSingnalLevel(){
        System.out.println("singnalLevel ==== " + singnalLevel);
        return singnalLevel;
    }

    public static int getWifiLevel(){
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        TSJavaBridge.wifiInfo = wifiManager.getConnectionInfo();
        // Buckets RSSI in dBm: 0 to -50 is GREAT, down to -70 GOOD, down to -80 MODERATE, and down
        // to -100 POOR; a positive value or one below -100 gives 0. For example, -75 falls in
        // MODERATE, 2.
        int rssi = TSJavaBridge.wifiInfo.getRssi();
        if (rssi <= 0 && rssi >= -50) {
            return NETLEVEL_STRENGTH_GREAT;
        } else if (rssi < -50 && rssi >= -70) {
            return NETLEVEL_STRENGTH_GOOD;
        } else if (rssi < -70 && rssi >= -80) {
            return NETLEVEL_STRENGTH_MODERATE;
        } else if (rssi < -80 && rssi >= -100) {
            return NETLEVEL_STRENGTH_POOR;
        } else {
            return NETLEVEL_STRENGTH_NONE_OR_UNKNOWN;
        }
    }
//-----------------------------主要功能-----------------------------
    public static void share(String content, String title) {
        // Blank content is replaced by the AppsFlyer share text; either way the link is appended
        // on a new line.
        Log.d("tlink", "share: " + content);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String afShareText = AppsFlyerConstants.afShareText;
        if (content.equals("")) {
            content = afShareText +"\n"+AppsFlyerConstants.afOnelink;
        }else {
            content += "\n"+AppsFlyerConstants.afOnelink;
        }
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        // Plain startActivity, so no result comes back, unlike WhatsAppSharer's chooser.
        TSJavaBridge.activity.startActivity(Intent.createChooser(intent, "Share To"));
    }

    // 系统联动
    public static void setFrameLandscapeOrPortrait(String data) {
        // Runs on the caller's thread without posting. Example: {"isLandscape":1} picks sensor
        // landscape and any other integer picks sensor portrait; malformed JSON or a missing key
        // is printed and leaves the orientation unchanged.
        try {
            JSONObject jsonobject = new JSONObject(data);
            int isLandscape = jsonobject.getInt("isLandscape");
            if (isLandscape == 1) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 是否安装指定app
    public static boolean isInstalled(String thirdType) {
        // Only "facebook" and "whatsapp" map to packages; any other type returns false without
        // querying.
        String packageName = "";
        if (thirdType.equals("facebook")) {
            packageName = "com.facebook.katana";
        } else if (thirdType.equals("whatsapp")) {
            packageName = "com.whatsapp";
        }
        if (packageName.equals("")) {
            return false;
        }
        Context context = activity.getApplicationContext();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Only facebook and whatsapp dispatch; any other type does nothing.
     */
    public static void shareByType(String shareType, File screenshotFile) {
        // 通过截屏分享
        if (shareType.equals("facebook")) {
            FacebookSharer.getInstance().shareToFacebook(screenshotFile);
        } else if (shareType.equals("whatsapp")) {
            WhatsAppSharer.getInstance().shareToWhatsApp(activity, screenshotFile);
        }

    }

    public static String getReferer() {
        // The three getters read fixed keys through ReferrerStorage: referer from install_file,
        // and pid and referrerCode from referrer_file.
        String referer = ReferrerStorage.get(activity.getApplicationContext(), "install_file", "referer");
        Log.d("Install2", "getReferer: ?????????????? " + referer);
        return referer;
    }

    public static String getPid() {
        String pid = ReferrerStorage.get(activity.getApplicationContext(), "referrer_file", "pid");
        Log.d("report", "getPid: " + pid);
        return pid;
    }

    public static String getReferrerCode() {
        String referrerCode = ReferrerStorage.get(activity.getApplicationContext(), "referrer_file", "referrerCode");
        Log.d("report", "getReferrerCode: " + referrerCode);
        return referrerCode;
    }


    public static void report(String eventName, String eventData) throws JSONException {
        Log.d("report", "report: eventName = " + eventName + ", eventData = " + eventData);
        // Empty eventData skips parsing; otherwise it must be a JSON object, or JSONException
        // escapes before anything is reported.
        if (eventData.equals("")) {
            Log.d("report", "report: 无参数");
        } else {
            JSONObject jsonObject = new JSONObject(eventData);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String eventKey = iterator.next();
                // getString coerces numbers and booleans to text for the log.
                String eventValue = jsonObject.getString(eventKey);
                Log.d("report", "eventKey = " + eventKey + ", eventValue = " + eventValue);
            }
        }
        // The raw eventData string, empty or not, is forwarded unchanged; the parse above only
        // feeds logging.
        AppsFlyerAgent.report(eventName, eventData);
    }

    public static void referrerLink(String code, String pid) throws JSONException {
        Log.d("tlink", "ts copyUserId => java referrerLink: " + code);
        // Forwards both values unchanged; only code is logged.
        AppsFlyerAgent.referrerLink(code, pid);
    }

}
