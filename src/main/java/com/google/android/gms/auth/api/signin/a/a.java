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
 * reads of that file go through field a.
 */
public class a {

    @GuardedBy("sLk")
    private static a d;
    private static final Lock c = new ReentrantLock();
    private final Lock a = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences b;

    private a(Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Returns the single shared instance, creating it on first call; the class lock c keeps two
     * threads from building two instances.
     */
    public static a a(Context context) {
        Preconditions.checkNotNull(context);
        c.lock();
        try {
            if (d == null) {
                // Holds the application context, not the caller's, so the cached singleton never
                // keeps an Activity alive.
                d = new a(context.getApplicationContext());
            }
            a signInAccountStore = d;
            return signInAccountStore;
        } finally {
            c.unlock();
        }
    }

    private static String c(String str, String str2) {
        // Capacity is the two lengths plus one for the colon; valueOf makes a null part count as
        // "null" (4 chars) instead of throwing.
        StringBuilder stringBuilder = new StringBuilder((String.valueOf(str).length() + 1) + String.valueOf(str2).length());
        stringBuilder.append(str);
        stringBuilder.append(":");
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    @Nullable
    private final GoogleSignInAccount d(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        str = e(c("googleSignInAccount", str));
        if (str != null) {
            try {
                return GoogleSignInAccount.l(str);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    private final String e(String str) {
        this.a.lock();
        try {
            str = this.b.getString(str, null);
            return str;
        } finally {
            this.a.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount b() {
        return d(e("defaultGoogleSignInAccount"));
    }
}
