/*
 * Stand-in for the BaseGameUtils helper of the Play Games services' samples, served nowhere as a
 * package. Only the members the app calls.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
    /**
     * Starts the result's resolution for requestCode and answers true when it has one; otherwise
     * shows the message in a dialog and answers false.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
                                                   ConnectionResult result, int requestCode, String message) {
        if (result.hasResolution()) {
            result.startResolutionForResult(activity, requestCode);
            return true;
        }
        showAlert(activity, message);
        return false;
    }

    /**
     * Ignores requestCode and resultCode and always shows messageId; the sample helper picks its
     * message from resultCode.
     */
    public static void showActivityResultError(Activity activity, int requestCode, int resultCode, int messageId) {
        showAlert(activity, activity.getString(messageId));
    }

    static void showAlert(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
