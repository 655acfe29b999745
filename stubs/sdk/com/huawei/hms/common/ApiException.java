// Stand-in for Huawei Mobile Services (HMS Core base): com.huawei.hms.common.ApiException,
// the error an HMS call fails with (here: HMS Core is not on this device, or a location setting is off).
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
