package com.appsflyer.onelink;

/**
 * afShareText and afOnelink are plain mutable statics read at share time, so the latest write wins
 * for every later share.
 */
public class AppsFlyerConstants {
    /**
     * The app's OneLink address; referrerLink adds the inviter's parameters to it.
     */
    public static final String afOnelinkBase = "https://example.onelink.me/invite";

    /**
     * 默认分享文本
     */
    public static String afShareText = "Come and play with me!";

    /**
     * The invite link added to every share.
     */
    public static String afOnelink = afOnelinkBase;
}
