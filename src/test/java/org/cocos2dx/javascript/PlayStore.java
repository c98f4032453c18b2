/*
 * Makes the store package visible to the referrer client in tests: it installs a package with the
 * store's name, registers the referrer service with the bind action's intent filter, and binds
 * that service to a binder that answers with the given referrer. Call install before the activity
 * is built, since the fetch runs in onCreate.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.finsky.externalreferrer.GetInstallReferrerBinder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Puts the Play Store, with its install referrer service answering referrer, on the test device.
 */
public class PlayStore {
    public static void install(String referrer) throws PackageManager.NameNotFoundException {
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = service.getPackageName();
        playStore.versionCode = 80837300;
        Application application = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.installPackage(playStore);
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Without this binding a bind to the service in the test would have no binder to answer
        // the referrer request.
        shadowOf(application).setComponentNameAndServiceForBindService(service, new GetInstallReferrerBinder(referrer));
    }
}
