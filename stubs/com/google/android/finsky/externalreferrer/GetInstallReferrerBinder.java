package com.google.android.finsky.externalreferrer;

import android.os.Bundle;

/**
 * Stand-in for the Play Store's install referrer service: answers every request with the
 * referrer it was made with.
 */
public class GetInstallReferrerBinder extends IGetInstallReferrerService.Stub {
    private final String installReferrer;

    public GetInstallReferrerBinder(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    @Override
    public Bundle c(Bundle request) {
        Bundle response = new Bundle();
        response.putString("install_referrer", installReferrer);
        return response;
    }
}
