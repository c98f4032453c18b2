/*
 * Tests the sign-in store under Robolectric against a preferences file written in the layout the
 * store reads. Each test clears the cached instance first, so the store opens the current test's
 * file.
 */
package com.google.android.gms.auth.api.signin.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {
    private Context context;

    @Before
    public void setUp() {
        // The store lives for the process, while each test has a new application.
        ReflectionHelpers.setStaticField(SignInAccountStore.class, "sInstance", null);
        context = RuntimeEnvironment.getApplication();
    }

    private void save(String id, String json) {
        // Writes the default id and the account JSON under googleSignInAccount:id, the key
        // storageKey builds; commit writes before returning, so the read that follows sees both
        // values.
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit()
                .putString("defaultGoogleSignInAccount", id)
                .putString("googleSignInAccount:" + id, json)
                .commit();
    }

    @Test
    public void savedAccountIsReadBack() {
        save("7", "{\"id\":\"7\",\"email\":\"player@example.com\"}");
        GoogleSignInAccount account = SignInAccountStore.getInstance(context).getDefaultGoogleSignInAccount();
        assertEquals("7", account.getId());
        assertEquals("player@example.com", account.getEmail());
        // Two calls give the same object, showing the instance is kept after the first call.
        assertSame(SignInAccountStore.getInstance(context), SignInAccountStore.getInstance(context));
    }

    @Test
    public void missingOrMalformedAccountGivesNull() {
        assertNull(SignInAccountStore.getInstance(context).getDefaultGoogleSignInAccount());
        // Text that is not JSON makes the parse fail, which the store turns into null just as it
        // does for an empty file.
        save("7", "{not json");
        assertNull(SignInAccountStore.getInstance(context).getDefaultGoogleSignInAccount());
    }
}
