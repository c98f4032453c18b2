/*
 * Reads the Play install referrer through InstallReferrerClient and replays it to this app's own
 * install-referrer receivers as if the store had broadcast it. fetchReferrer opens the connection;
 * the listener, on an OK response, fetches the referrer string, wraps it in an INSTALL_REFERRER
 * intent, finds matching receivers in this package, instantiates each by reflection and calls
 * onReceive directly. The connection is closed after any setup result.
 */
package com.veltelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.List;

public class InstallReferrerFetcher {
    public static void fetchReferrer(final Context context) {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Any other response code skips delivery and goes straight to endConnection.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // Connection established.
                    ReferrerDetails response;
                    try {
                        response = referrerClient.getInstallReferrer();
                        String referrerUrl = response.getInstallReferrer();
                        // A null or empty referrer stops here, so no receiver is called.
                        if (!TextUtils.isEmpty(referrerUrl)) {
                            // mimic the action of normal install referrer broadcast
                            Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
                            intent.putExtra("referrer", referrerUrl);

                            // Lists every receiver declared for the action on the device, so the
                            // package check below limits delivery to this app.
                            List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(new Intent("com.android.vending.INSTALL_REFERRER"), 0);
                            for (ResolveInfo info : list) {
                                String action = intent.getAction();
                                ActivityInfo activityInfo = info.activityInfo;
                                // Skips receivers from other packages and any whose class name
                                // equals this listener's class name.
                                if (activityInfo.packageName.equals(context.getPackageName()) && "com.android.vending.INSTALL_REFERRER".equals(action) && !this.getClass().getName().equals(activityInfo.name)) {
                                    Log.e("Install2", "trigger onReceive: class: " + activityInfo.name);
                                    try {
                                        // Created with the no-argument constructor and called on
                                        // this thread; a failure in one receiver is logged and the
                                        // loop moves on to the next.
                                        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(activityInfo.name).newInstance();
                                        receiver.onReceive(context, intent);
                                    } catch (Throwable t) {
                                        Log.e("Install2", "error in BroadcastReceiver " + activityInfo.name, t);
                                    }
                                }
                            }
                        }
                    } catch (RemoteException e) {
                        Log.e("Install2", "error in getInstallReferrer", e);
                    }
                }
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
