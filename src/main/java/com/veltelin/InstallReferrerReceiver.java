/*
 * Handles an install-referrer broadcast: a non-empty "referrer" extra is kept in the static
 * ReferrerStorage.referrer field and saved under the key "referer" in "install_file" through
 * ReferrerStorage.saveData.
 */
package com.veltelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.common.storage.ReferrerStorage;

import org.cocos2dx.lib.Cocos2dxActivity;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // Null or empty extras are ignored, leaving earlier stored values untouched.
        if (referrer != null && referrer.length() > 0) {
            Log.e("Install2", "install referrer:" + referrer);
            ReferrerStorage.referrer = referrer;
            Log.d("install", "onReceive: 保存安装数据, referer = ");
            Map<String,String> referrerHashMap = new HashMap<String, String>();
            referrerHashMap.put("referer",referrer);
            // Uses the Cocos2dxActivity context's application context, not the context passed in.
            ReferrerStorage.saveData(Cocos2dxActivity.getContext().getApplicationContext(),"install_file",referrerHashMap);
        }
    }
}
