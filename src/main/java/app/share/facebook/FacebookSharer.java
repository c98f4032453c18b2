/*
 * Keeps one lazily made sharer that sends a screenshot, with the invite text and link, to the
 * package com.facebook.katana through a chooser started for a result on the bridge's activity.
 */
package app.share.facebook;

import android.content.Intent;

import app.common.storage.ReferrerStorage;
import app.share.RequestCodes;

import com.appsflyer.onelink.AppsFlyerConstants;

import java.io.File;

import org.cocos2dx.javascript.TSJavaBridge;

public class FacebookSharer {

    private static FacebookSharer instance;

    public static FacebookSharer getInstance() {
        if (instance == null) {
            instance = new FacebookSharer();
        }
        return instance;
    }

    /**
     * Sends the screenshot and the invite text to the Facebook app; does nothing when it is not
     * installed.
     */
    public void shareToFacebook(File screenshotFile) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.facebook.katana");
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, AppsFlyerConstants.afShareText + "\n" + AppsFlyerConstants.afOnelink);
        // The screenshot goes out as a URI from ReferrerStorage.toUri, which on API 24 and up is a
        // content URI, so the read-grant flag added next is what lets the receiving app open it.
        share.putExtra(Intent.EXTRA_STREAM, ReferrerStorage.toUri(TSJavaBridge.activity, screenshotFile.getPath()));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, "Share app");
        if (share.resolveActivity(TSJavaBridge.activity.getPackageManager()) != null) {
            TSJavaBridge.activity.startActivityForResult(chooser, RequestCodes.SHARE_REQUEST_CODE);
        }
    }
}
