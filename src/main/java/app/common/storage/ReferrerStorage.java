package app.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Map;

/**
 * Install and referrer data kept in SharedPreferences files, and content URIs for shared files.
 */
public class ReferrerStorage {
    /**
     * The last install referrer received in this process.
     */
    public static String referrer;

    /**
     * Each entry of data is written into the named preferences file, and keys missing from data
     * keep their old values. apply() updates memory at once and writes to disk in the background,
     * so a get right after sees the new values.
     */
    public static void saveData(Context context, String fileName, Map<String, String> data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * Returns "" when nothing was saved under key.
     */
    public static String get(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static Uri toUri(Context context, String path) {
        File file = new File(path);
        // 与AndroidManifest.xml中provider的authority属性一致
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.example.texas2022", file);
        }
        return Uri.fromFile(file);
    }
}
