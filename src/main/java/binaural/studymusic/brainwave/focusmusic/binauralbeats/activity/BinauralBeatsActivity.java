/*
 * Runs the screen for one sound preset: it plays a ToneGenerator built from two frequencies
 * together with a looping background track from MusicPlayer, each with its own volume slider, and
 * adds a countdown timer, a background-track picker and rating prompts. initViews reads the
 * MainSound extra and calls applyStyleAndPlayer to pick the frequencies and build the player. It
 * then restores both volumes from Prefs keys built from the sound's savedName, restores any
 * running timer and starts playback. togglePlayback, the timer runnable and the EventBus handlers
 * share the playing flag and call the same stop and pause routines. The timer's end time is kept
 * in Prefs, so a later instance can resume the countdown.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.MainSound;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.MenuDialog;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XMenuDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.PrefKeys;
import unnamed.AdManager;
import unnamed.ToneGenerator;
import unnamed.MusicPlayer;
import unnamed.Player;
import unnamed.VolumeChange;
import unnamed.StopEvent;
import unnamed.TimerUpdateEvent;
import unnamed.PauseEvent;
import unnamed.PlayEvent;
import unnamed.AdHideEvent;
import unnamed.Prefs;
import unnamed.AppUtil;
import unnamed.RestartEvent;
import unnamed.Logger;
import unnamed.NotificationHelper;
import unnamed.TimeFormatter;
import unnamed.TimePicker;
import unnamed.TimePickerMode;
import unnamed.ToastUtil;

public final class BinauralBeatsActivity extends BaseActivity {

  /**
   * Filled lazily by findViewCached, keyed by view id, so each id is looked up with findViewById
   * once per activity.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Background-track volume, set from the music slider as progress / 10 (progress 10 gives 1.0,
   * progress 4 gives 0.4); the 1f start value is replaced in initViews.
   */
  private float musicVolume = 1f;
  /**
   * Tone volume, set from the wave slider as progress / 10; the saved default progress 3 gives
   * 0.3, which replaces the 0.5 start value in initViews.
   */
  private float waveVolume = 0.5f;
  /**
   * Built only in applyStyleAndPlayer, so it stays null when the intent carries no sound; every
   * use is therefore null-checked.
   */
  private Player player;

  /**
   * Holds a duration while a timer option is being chosen, and the absolute end time in epoch
   * milliseconds once applyTimer or restoreTimer has run; 0 means no timer.
   */
  private long timerMillis;
  /**
   * Read from the "extra_sound" intent extra; its resource id selects the preset and its savedName
   * prefixes every per-sound Prefs key.
   */
  private MainSound sound;

  /**
   * Created at field initialization, so it is bound to the constructing thread's looper;
   * timerRunnable is posted to it and removed from it, so only one countdown loop runs.
   */
  private final Handler timerHandler = new Handler();

  /**
   * Kept so showTimerDialog can refuse to open a second copy while one is showing.
   */
  private XMenuDialog timerDialog;

  /**
   * True while playback is on; togglePlayback flips it, and the timer runnable and StopEvent clear
   * it.
   */
  private boolean playing;
  /**
   * Set once the final-10-seconds fade has been asked for during a countdown, so restartFade runs
   * only once; togglePlayback clears it when playback starts.
   */
  private boolean timerActive;
  /**
   * Raw resource id of the current background track; setMusicTitle sets it from the saved index,
   * and the picker sets it back when a preview is undone.
   */
  private int musicResId;
  /**
   * Track index last tapped in the background-music picker; each tap previews that track right
   * away.
   */
  private int pendingMusicIndex;
  /**
   * Track index that was saved when the picker opened, used to return to the previous track on
   * cancel or when a locked track is refused.
   */
  private int selectedMusicIndex;

  /**
   * Set only for the first togglePlayback call from initViews, so the background track starts 500
   * ms after the tone.
   */
  private boolean autoStart;

  /**
   * Kept so the star listeners and the delayed button setup can reach the positive button of the
   * rating dialog.
   */
  private XDialog rateDialog;

  /**
   * Number of stars picked in the rating dialog, 0 to 5; showRateDialog resets it to 0.
   */
  private int rateStars;

  /**
   * Wires the controls and then, if a sound was passed, applies the preset, restores volumes and
   * timer, starts playback and sets up ads. The back and play buttons are wired before the sound
   * check, so they work even when the screen returns early.
   */
  @Override public void initViews() {
    findViewCached(R.id.back_button).setOnClickListener(v -> {
      finish();
    });

    findViewCached(R.id.play_button).setOnClickListener(v -> {
      togglePlayback();
    });

    // With no sound extra the method stops here, leaving the sliders, timer, picker, autoplay and
    // ads unset and player null.
    sound = getIntent().getParcelableExtra("extra_sound");
    if (sound == null) {
      return;
    }

    // Fallback track; applyStyleAndPlayer overwrites it through setMusicTitle whenever the sound
    // matches one of the known presets.
    musicResId = R.raw.gazing_far;

    // Must run before the wave volume is restored below, because it creates the player that
    // setVolume is applied to.
    applyStyleAndPlayer();

    // Restores the saved music slider position (default 10, full volume) and applies it to the
    // shared MusicPlayer before playback starts.
    int savedMusicVolume = Prefs.getInt(sound.savedName + "_music_volume", 10);
    ((AppCompatSeekBar) findViewCached(R.id.music_seekbar)).setProgress(savedMusicVolume);
    musicVolume = savedMusicVolume / 10f;
    Logger.log("mVolume: " + musicVolume);
    MusicPlayer.getInstance(this).setVolume(musicVolume);
    ((AppCompatSeekBar) findViewCached(R.id.music_seekbar)).setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          // Each change is applied live and saved under "<savedName>_music_volume", so every
          // preset keeps its own music level.
          @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            musicVolume = progress / 10f;
            Logger.log("mVolume: " + musicVolume);
            MusicPlayer.getInstance(BinauralBeatsActivity.this).setVolume(musicVolume);
            Prefs.putInt(sound.savedName + "_music_volume", progress);
          }

          @Override public void onStartTrackingTouch(SeekBar seekBar) {

          }

          @Override public void onStopTrackingTouch(SeekBar seekBar) {

          }
        });

    // Restores the saved wave slider position, default 3, which gives a tone volume of 0.3.
    int savedWaveVolume = Prefs.getInt(sound.savedName + "_wave_volume", 3);
    ((AppCompatSeekBar) findViewCached(R.id.wave_seekbar)).setProgress(savedWaveVolume);
    waveVolume = savedWaveVolume / 10f;
    Logger.log("mVolumeWave: " + waveVolume);
    if (player != null) {
      player.setVolume(waveVolume);
    }
    ((AppCompatSeekBar) findViewCached(R.id.wave_seekbar)).setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          // Mirrors the music slider: the tone volume changes live and is saved under
          // "<savedName>_wave_volume"; the player null check matches the case where no preset was
          // built.
          @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            waveVolume = progress / 10f;
            Logger.log("mVolumeWave: " + waveVolume);
            if (player != null) {
              player.setVolume(waveVolume);
            }
            Prefs.putInt(sound.savedName + "_wave_volume", progress);
          }

          @Override public void onStartTrackingTouch(SeekBar seekBar) {

          }

          @Override public void onStopTrackingTouch(SeekBar seekBar) {

          }
        });

    // The track title and the preset image both open the same background-music picker.
    findViewCached(R.id.music_title).setOnClickListener(v -> {
      showBackgroundMusicDialog();
    });

    // Set onClick listener for recommend music image button
    ((RoundedImageView) findViewCached(R.id.sound_image)).setOnClickListener(v -> {
      showBackgroundMusicDialog();
    });

    // The timer icon and the timer text both open the same timer dialog.
    findViewCached(R.id.timer_button).setOnClickListener(v -> {
      showTimerDialog();
    });

    findViewCached(R.id.timer_text).setOnClickListener(v -> {
      showTimerDialog();
    });

    // Resumes a countdown left over from an earlier instance before playback starts, using the end
    // time kept in Prefs.
    restoreTimer();

    // Shows a dialog with the frequencies and description of the current preset, built by
    // getSoundInfoText.
    findViewCached(R.id.info_button).setOnClickListener(v -> {
      BasePopupView dialog = new XDialog.Builder(this) //
          .setTitle(getString(R.string.info))
          .setContent(getSoundInfoText())
          .setPositiveButton(getString(R.string.sure), null).build();
      if (dialog != null) {
        dialog.show();
      }
    });

    // playing is still false here, so this togglePlayback call turns playback on; autoStart makes
    // it delay the background track by 500 ms.
    autoStart = true;
    togglePlayback();

    initAds();
  }

  /**
   * Does nothing unless AdManager enables ads; otherwise it sets up the AppLovin SDK (muted, with
   * verbose logging off) and loads the banner only in the init callback. Any exception is logged,
   * so a failure leaves the screen without a banner.
   */
  public final void initAds() {
    if (!AdManager.isAdEnabled()) {
      return;
    }
    try {
      AppLovinSdk.getInstance(this).setMediationProvider("max");
      AppLovinSdk.getInstance(this).getSettings().setMuted(true);
      AppLovinSdk.getInstance(this).getSettings().setVerboseLogging(false);
      AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
        Logger.log("onInitializationFinished");
        loadAds();
      });
    } catch (Exception e) {
      Logger.error(e.toString());
    }
  }

  /**
   * Null until loadAds runs; the AdHideEvent handler checks for that.
   */
  private MaxAdView mBannerAds;

  /**
   * The banner below the controls; AdHideEvent removes it.
   */
  private void loadAds() {
    // Adds a full-width banner pinned to the bottom of banner_container, then starts loading it.
    mBannerAds = new MaxAdView(AdManager.getAdUnitId(), this);
    ((ViewGroup) findViewCached(R.id.banner_container)).addView(mBannerAds, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    mBannerAds.loadAd();
  }

  /**
   * Sets only the flag; the timer runnable calls it and handles the audio and icon itself.
   */
  public final void setPlaying(boolean playing) {
    this.playing = playing;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_binaural_beats;
  }

  /**
   * Maps a picker index to a raw track; the order must match the musicOptions array and
   * setMusicTitle, and 0..28 cover all 29 tracks.
   */
  private int getMusicResId(int which) {
    switch (which) {
      case 0: return R.raw.gazing_far;
      case 1: return R.raw.tranqulity_breath;
      case 2: return R.raw.calm_state;
      case 3: return R.raw.time_travel;
      case 4: return R.raw.gentle_wave;
      case 5: return R.raw.sleep_tight;
      case 6: return R.raw.adventure;
      case 7: return R.raw.peaceful_forest;
      case 8: return R.raw.inner_light;
      case 9: return R.raw.peace;
      case 10: return R.raw.the_cosmos;
      case 11: return R.raw.buddha_mind;
      case 12: return R.raw.nature_heaven;
      case 13: return R.raw.evening_fire;
      case 14: return R.raw.possibilities;
      case 15: return R.raw.harmony;
      case 16: return R.raw.afternoon_rain;
      case 17: return  R.raw.life_is_live;
      case 18: return R.raw.adventure_night;
      case 19: return R.raw.serene_life;
      case 20: return R.raw.together_forever;
      case 21: return R.raw.warm_sunrise;
      case 22: return R.raw.babbling_brook;
      case 23: return R.raw.by_the_lake;
      case 24: return R.raw.eastern_dance;
      case 25: return R.raw.keep_on_moving;
      case 26: return R.raw.childhood;
      case 27: return R.raw.let_it_go;
      case 28: return R.raw.subtle_waves;
      // Indices outside 0..28 fall back to the first track.
      default: return R.raw.gazing_far;

    }
  }

  /**
   * Returns the saved background-track index for the current preset, stored under savedName. Each
   * preset has its own default, and these defaults must match the ones in applyStyleAndPlayer; for
   * example, focus with nothing saved gives 1 (Tranqulity breath).
   */
  private int getSoundIndex() {
    switch (sound.getResId()) {
      case R.drawable.bg_study:
        return Prefs.getInt(sound.savedName, 0);
      case R.drawable.bg_focus:
        return Prefs.getInt(sound.savedName, 1);
      case R.drawable.bg_creativity:
        return Prefs.getInt(sound.savedName, 2);
      case R.drawable.bg_memory:
        return Prefs.getInt(sound.savedName, 3);
      case R.drawable.bg_relaxation:
        return Prefs.getInt(sound.savedName, 4);
      case R.drawable.bg_sleep:
        return Prefs.getInt(sound.savedName, 5);
      case R.drawable.bg_intelligence:
        return Prefs.getInt(sound.savedName, 6);
      case R.drawable.bg_euphoria:
        return Prefs.getInt(sound.savedName, 7);
      case R.drawable.bg_intuition:
        return Prefs.getInt(sound.savedName, 8);
      case R.drawable.bg_healing:
        return Prefs.getInt(sound.savedName, 9);
      case R.drawable.bg_astral_travel:
        return Prefs.getInt(sound.savedName, 10);
      case R.drawable.bg_chanting:
        return Prefs.getInt(sound.savedName, 11);
      case R.drawable.bg_third_eye:
        return Prefs.getInt(sound.savedName, 12);
      // An unknown preset reads no preference and gives 0.
      default:
        return 0;
    }
  }

  /**
   * For the preset's image resource, sets the name label, track title and image, and chooses the
   * two frequencies passed to ToneGenerator. The numbers match the "HZ" strings in
   * getSoundInfoText (for example, study uses 250 and 12 against "250.0 HZ" and "12.0 HZ"), so the
   * two switches must be changed together.
   */
  private void applyStyleAndPlayer() {
    // Used only when no case matches; in that case the labels, image and musicResId are not
    // touched.
    float bFreq = 200, aFreq = 8;

    switch (sound.getResId()) {
      case R.drawable.bg_study:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.study));
        // setMusicTitle also sets musicResId, so the saved track for this preset, defaulting here
        // to index 0, becomes the one togglePlayback plays.
        setMusicTitle(Prefs.getInt(sound.savedName, 0));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_study);
        bFreq = 250;
        aFreq = 12;
        break;

      case R.drawable.bg_focus:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.focus));
        setMusicTitle(Prefs.getInt(sound.savedName, 1));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_focus);
        bFreq = 263;
        aFreq = 14;
        break;

      case R.drawable.bg_creativity:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.creativity));
        setMusicTitle(Prefs.getInt(sound.savedName, 2));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_creativity);
        bFreq = 180;
        aFreq = 10.6f;
        break;

      case R.drawable.bg_memory:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.memory));
        setMusicTitle(Prefs.getInt(sound.savedName, 3));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_memory);
        bFreq = 160;
        aFreq = 4f;
        break;

      case R.drawable.bg_relaxation:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.relaxation));
        setMusicTitle(Prefs.getInt(sound.savedName, 4));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_relaxation);
        bFreq = 136.1f;
        aFreq = 6f;
        break;

      case R.drawable.bg_sleep:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.sleep));
        setMusicTitle(Prefs.getInt(sound.savedName, 5));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_sleep);
        bFreq = 141.27f;
        aFreq = 3.4f;
        break;

      case R.drawable.bg_intelligence:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.intelligence));
        setMusicTitle(Prefs.getInt(sound.savedName, 6));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_intelligence);
        bFreq = 492;
        aFreq = 13;
        break;

      case R.drawable.bg_euphoria:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.euphoria));
        setMusicTitle(Prefs.getInt(sound.savedName, 7));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_euphoria);
        bFreq = 210.42f;
        aFreq = 20f;
        break;

      case R.drawable.bg_intuition:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.intuition));
        setMusicTitle(Prefs.getInt(sound.savedName, 8));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_intuition);
        bFreq = 211.44f;
        aFreq = 5.5f;
        break;

      case R.drawable.bg_healing:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.healing));
        setMusicTitle(Prefs.getInt(sound.savedName, 9));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_healing);
        bFreq = 150f;
        aFreq = 8;
        break;

      case R.drawable.bg_astral_travel:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.astral_travel));
        setMusicTitle(Prefs.getInt(sound.savedName, 10));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_astral_travel);
        bFreq = 140;
        aFreq = 6.3f;
        break;

      case R.drawable.bg_chanting:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.chanting));
        setMusicTitle(Prefs.getInt(sound.savedName, 11));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_chanting);
        bFreq = 432;
        aFreq = 4.5f;
        break;

      case R.drawable.bg_third_eye:
        ((TextView) findViewCached(R.id.sound_name)).setText(getString(R.string.third_eye));
        setMusicTitle(Prefs.getInt(sound.savedName, 12));
        ((RoundedImageView) findViewCached(R.id.sound_image)).setImageResource(R.drawable.bg_third_eye);
        bFreq = 221.23f;
        aFreq = 13f;
        break;
    }

    // Replaces any earlier player without stopping it, so this should run only while nothing is
    // playing, as in initViews.
    player = new ToneGenerator(bFreq, aFreq);
  }

  /**
   * Builds the info dialog text by passing four values to the info_msg format string: the band
   * label, betaFrequency, alphaFrequency and the preset's message string. With a null sound or an
   * unmatched preset, the study values given above the switch are used.
   */
  private String getSoundInfoText() {
    String aFrequency = "ALPHA";
    String alphaFrequency = "12.0 HZ";
    String betaFrequency = "250.0 HZ";
    String huntingInstruction = getString(R.string.study_msg);

    int resId = sound != null ? sound.getResId() : 0;
    switch (resId) {
      case R.drawable.bg_study:
        aFrequency = "ALPHA";
        alphaFrequency = "12.0 HZ";
        betaFrequency = "250.0 HZ";
        huntingInstruction = getString(R.string.study_msg);
        break;

      case R.drawable.bg_focus:
        aFrequency = "BETA";
        alphaFrequency = "14.0 HZ";
        betaFrequency = "263.0 HZ";
        huntingInstruction = getString(R.string.focus_msg);
        break;

      case R.drawable.bg_creativity:
        aFrequency = "ALPHA";
        alphaFrequency = "10.6 HZ";
        betaFrequency = "180.0 HZ";
        huntingInstruction = getString(R.string.creativity_msg);
        break;

      case R.drawable.bg_memory:
        aFrequency = "THETA";
        alphaFrequency = "4.0 HZ";
        betaFrequency = "160.0 HZ";
        huntingInstruction = getString(R.string.memory_msg);
        break;

      case R.drawable.bg_relaxation:
        aFrequency = "THETA";
        alphaFrequency = "6.0 HZ";
        betaFrequency = "136.1 HZ";
        huntingInstruction = getString(R.string.relaxation_msg);
        break;

      case R.drawable.bg_sleep:
        aFrequency = "DELTA";
        alphaFrequency = "3.4 HZ";
        betaFrequency = "141.27 HZ";
        huntingInstruction = getString(R.string.sleep_msg);
        break;

      case R.drawable.bg_intelligence:
        aFrequency = "ALPHA";
        alphaFrequency = "13.0 HZ";
        betaFrequency = "492.0 HZ";
        huntingInstruction = getString(R.string.intelligence_msg);
        break;

      case R.drawable.bg_euphoria:
        aFrequency = "BETA";
        alphaFrequency = "20.0 HZ";
        betaFrequency = "210.42 HZ";
        huntingInstruction = getString(R.string.euphoria_msg);
        break;

      case R.drawable.bg_intuition:
        aFrequency = "THETA";
        alphaFrequency = "5.5 HZ";
        betaFrequency = "211.44 HZ";
        huntingInstruction = getString(R.string.intrition_msg);
        break;

      case R.drawable.bg_healing:
        aFrequency = "ALPHA";
        alphaFrequency = "8.0 HZ";
        betaFrequency = "150.0 HZ";
        huntingInstruction = getString(R.string.healing_msg);
        break;

      case R.drawable.bg_astral_travel:
        aFrequency = "THETA";
        alphaFrequency = "6.3 HZ";
        betaFrequency = "140.0 HZ";
        huntingInstruction = getString(R.string.astral_travel_msg);
        break;

      case R.drawable.bg_chanting:
        aFrequency = "THETA";
        alphaFrequency = "4.5 HZ";
        betaFrequency = "432.0 HZ";
        huntingInstruction = getString(R.string.chanting_msg);
        break;

      case R.drawable.bg_third_eye:
        aFrequency = "ALPHA";
        alphaFrequency = "13.0 HZ";
        betaFrequency = "221.23 HZ";
        huntingInstruction = getString(R.string.third_eye_msg);
        break;
    }

    // Argument order matters: the band label comes first, then the frequency shown as
    // betaFrequency, then the one shown as alphaFrequency, then the message.
    return getString(R.string.info_msg, aFrequency, betaFrequency, alphaFrequency,
        huntingInstruction);
  }

  /**
   * Removes any queued tick before posting a new one, so calling this twice does not create two
   * loops updating the timer text.
   */
  private void startTimerTicker() {
    stopTimerUpdates();
    timerHandler.post(timerRunnable);
  }

  /**
   * Flips the playing state and starts or stops both the tone and the background track to match,
   * then swaps the play button icon and updates the notification.
   */
  private void togglePlayback() {
    playing = !playing;

    if (playing) {
      // Cancels any pending stop in MusicPlayer before starting again.
      MusicPlayer.getInstance(this).cancelStop();
      resumePlayer();
      // Only the first call, from initViews, delays the track; the isFinishing check stops a
      // closed screen from starting music 500 ms later.
      if (autoStart) {
        autoStart = false;
        new Handler().postDelayed(() -> {
          if (isFinishing()) {
            return;
          }
          MusicPlayer.getInstance(this).playWithVolume(musicResId, musicVolume);
        }, 500);
      } else {
        MusicPlayer.getInstance(this).playWithVolume(musicResId, musicVolume);
      }
      // A fresh start allows the end-of-timer fade to run again during the current countdown.
      timerActive = false;
      ((ImageView) findViewCached(R.id.play_button)).setImageResource(R.mipmap.ic_stop2);
    } else {
      stopMusic();
      MusicPlayer.getInstance(this).pause();
      ((ImageView) findViewCached(R.id.play_button)).setImageResource(R.mipmap.ic_play);
    }

    // Runs in both branches so the notification always shows the new state.
    NotificationHelper.update(this, playing);
  }

  /**
   * Stops the tone; exceptions are logged and swallowed, so callers still go on to pause the music
   * and update the UI.
   */
  private void stopMusic() {
    try {
      if (player != null) {
        player.stop();
      }
    } catch (Exception e) {
      Logger.error(e.toString());
    }
  }

  /**
   * Starts the tone only if it is not already playing, so repeated play requests do not restart
   * it; it uses the current waveVolume.
   */
  private void resumePlayer() {
    if (player != null) {
      if (!player.isPlaying()) {
        player.play(waveVolume);
      }
    }
  }

  private void stopTimerUpdates() {
    timerHandler.removeCallbacks(timerRunnable);
  }

  /**
   * Runs once a second while a timer is set, computing the time left from the end time in
   * timerMillis. At or below zero it stops the loop, both sounds and the notification, and resets
   * the timer text and play icon. Otherwise it shows the time left and schedules itself again.
   */
  private final Runnable timerRunnable = new Runnable() {
    @Override public void run() {
      long remaining = timerMillis - System.currentTimeMillis();
      // The end time stays in Prefs here; restoreTimer in a later instance finds it has passed and
      // clears it.
      if (remaining <= 0) {
        stopTimerUpdates();
        ((TextView) findViewCached(R.id.timer_text)).setText(R.string.no_timer);
        setPlaying(false);
        stopMusic();
        MusicPlayer.getInstance(BinauralBeatsActivity.this).pause();
        NotificationHelper.cancel(BinauralBeatsActivity.this);

        ((ImageView) findViewCached(R.id.play_button)).setImageResource(R.mipmap.ic_play);

        timerActive = false;
      } else {
        ((TextView) findViewCached(R.id.timer_text)).setText(TimeFormatter.format(remaining));
        // Rescheduled before the fade check, so the loop continues even after the fade starts.
        timerHandler.postDelayed(this, 1000);

        // The first tick with 10 seconds or less left starts MusicPlayer's fade once; for example,
        // with 9,400 ms left the fade starts and later ticks skip it.
        if (remaining <= 10_000 && !timerActive) {
          MusicPlayer.getInstance(BinauralBeatsActivity.this).restartFade();
          timerActive = true;
        }
      }
    }
  };

  // === Dialogs ===
  private void showTimerDialog() {
    // Does nothing while the dialog is already showing, so repeated taps don't stack copies.
    if (timerDialog != null && timerDialog.isShowing()) return;
    // The position of each entry is the which value handled below: 0 means no timer, 1 means
    // custom, and 2..11 are fixed durations from 10 minutes to 8 hours.
    final String[] timerMinuteOptions = {
        getString(R.string.no_timer),
        getString(R.string.custom),
        getString(R.string.minute_10),
        getString(R.string.minute_15),
        getString(R.string.minute_20),
        getString(R.string.minute_30),
        getString(R.string.minute_40),
        getString(R.string.hour_1),
        getString(R.string.hour_2),
        getString(R.string.hour_3),
        getString(R.string.hour_4),
        getString(R.string.hour_8),
    };
    timerDialog = new XMenuDialog.Builder(this)
        .title(getString(R.string.timer_time))
        .items(timerMinuteOptions)
        .selection(1001, (d, v, which, text) -> {
          Logger.log("which: " + which + " ,text: " + text);
          // Custom opens an hours-and-minutes picker that starts at the last custom value saved
          // under TIMER_DURATION; its result is saved and then applied the same way as a fixed
          // option.
          if (1 == which) {
            //custom timer
            new TimePicker.Builder()
                .setTitle(getString(R.string.custom))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.sure))
                .setPrimaryTextColor(this.getResources().getColor(R.color.primary_text))
                .setSecondaryTextColor(this.getResources().getColor(R.color.secondary_text))
                .setHighlightColor(this.getResources().getColor(R.color.primary_text))
                .setTextSize(16)
                .setYearLabel("y")
                .setMonthLabel(" m")
                .setDayLabel(" d")
                .setHourLabel(" h")
                .setMinuteLabel(" m")
                .setInitialValue(Prefs.getLong(PrefKeys.TIMER_DURATION, 0))
                .setMode(TimePickerMode.HOURS_MINS)
                .setOnTimeSelected((p, l) -> {
                  Logger.log("time selected: " + l);
                  Prefs.putLong(PrefKeys.TIMER_DURATION, l);
                  // The picker value is treated as a duration and becomes an end time only inside
                  // applyTimer.
                  timerMillis = l;
                  applyTimer();
                })
                .build()
                .show(getSupportFragmentManager(), "hour_minute");
          } else {
            // Durations are int products in milliseconds; the largest, 8 * 60 * 60 * 1000 =
            // 28,800,000, fits in int before it is widened into the long field. Case 0 sets 0,
            // which applyTimer treats as clearing the timer.
            switch (which) {
              case 0: // no timer
                timerMillis = 0;
                break;
              case 2: // 10 minutes
                timerMillis = 10 * 60 * 1000;
                break;
              case 3: // 15 minutes
                timerMillis = 15 * 60 * 1000;
                break;
              case 4: // 20 minutes
                timerMillis = 20 * 60 * 1000;
                break;
              case 5: // 30 minutes
                timerMillis = 30 * 60 * 1000;
                break;
              case 6: // 40 minutes
                timerMillis = 40 * 60 * 1000;
                break;
              case 7: // 1 hour
                timerMillis = 60 * 60 * 1000;
                break;
              case 8: // 2 hours
                timerMillis = 2 * 60 * 60 * 1000;
                break;
              case 9: // 3 hours
                timerMillis = 3 * 60 * 60 * 1000;
                break;
              case 10: // 4 hours
                timerMillis = 4 * 60 * 60 * 1000;
                break;
              case 11: // 8 hours
                timerMillis = 8 * 60 * 60 * 1000;
                break;
            }
            // Runs for every non-custom choice, including "no timer".
            applyTimer();
          }
          return true;
        })
        .build();

    if (null != timerDialog) {
      timerDialog.show();
    }
  }

  /**
   * Reads the saved end time; 0 means no timer. A time already in the past is cleared from Prefs;
   * otherwise the remaining time is shown and the tick loop resumes with timerMillis already
   * holding the end time.
   */
  private void restoreTimer() {
    timerMillis = Prefs.getLong(PrefKeys.TIMER_END, 0);
    if (0 != timerMillis) {
      long remaining = timerMillis - System.currentTimeMillis();
      if (remaining <= 0) {
        Prefs.putLong(PrefKeys.TIMER_END, 0);
      } else {
        ((TextView) findViewCached(R.id.timer_text)).setText(
            TimeFormatter.format(remaining));
        startTimerTicker();
      }
    }
  }

  /**
   * Turns the duration in timerMillis into an absolute end time, saves it under TIMER_END and
   * starts the tick loop; 0 clears the saved time, the text and the loop. It always posts a
   * TimerUpdateEvent so other subscribers see the change.
   */
  private void applyTimer() {
    if (timerMillis == 0) {
      Prefs.putLong(PrefKeys.TIMER_END, 0);
      ((TextView) findViewCached(R.id.timer_text)).setText(R.string.no_timer);
      stopTimerUpdates();
    } else {
      // Adds 1000 ms on top of now plus the duration: choosing 10 minutes (600,000 ms) at time T
      // gives an end of T + 601,000, so the first ticks still show at least the full chosen time.
      timerMillis += System.currentTimeMillis() + 1000;
      Prefs.putLong(PrefKeys.TIMER_END, timerMillis);
      ((TextView) findViewCached(R.id.timer_text)).setText(
          TimeFormatter.format(timerMillis - System.currentTimeMillis()));
      startTimerTicker();
    }
    EventBus.getDefault().post(new TimerUpdateEvent());
  }

  /**
   * Opens the track picker at the saved index and previews each tapped track. On confirm it saves
   * the choice, unless the track is locked for non-premium users. On cancel or refusal it restarts
   * the track that was playing before.
   */
  private void showBackgroundMusicDialog() {
    // Both indices start at the saved choice, so comparing them later tells whether a different
    // track was previewed.
    pendingMusicIndex = getSoundIndex();
    selectedMusicIndex = pendingMusicIndex;

    // Display names in picker order; the positions must match getMusicResId and setMusicTitle.
    final String[] musicOptions = {"Gazing far", "Tranqulity breath", "Calm state", "Time travel",
        "Gentle wave", "Sleep tight", "Adventure","Peaceful forest", "Inner light", "Peace",
        "The cosmos", "Buddha mind", "Nature heaven", "Evening fire", "Possibilities",
        "Harmony", "Afternoon rain", "Life is live", "Adventure night", "Serene life",
        "Together forever", "Warm sunrise", "Babbling brook", "By the lake", "Eastern dance",
        "Keep on moving", "Childhood", "Let it go", "Subtle waves"};

    new MenuDialog.Builder(this) //
        .setTitle(getString(R.string.select_background_music))
        .setItems(musicOptions)
        .setSelection(getSoundIndex(), (dialog, view, which, text) -> {
          Logger.log("which: " + which + " ,text: " + text);
          // musicResId is not changed while previewing; it still holds the track to return to.
          pendingMusicIndex = which;

          // Every selection previews at once; the playing track stops first.
          MusicPlayer.getInstance(this).pause();
          MusicPlayer.getInstance(this).playWithVolume(getMusicResId(pendingMusicIndex), musicVolume);
        })
        .setOnButtonClickListener((dialog, which) -> {
          // which 0 is the confirm button; any other value takes the cancel path.
          if (which == 0) {
            // sure
            if (pendingMusicIndex > 17 && !AppUtil.isPremium()) {
              // Indices above 17, the last 11 of the 29 tracks (from Adventure night on), need
              // premium; the choice is not saved, and the previous track is restarted only if a
              // different one was previewed.
              showPremiumDialog();
              if (selectedMusicIndex != pendingMusicIndex) {
                musicResId = getMusicResId(selectedMusicIndex);
                MusicPlayer.getInstance(this).pause();
                MusicPlayer.getInstance(this).playWithVolume(musicResId, musicVolume);
              }
            } else {
              // setMusicTitle also sets musicResId to the confirmed track, which is already
              // playing from the preview, so no restart is needed.
              setMusicTitle(pendingMusicIndex);
              Prefs.putInt(sound.savedName, pendingMusicIndex);
            }
          } else {
            // cancel
            if (selectedMusicIndex != pendingMusicIndex) {
              // Restarts the track from before the picker opened, only if a different one was
              // previewed.
              musicResId = getMusicResId(selectedMusicIndex);
              MusicPlayer.getInstance(this).pause();
              MusicPlayer.getInstance(this).playWithVolume(musicResId, musicVolume);
            }
          }
        })
        .setNeutralText(R.string.sure)
        .setNegativeText(R.string.cancel)
        .setDismissOnTouchOutside(false)
        .show();
  }

  /**
   * Offers an upgrade; the positive button opens PremiumUpgradeActivity and the dialog does
   * nothing else.
   */
  private void showPremiumDialog() {
    new XDialog.Builder(this) //
        .setTitleRes(R.string.custom)
        .setContent(getString(R.string.upgrade_premium_msg))
        .setPositiveButton(getString(R.string.update_to_premium), (dlg, which) -> {
          startActivity(new Intent(this, PremiumUpgradeActivity.class));
        })
        .build()
        .show();
  }

  /**
   * Sets both musicResId and the "now playing" title for a track index, but does not start
   * playback. Indices outside 0..28 change neither.
   */
  private void setMusicTitle(int which) {
    switch (which) {
      case 0:
        musicResId = R.raw.gazing_far;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Gazing far"));
        break;
      case 1:
        musicResId = R.raw.tranqulity_breath;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Tranqulity breath"));
        break;
      case 2:
        musicResId = R.raw.calm_state;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Calm state"));
        break;
      case 3:
        musicResId = R.raw.time_travel;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Time travel"));
        break;
      case 4:
        musicResId = R.raw.gentle_wave;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Gentle wave"));
        break;
      case 5:
        musicResId = R.raw.sleep_tight;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Sleep tight"));
        break;
      case 6:
        musicResId = R.raw.adventure;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Adventure"));
        break;
      case 7:
        musicResId = R.raw.peaceful_forest;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Peaceful forest"));
        break;
      case 8:
        musicResId = R.raw.inner_light;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Inner light"));
        break;
      case 9:
        musicResId = R.raw.peace;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Peace"));
        break;
      case 10:
        musicResId = R.raw.the_cosmos;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "The cosmos"));
        break;
      case 11:
        musicResId = R.raw.buddha_mind;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Buddha mind"));
        break;
      case 12:
        musicResId = R.raw.nature_heaven;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Nature heaven"));
        break;
      case 13:
        musicResId = R.raw.evening_fire;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Evening fire"));
        break;
      case 14:
        musicResId = R.raw.possibilities;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Possibilities"));
        break;
      case 15:
        musicResId = R.raw.harmony;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Harmony"));
        break;
      case 16:
        musicResId = R.raw.afternoon_rain;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Afternoon rain"));
        break;
      case 17:
        musicResId = R.raw.life_is_live;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Life is live"));
        break;
      case 18:
        musicResId = R.raw.adventure_night;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Adventure night"));
        break;
      case 19:
        musicResId = R.raw.serene_life;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Serene life"));
        break;
      case 20:
        musicResId = R.raw.together_forever;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Together forever"));
        break;
      case 21:
        musicResId = R.raw.warm_sunrise;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Warm sunrise"));
        break;
      case 22:
        musicResId = R.raw.babbling_brook;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Babbling brook"));
        break;
      case 23:
        musicResId = R.raw.by_the_lake;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "By the lake"));
        break;
      case 24:
        musicResId = R.raw.eastern_dance;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Eastern dance"));
        break;
      case 25:
        musicResId = R.raw.keep_on_moving;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Keep on moving"));
        break;
      case 26:
        musicResId = R.raw.childhood;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Childhood"));
        break;
      case 27:
        musicResId = R.raw.let_it_go;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Let it go"));
        break;
      case 28:
        musicResId = R.raw.subtle_waves;
        ((TextView) findViewCached(R.id.music_title)).setText(
            getString(R.string.now_playing, "Subtle waves"));
        break;
    }
  }

  /**
   * Builds a rating dialog whose positive button is disabled until a star is tapped. With fewer
   * than five stars, the positive button shows a waiting toast and then a thank-you toast; five
   * stars turns off further rating prompts through AppUtil.setRateEnabled.
   */
  private void showRateDialog() {
    rateStars = 0;
    final View view = createRateView();

    rateDialog = new XDialog.Builder(this) //
        .setTitleRes(R.string.rate_us)
        .setContentRes(R.string.rate_us_msg)
        .setCustomView(view)
        .setPositiveButtonRes(R.string.to_rate, (dlg, which) -> {
          // For ratings below five the dialog closes without disabling future rating prompts.
          if (rateStars != 5) {
            showToastMessage(getString(R.string.please_wait));
            new Handler().postDelayed(() -> {
              hideLoading();
              ToastUtil.show(getString(R.string.thank_feedback));
            }, 500);
            return;
          }
          AppUtil.setRateEnabled(this, false);
          ToastUtil.show(getString(R.string.thanks_five_star));
        })
        .setNegativeButton(getString(R.string.later), null)
        .setCancelable(false)
        .show();
    // -1 selects the positive button; it stays disabled until a star is picked
    new Handler().postDelayed(() -> {
      // Runs 200 ms after show, when the button can be found; id -1 is the positive button. The
      // star listeners later set it clickable and reset its alpha to 1.
      View positiveButton = rateDialog != null ? rateDialog.getButton(-1) : null;
      if (positiveButton != null) {
        positiveButton.setClickable(false);
      }
      positiveButton = rateDialog != null ? rateDialog.getButton(-1) : null;
      if (positiveButton != null) {
        positiveButton.setAlpha(0.5f);
      }
    }, 200);
  }

  /**
   * Asks whether the user likes the app: yes leads to the rating dialog, no leads to a feedback
   * prompt and marks the app as rated so checkRatePrompt stops. Showing this dialog also sets the
   * already_showed_if_like_app flag.
   */
  private void showLikeAppDialog() {
    BasePopupView dialog = new XDialog.Builder(this).setContentRes(R.string.do_you_like_this_app)
        .setPositiveButtonRes(R.string.a_yes, (dlg, which) -> {
          showRateDialog();
        })
        .setNegativeButtonRes(R.string.a_no, (dlg, which) -> {
          new XDialog.Builder(this).setContentRes(R.string.tell_us_bad_places).setPositiveButtonRes(
              R.string.feedback, (dlg1, w) -> {
                AppUtil.sendFeedback(this);
              }).setNegativeButtonRes(R.string.a_no, null).show();
          // Set as soon as the user says no, whether or not they send feedback.
          Prefs.putBoolean(PrefKeys.RATED, true);
        })
        .build();
    dialog.show();
    // From now on checkRatePrompt uses the milestone counts instead of the first-use threshold.
    Prefs.putBoolean("already_showed_if_like_app", true);
  }

  /**
   * Runs on each onCreate and counts opens in USED_TIMES to decide when to show the like-app
   * dialog; once RATED is set it does nothing.
   */
  private void checkRatePrompt() {
    boolean rated = Prefs.getBoolean(PrefKeys.RATED, false);
    if (rated) return;
    boolean alreadyShowed = Prefs.getBoolean("already_showed_if_like_app", false);
    // After the first prompt, the counter goes up by one on each open until it passes 130, and the
    // prompt shows again when it reaches 25, 50, 80 or 130. For example, a stored 129 becomes 130
    // and shows the prompt; 130 then becomes 131, which no longer increases or matches, so prompts
    // stop.
    if (alreadyShowed) {
      boolean showAllTheTime = false;
      if (!rated) {
        int usedTimes = Prefs.getInt(PrefKeys.USED_TIMES, 0);
        Logger.log("usedTimes: " + usedTimes);
        if (usedTimes <= 130) {
          Prefs.putInt(PrefKeys.USED_TIMES, ++usedTimes);
        }

        showAllTheTime = usedTimes == 25 ||
            usedTimes == 50 ||
            usedTimes == 80 ||
            usedTimes == 130;
      }
      if (showAllTheTime) {
        showLikeAppDialog();
      }
    } else {
      // Before the first prompt, the counter goes from 0 to 4 over four opens; the fifth open
      // reads 4, which is above 3, and shows the prompt without incrementing.
      int usedTimes = Prefs.getInt(PrefKeys.USED_TIMES, 0);
      if (usedTimes > 3) {
        showLikeAppDialog();
      } else if (usedTimes <= 3) {
        Prefs.putInt(PrefKeys.USED_TIMES, ++usedTimes);
      }
    }
  }

  /**
   * Inflates the five-star view. Tapping star n fills stars 1..n, empties the rest, records n and
   * enables the positive button. rateDialog is set by the time a star can be tapped, since this
   * view is built just before the dialog is assigned.
   */
  private View createRateView() {
    View view = getLayoutInflater().inflate(R.layout.dialog_rate, null);
    final ImageView starIv1 = view.findViewById(R.id.star_iv1);
    final ImageView starIv2 = view.findViewById(R.id.star_iv2);
    final ImageView starIv3 = view.findViewById(R.id.star_iv3);
    final ImageView starIv4 = view.findViewById(R.id.star_iv4);
    final ImageView starIv5 = view.findViewById(R.id.star_iv5);
    starIv1.setOnClickListener(v -> {
      rateStars = 1;
      starIv1.setImageResource(R.mipmap.ic_star_yellow);
      starIv2.setImageResource(R.mipmap.ic_star);
      starIv3.setImageResource(R.mipmap.ic_star);
      starIv4.setImageResource(R.mipmap.ic_star);
      starIv5.setImageResource(R.mipmap.ic_star);
      rateDialog.getButton(-1).setClickable(true);
      rateDialog.getButton(-1).setAlpha(1f);
    });

    starIv2.setOnClickListener(v -> {
      rateStars = 2;
      starIv1.setImageResource(R.mipmap.ic_star_yellow);
      starIv2.setImageResource(R.mipmap.ic_star_yellow);
      starIv3.setImageResource(R.mipmap.ic_star);
      starIv4.setImageResource(R.mipmap.ic_star);
      starIv5.setImageResource(R.mipmap.ic_star);
      rateDialog.getButton(-1).setClickable(true);
      rateDialog.getButton(-1).setAlpha(1f);
    });

    starIv3.setOnClickListener(v -> {
      rateStars = 3;
      starIv1.setImageResource(R.mipmap.ic_star_yellow);
      starIv2.setImageResource(R.mipmap.ic_star_yellow);
      starIv3.setImageResource(R.mipmap.ic_star_yellow);
      starIv4.setImageResource(R.mipmap.ic_star);
      starIv5.setImageResource(R.mipmap.ic_star);
      rateDialog.getButton(-1).setClickable(true);
      rateDialog.getButton(-1).setAlpha(1f);
    });

    starIv4.setOnClickListener(v -> {
      rateStars = 4;
      starIv1.setImageResource(R.mipmap.ic_star_yellow);
      starIv2.setImageResource(R.mipmap.ic_star_yellow);
      starIv3.setImageResource(R.mipmap.ic_star_yellow);
      starIv4.setImageResource(R.mipmap.ic_star_yellow);
      starIv5.setImageResource(R.mipmap.ic_star);
      rateDialog.getButton(-1).setClickable(true);
      rateDialog.getButton(-1).setAlpha(1f);
    });

    // Five stars acts at once: it closes the dialog, turns off rating prompts and thanks the user,
    // without needing the positive button.
    starIv5.setOnClickListener(v -> {
      rateStars = 5;
      starIv1.setImageResource(R.mipmap.ic_star_yellow);
      starIv2.setImageResource(R.mipmap.ic_star_yellow);
      starIv3.setImageResource(R.mipmap.ic_star_yellow);
      starIv4.setImageResource(R.mipmap.ic_star_yellow);
      starIv5.setImageResource(R.mipmap.ic_star_yellow);

      rateDialog.getButton(-1).setClickable(true);
      rateDialog.getButton(-1).setAlpha(1f);
      rateDialog.dismiss();
      AppUtil.setRateEnabled(this, false);
      ToastUtil.show(getString(R.string.thanks_five_star));
    });

    return view;
  }

  /**
   * Events
   */
  @Subscribe public final void onEvent(StopEvent stopEvent) {
    // Stops both sounds and cancels the notification just as the timer does at expiry, but leaves
    // any countdown running.
    playing = false;
    stopMusic();
    MusicPlayer.getInstance(this).pause();
    NotificationHelper.cancel(this);
    ((ImageView) findViewCached(R.id.play_button)).setImageResource(R.mipmap.ic_play);
  }

  /**
   * Starts another BinauralBeatsActivity with no extras and opens the timer dialog on this
   * instance 500 ms later.
   */
  @Subscribe public final void onEvent(RestartEvent event) {
    startActivity(new Intent(this, BinauralBeatsActivity.class));
    new Handler().postDelayed(() -> showTimerDialog(), 500);
  }

  /**
   * Toggles, so the same event pauses when playing and resumes when stopped.
   */
  @Subscribe public final void onEvent(PlayEvent event) {
    togglePlayback();
  }

  /**
   * Scales the tone by the event's factor on top of the slider level (0.3 × 0.5 gives 0.15)
   * without changing the slider or the saved level; errors are ignored.
   */
  @Subscribe public final void onEvent(VolumeChange volumeChange) {
    try {
      if (player != null) {
        // Adjust based on the wave volume slider
        player.setVolume(waveVolume * volumeChange.getVolume());
      }
    } catch (Exception e) {
    }
  }

  /**
   * Never starts playback: it toggles off only when playing, and otherwise just pauses the
   * background track.
   */
  @Subscribe public final void onEvent(PauseEvent event) {
    if (playing) {
      togglePlayback();
    } else {
      try {
        MusicPlayer.getInstance(this).pause();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Hides and destroys the banner if one was created; a later event calls destroy again on the
   * same object.
   */
  @Subscribe public final void onEvent(AdHideEvent event) {
    if(mBannerAds!= null) {
      mBannerAds.setVisibility(View.GONE);
      mBannerAds.destroy();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before checkRatePrompt, so the subscribers are live as soon as the activity is
    // created.
    EventBus.getDefault().register(this);
    checkRatePrompt();
  }

  /**
   * Unregisters from EventBus, stops both sounds, the tick loop and the notification. The saved
   * timer end time is kept, so a new instance can resume it through restoreTimer.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    MusicPlayer.getInstance(this).pause();
    stopMusic();
    stopTimerUpdates();
    NotificationHelper.cancel(this);
  }

  /**
   * computeIfAbsent stores nothing when findViewById returns null, so a missing view is looked up
   * again on the next call.
   */
  public View findViewCached(int id) {
    return viewCache.computeIfAbsent(id, this::findViewById);
  }
}
