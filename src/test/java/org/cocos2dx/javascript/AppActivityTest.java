/*
 * Starts the activity under Robolectric and checks what the script bridge reports after startup:
 * the install referrer with its parsed pid and referrerCode, the attribution data, event
 * reporting, and the invite text shared through a chooser.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.appsflyer.onelink.AppsFlyerConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String REFERRER = "pid=friend_invite&referrerCode=777";

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startJoinsBridgesAndReadsPlayStoreReferrer() throws Exception {
        // The store's referrer service has to exist before the activity is built, since the
        // referrer fetch starts in onCreate.
        PlayStore.install(REFERRER);
        AppActivity activity = start();
        assertSame(activity, TSJavaBridge.activity);
        // A pick intent started for a result shows the image picker was given this activity.
        ImagePicker.openPhoto("{\"clipX\":200,\"clipY\":200}");
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals(REFERRER, TSJavaBridge.getReferer());
        // The test expects the pid and referrerCode pairs of the referrer text parsed out, giving
        // friend_invite and 777.
        assertEquals("friend_invite", TSJavaBridge.getPid());
        assertEquals("777", TSJavaBridge.getReferrerCode());
    }

    @Test
    public void withoutPlayStoreReferrerIsEmpty() {
        start();
        assertEquals("", TSJavaBridge.getReferer());
        assertEquals("", TSJavaBridge.getPid());
        assertEquals("", TSJavaBridge.getReferrerCode());
    }

    @Test
    public void referrerBroadcastSavesOnlyNonEmptyReferrer() {
        AppActivity activity = start();
        // An empty referrer in the broadcast must leave the referrer empty, while a non-empty one
        // replaces it; idling the main looper delivers each broadcast before the check.
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", TSJavaBridge.getReferer());
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", REFERRER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REFERRER, TSJavaBridge.getReferer());
    }

    @Test
    public void afDataHasStableIdsAndVersion() throws Exception {
        start();
        JSONObject afData = new JSONObject(TSJavaBridge.getAfData());
        // The returned text must match JSONObject.toString of its own parse, so it has no extra
        // spaces and keeps the same key order.
        assertEquals(afData.toString(), TSJavaBridge.getAfData());
        for (String key : new String[]{"app_id", "appsflyer_id", "advertising_id"}) {
            assertFalse(key, afData.getString(key).isEmpty());
        }
        assertEquals("1.0.0", afData.getString("app_version_name"));
    }

    @Test
    public void reportLogsEventValuesAndRejectsBadJson() throws Exception {
        start();
        TSJavaBridge.report("login", "{\"uid\":\"42\"}");
        TSJavaBridge.report("open", "");
        // Text that is not JSON throws before anything is logged, so only two events reach the
        // log.
        assertThrows(JSONException.class, () -> TSJavaBridge.report("x", "not json"));
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyerLib")) {
            events.add(item.msg);
        }
        // Each logged event shows under the AppsFlyerLib tag as its name and value map, with {}
        // for the empty eventData.
        assertEquals(List.of("logEvent: login {uid=42}", "logEvent: open {}"), events);
    }

    @Test
    public void referrerLinkIsSharedWithText() throws Exception {
        AppActivity activity = start();
        TSJavaBridge.referrerLink("777", "friend_invite");
        Uri link = Uri.parse(AppsFlyerConstants.afOnelink);
        assertEquals("friend_invite", link.getQueryParameter("pid"));
        assertEquals("777", link.getQueryParameter("referrerCode"));

        TSJavaBridge.share("hello", "t");
        // The given text is followed by a newline and the rebuilt link; an empty text falls back
        // to the default afShareText.
        assertEquals("hello\n" + link, sharedText(activity));
        TSJavaBridge.share("", "t");
        assertEquals(AppsFlyerConstants.afShareText + "\n" + link, sharedText(activity));
    }

    private static String sharedText(AppActivity activity) {
        // Takes the next started activity, checks it is a chooser wrapping a plain-text send, and
        // returns that send's text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
