/*
 * Reads the saved default sign-in account in two steps: one stored value names the account id, and
 * a second value, keyed by that id, holds the account as JSON. getDefaultGoogleSignInAccount makes
 * both reads through getFromStore and turns a missing id, a missing value or unparseable JSON into
 * null.
 */
package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

/**
 * Process-wide store for the saved sign-in account, read from one SharedPreferences file; all
 * reads of that file go through the lock mLk.
 */
public class SignInAccountStore {

    @GuardedBy("sLk")
    private static SignInAccountStore sInstance;
    private static final Lock sLk = new ReentrantLock();
    private final Lock mLk = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences mPrefs;

    private SignInAccountStore(Context context) {
        // getInstance passes the application context here, so the shared instance holds no
        // activity.
        this.mPrefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Returns the single shared instance, creating it on first call; the class lock sLk keeps two
     * threads from building two instances.
     */
    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        sLk.lock();
        try {
            if (sInstance == null) {
                sInstance = new SignInAccountStore(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            sLk.unlock();
        }
    }

    private static String storageKey(String prefix, String id) {
        // Capacity is the two lengths plus one for the colon; String.valueOf turns a null part
        // into the four letters of null, so nothing throws here. For example prefix
        // googleSignInAccount and id 7 give googleSignInAccount:7, 21 characters.
        StringBuilder stringBuilder = new StringBuilder((String.valueOf(prefix).length() + 1) + String.valueOf(id).length());
        stringBuilder.append(prefix);
        stringBuilder.append(":");
        stringBuilder.append(id);
        return stringBuilder.toString();
    }

    @Nullable
    private final GoogleSignInAccount getGoogleSignInAccount(String id) {
        // An empty or null id, as when no default was ever saved, ends the lookup before the
        // second read.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String json = getFromStore(storageKey("googleSignInAccount", id));
        if (json != null) {
            try {
                return GoogleSignInAccount.fromJson(json);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    private final String getFromStore(String key) {
        this.mLk.lock();
        try {
            return this.mPrefs.getString(key, null);
        } finally {
            this.mLk.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getDefaultGoogleSignInAccount() {
        return getGoogleSignInAccount(getFromStore("defaultGoogleSignInAccount"));
    }
}
