package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge: no script engine runs here, so the script the
 * game would evaluate is written to the log.
 */
public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
