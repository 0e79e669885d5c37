/*
 * Stand-in for the Play Games services' connection result: a status code and, where the failure
 * can be resolved, the Intent of the screen that resolves it. Only the members the app and its
 * BaseGameUtils stand-in call.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int errorCode;
    private final Intent resolution;

    public ConnectionResult(int errorCode, Intent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /**
     * Starts the Intent with startActivityForResult; the library's version sends a PendingIntent
     * and can throw SendIntentException.
     */
    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }
}
