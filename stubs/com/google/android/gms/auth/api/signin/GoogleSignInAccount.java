package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sign-in service's account: only what the saved sign-in store reads back from
 * the account's saved JSON.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;

    /**
     * Holds only id, email and name, while Play services' account has more.
     */
    private GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /**
     * Parses a saved account; malformed text throws JSONException.
     */
    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(object.optString("id", null), object.optString("email", null),
                object.optString("displayName", null));
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
