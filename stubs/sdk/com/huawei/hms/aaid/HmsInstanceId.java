// Stand-in for Huawei Mobile Services (HMS Core push): com.huawei.hms.aaid.HmsInstanceId, which hands out the
// HMS push token. A token comes only from HMS Core, which this device lacks, so getToken fails as the SDK
// does without HMS Core: with an ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** The SDK's status code for "HMS Core is not installed". */
    private static final int SERVICE_MISSING = 1;

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING,
                "HMS Core is not available: no " + scope + " token for app " + appId);
    }
}
