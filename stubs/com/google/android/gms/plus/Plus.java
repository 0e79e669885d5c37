/*
 * Stand-in for the Google+ API names that the app asks the Play Games client for.
 */
package com.google.android.gms.plus;

public final class Plus {
    /**
     * A String; the library's is an Api.
     */
    public static final String API = "Plus.API";
    public static final String SCOPE_PLUS_LOGIN = "plus.login";
}
