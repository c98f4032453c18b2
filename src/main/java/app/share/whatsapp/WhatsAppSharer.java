/*
 * Builds a multi-item send intent restricted to the WhatsApp package, then starts a chooser for
 * result. The intent carries the share text plus link from AppsFlyerConstants and, when a
 * screenshot is given, that file as a stream. The singleton holds no state, so each call builds a
 * fresh intent.
 */
package app.share.whatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.common.storage.ReferrerStorage;
import app.share.RequestCodes;

import com.appsflyer.onelink.AppsFlyerConstants;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppSharer {

    private static WhatsAppSharer instance;

    public static WhatsAppSharer getInstance() {
        if (instance == null) {
            instance = new WhatsAppSharer();
        }
        return instance;
    }

    public void shareToWhatsApp(Activity activity, File screenshotFile) {
        Intent share = new Intent();
        // Targets only the WhatsApp package; the share resolves to nothing if it is not
        // installed.
        share.setPackage("com.whatsapp");
        share.setAction("android.intent.action.SEND_MULTIPLE");

        String afShareText = AppsFlyerConstants.afShareText;
        // After this concatenation the text holds at least the newline, so the emptiness check
        // below passes and EXTRA_TEXT is set.
        afShareText += "\n" + AppsFlyerConstants.afOnelink;
        // 添加分享的文本,如果文本非空
        if (!TextUtils.isEmpty(afShareText)) {
            share.putExtra(Intent.EXTRA_TEXT, afShareText);
        }
        share.putExtra("skip_preview", true);
        share.setType("text/*");

        // 添加分享的图片列表
        ArrayList<Uri> uris = new ArrayList<Uri>();
        if (screenshotFile != null) {
            share.setType("image/*");
            uris.add(ReferrerStorage.toUri(activity, screenshotFile.getPath()));
        }
        if (uris.size() > 0) {
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // With no matching activity the method returns without any feedback to the caller.
        if (share.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(Intent.createChooser(share, "Share app"), RequestCodes.SHARE_REQUEST_CODE);
        }
    }
}
