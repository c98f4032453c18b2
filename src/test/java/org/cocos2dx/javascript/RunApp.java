package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the device would, with the Play Store answering -Dreferrer (none when it is
 * not given), then prints what the game's script asks for at start.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void start() throws Exception {
        // Run with -Dreferrer=... to simulate an install from a link. When it is unset, no Play
        // Store exists and the referrer values print empty.
        String referrer = System.getProperty("referrer");
        if (referrer != null) {
            PlayStore.install(referrer);
        }
        // setup runs the activity through resume, so the bridges are joined before any getter
        // below is called.
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("getAppVersion: " + TSJavaBridge.getAppVersion());
        System.out.println("getChannelId: " + TSJavaBridge.getChannelId());
        System.out.println("getAfData: " + TSJavaBridge.getAfData());
        System.out.println("getNetWorkInfo: " + TSJavaBridge.getNetWorkInfo());
        System.out.println("getReferer: " + TSJavaBridge.getReferer());
        System.out.println("getPid: " + TSJavaBridge.getPid());
        System.out.println("getReferrerCode: " + TSJavaBridge.getReferrerCode());
    }
}
