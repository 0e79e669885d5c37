/*
 * Holds the sound, sign-in and player settings in the private "settings" preference file behind
 * one lazily built instance. Reads go straight to prefs. Every setter puts into the one editor
 * made in the constructor and applies at once, so the next read in the same process sees the
 * value. After close, the next getInstance opens the file again with a new editor.
 */
package in.ralveren.quickie.d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's settings, kept in SharedPreferences across starts. One shared instance, as
 * DatabaseHelper has; close() writes what is pending and lets it go.
 */
public class AppSettings
{
    private static AppSettings instance;
    /**
     * Made once and reused by every setter, so all puts across the instance's life go through this
     * single editor.
     */
    private        SharedPreferences.Editor editor;
    private        SharedPreferences        prefs;

    private AppSettings( Context context )
    {
        prefs = context.getSharedPreferences( "settings" , Context.MODE_PRIVATE );
        editor = prefs.edit();
    }

    /**
     * Only the first call's context is used; after close has nulled the instance, the next call
     * builds one from its own context.
     */
    public static AppSettings getInstance( Context context )
    {
        if( instance == null )
            instance = new AppSettings( context );
        return instance;
    }

    public boolean isMuted()
    {
        return prefs.getBoolean( "muted" , false );
    }

    public void setMuted( boolean muted )
    {
        editor.putBoolean( "muted" , muted ).apply();
    }

    /**
     * The settings bar's value, 0 to 100. The default stays below 100, since readers take
     * log(100 - volume).
     */
    public float getVolume()
    {
        return prefs.getFloat( "volume" , 50 );
    }

    public void setVolume( float volume )
    {
        editor.putFloat( "volume" , volume ).apply();
    }

    public boolean isSignedIn()
    {
        return prefs.getBoolean( "signed_in" , false );
    }

    public void setSignedIn( boolean signedIn )
    {
        editor.putBoolean( "signed_in" , signedIn ).apply();
    }

    public void setPlayerName( String playerName )
    {
        editor.putString( "player_name" , playerName ).apply();
    }

    /**
     * Null until setPlayerId has been called, so callers must treat null as having no player id
     * yet.
     */
    public String getPlayerId()
    {
        return prefs.getString( "player_id" , null );
    }

    public void setPlayerId( String playerId )
    {
        editor.putString( "player_id" , playerId ).apply();
    }

    /**
     * On until the player signs out.
     */
    public boolean shouldAutoConnect()
    {
        // The default is true, so a fresh install connects without asking until
        // setAutoSignIn(false) is stored.
        return prefs.getBoolean( "auto_sign_in" , true );
    }

    public void setAutoSignIn( boolean autoSignIn )
    {
        editor.putBoolean( "auto_sign_in" , autoSignIn ).apply();
    }

    /**
     * Writes what is pending to disk now and drops the shared instance, so the next getInstance
     * reads the store afresh.
     */
    public void close()
    {
        // commit blocks until the data is on disk, unlike the apply the setters use. Callers still
        // holding the old object keep using its editor, while getInstance hands out a new one.
        editor.commit();
        instance = null;
    }
}
