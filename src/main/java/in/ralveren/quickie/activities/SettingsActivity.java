/*
 * Builds the settings screen. Four option buttons get one typeface and scaled start icons, and
 * three of them also get a shared chevron at the end. A seek bar shows and edits the stored music
 * volume, and the mail, edit, share and social icons get click listeners that take this activity.
 * Music restarts in onResume unless muted and is paused in onPause. The listeners read this
 * activity's package-private fields, such as soundSettings, directly.
 */
package in.ralveren.quickie.activities;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.utils.MusicManager;

public class SettingsActivity extends AppCompatActivity {
    SeekBar volumeSeekBar;
    Button volumeButton, mailButton, editButton, shareButton;
    /**
     * Shared settings store. VolumeSeekBarListener writes each new volume through this field, so
     * it must be assigned before that listener is attached.
     */
    AppSettings soundSettings;
    AudioManager audioManager;
    /**
     * Cleared in onResume; onPause pauses the music only once this is false.
     */
    boolean firstLaunch = true;

    TextView creditsText, loveText, linkText;
    ImageView facebookIcon, twitterIcon, instagramIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Chevron shown on the right side of the clickable option buttons
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fa_chevron_right);
        // Only its getDrawable() is ever used, as the end icon of the mail, edit and share
        // buttons. The ScaleDrawable itself is never attached to a view.
        ScaleDrawable scaleDrawable = new ScaleDrawable(drawable, 0, 0.5f, 0.5f);
        // setCompoundDrawables draws with these bounds, so a drawable left without bounds would
        // not show. A 48x48 icon is drawn at 24x24. Each icon's bounds are set after it is
        // wrapped, because the ScaleDrawable gives its own empty bounds to the drawable it wraps.
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.50), (int) (drawable.getIntrinsicHeight() * 0.50));

        // Each option button gets the same FontLoader typeface, index 3, before its icon is set.
        volumeButton = (Button) findViewById(R.id.textView);
        volumeButton.setTypeface(FontLoader.getTypeface(this, 3));
        // Reassigning drawable does not affect the chevron, which is still held inside
        // scaleDrawable and reused below.
        drawable = ContextCompat.getDrawable(this, R.drawable.fa_volume_up);
        ScaleDrawable scaleDrawable2 = new ScaleDrawable(drawable, 0, 0.5f, 0.5f);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.50), (int) (drawable.getIntrinsicHeight() * 0.50));
        // Unlike the other three buttons, the volume button gets no chevron and no click listener
        // here; the seek bar does the volume work.
        volumeButton.setCompoundDrawables(scaleDrawable2.getDrawable(), null, null, null);

        mailButton = (Button) findViewById(R.id.textView2);
        mailButton.setTypeface(FontLoader.getTypeface(this, 3));
        drawable = ContextCompat.getDrawable(this, R.drawable.fa_envelope_o);
        // scaleDrawable2 is replaced for each button; only the drawable it wraps is handed to the
        // button.
        scaleDrawable2 = new ScaleDrawable(drawable, 0, 0.5f, 0.5f);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.50), (int) (drawable.getIntrinsicHeight() * 0.50));
        // The mail, edit and share buttons share one chevron drawable instance as their end icon,
        // so its bounds apply to all three.
        mailButton.setCompoundDrawables(scaleDrawable2.getDrawable(), null, scaleDrawable.getDrawable(), null);

        editButton = (Button) findViewById(R.id.textView3);
        editButton.setTypeface(FontLoader.getTypeface(this, 3));
        drawable = ContextCompat.getDrawable(this, R.drawable.fa_pencil_square_o);
        scaleDrawable2 = new ScaleDrawable(drawable, 0, 0.5f, 0.5f);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.50), (int) (drawable.getIntrinsicHeight() * 0.50));
        editButton.setCompoundDrawables(scaleDrawable2.getDrawable(), null, scaleDrawable.getDrawable(), null);

        shareButton = (Button) findViewById(R.id.textView4);
        shareButton.setTypeface(FontLoader.getTypeface(this, 3));
        drawable = ContextCompat.getDrawable(this, R.drawable.fa_share_alt);
        scaleDrawable2 = new ScaleDrawable(drawable, 0, 0.5f, 0.5f);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.50), (int) (drawable.getIntrinsicHeight() * 0.50));
        shareButton.setCompoundDrawables(scaleDrawable2.getDrawable(), null, scaleDrawable.getDrawable(), null);

        volumeSeekBar = (SeekBar) findViewById(R.id.seekBar);
        soundSettings = AppSettings.getInstance(getApplicationContext());
        float vol = soundSettings.getVolume();
        // With this set, the hardware volume keys on this screen adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeSeekBar.setMax(100);
        // The stored float is truncated to fit the 0 to 100 bar; a stored 57.9 would show as 57.
        volumeSeekBar.setProgress((int) vol);
        // Each key or D-pad press moves the bar by one unit.
        volumeSeekBar.setKeyProgressIncrement(1);
        // Progress is set before the listener is attached, so the initial value is not written
        // back to settings or reapplied to the music.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        mailButton.setOnClickListener(new MailClickListener(this));
        editButton.setOnClickListener(new EditClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        creditsText = (TextView) findViewById(R.id.tvCredits);
        loveText = (TextView) findViewById(R.id.tvLove);
        linkText = (TextView) findViewById(R.id.tvLink);

        facebookIcon = (ImageView) findViewById(R.id.ivSocial1);
        twitterIcon = (ImageView) findViewById(R.id.ivSocial2);
        instagramIcon = (ImageView) findViewById(R.id.ivSocial3);

        loveText.setTypeface(FontLoader.getTypeface(this, 0));
        creditsText.setTypeface(FontLoader.getTypeface(this, 1));
        linkText.setTypeface(FontLoader.getTypeface(this, 1));
        // The link string is parsed as HTML. LinkMovementMethod makes its anchors respond to taps;
        // without it the links would show but not open.
        linkText.setText(Html.fromHtml(getResources().getString(R.string.link)));
        linkText.setMovementMethod(LinkMovementMethod.getInstance());

        // The social icons are set as view backgrounds, and each gets its own click listener
        // below.
        facebookIcon.setBackgroundResource(R.drawable.facebook);
        twitterIcon.setBackgroundResource(R.drawable.twitter);
        instagramIcon.setBackgroundResource(R.drawable.instagram);

        facebookIcon.setOnClickListener(new FacebookClickListener(this));

        twitterIcon.setOnClickListener(new TwitterClickListener(this));

        instagramIcon.setOnClickListener(new InstagramClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume always runs before onPause and clears firstLaunch, so music is paused whenever
        // this activity leaves the foreground.
        if (!firstLaunch) {
            MusicManager.pauseAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        firstLaunch = false;
        // The settings are fetched again into a local variable that shadows the field, so the mute
        // state is read on every resume.
        AppSettings soundSettings = AppSettings.getInstance(getApplicationContext());
        // Music track 0 is started only when isMuted() returns false.
        if (!soundSettings.isMuted()) {
            MusicManager.playMusic(this, 0);
        }
    }
}
