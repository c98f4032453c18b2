package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the attribution SDK's callback: the install's attribution data, or why there is
 * none.
 */
public interface AppsFlyerConversionListener {
    /**
     * Lacks the SDK's app-open attribution callbacks.
     */
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);
}
