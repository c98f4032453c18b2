package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos engine's helper: the package name of the engine's activity.
 */
public class Cocos2dxHelper {
    public static String getPackageName() {
        return Cocos2dxActivity.getContext().getPackageName();
    }
}
