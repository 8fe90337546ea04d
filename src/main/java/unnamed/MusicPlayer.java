/*
 * Plays one sound resource in an endless loop by switching between two MediaPlayer instances.
 * playWithVolume starts the fade player and schedules a handover to the main player three seconds
 * before the track ends. That handover schedules the reverse one, and each handover overlaps the
 * outgoing player for one second before pausing it. The paused and started flags record which
 * player is current, so pause() can save the position that the next playWithVolume resumes from.
 * restartFade runs a separate ten-second fade-out that ends in release(), which drops both players
 * and cancels the scheduled handovers.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

import org.greenrobot.eventbus.EventBus;

/**
 * Loops a track with two players that take turns, so the loop point is covered by a short overlap.
 */
public class MusicPlayer {

    /**
     * Held volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile MusicPlayer instance;


    private MediaPlayer player;
    private MediaPlayer fadePlayer;

    /**
     * Position in ms saved by pause(); the next fade-player start and its handover delay use it,
     * and it is then reset to 0.
     */
    private int pausedPosition;

    /**
     * Target volume; fade steps scale it, and prepared players are set to it.
     */
    private float volume = 1f;

    /**
     * paused marks the fade player as current and started marks the main player; pause() reads
     * them to choose whose position to save.
     */
    private boolean paused;
    private boolean started;

    private boolean seekPending;

    private Handler fadeHandler = new Handler();
    /**
     * Counts down in 100 ms steps; cancelStop and release treat the value 10000 as meaning no fade
     * is running.
     */
    private int fadeCountdown = 1000 * 10;// 10 seconds

    private MediaPlayer.OnCompletionListener completionListener;

    private MusicPlayer() {
    }

    /* Fading procedure is here */
    private Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            // With no players left the runnable does not post itself again, so the fade loop ends.
            if (fadePlayer == null && player == null) {
                return;
            }
            fadeCountdown -= 100;
            // After 100 steps of 100 ms the countdown reaches zero; it is reset for the next fade
            // before release() drops both players.
            if (fadeCountdown <= 0) {
                fadeCountdown = 1000 * 10;
                release();
            } else {
                // remaining share of the fade-out, from 1 down to 0
                float share = fadeCountdown / (float) (1000 * 10);
                // Example: with volume 0.8 the first step gives countdown 9900, share 0.99 and
                // fadedVolume 0.792. Because volume is read on each step, a setVolume call during
                // a fade is scaled from the next step on.
                float fadedVolume = volume * share;
                // Listeners receive the share, not the absolute volume.
                EventBus.getDefault().post(new VolumeChange(share));
                Logger.logVolume(fadedVolume);
                if (fadePlayer != null) {
                    fadePlayer.setVolume(fadedVolume, fadedVolume);
                }
                if (player != null) {
                    player.setVolume(fadedVolume, fadedVolume);
                }
                // next step in 100 ms
                fadeHandler.postDelayed(fadeRunnable, 100L);
            }
        }
    };

    private static boolean onPlayerError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.error("onError: " + what);
        // Returning false lets MediaPlayer go on to call the completion listener after an error.
        return false;
    }

    /**
     * Makes the main player current, creating it on first use or rewinding it to 0 otherwise.
     */
    private void playResource(int resource) {
        if (player == null) {
            try {
                // Get sound file from resource.
                player = MediaPlayer.create(
                        App.getContext(),
                        resource
                );
            } catch (Exception e) {
                Logger.error(e.toString());
            }
            player.setOnPreparedListener(mediaPlayer -> onPlayerPrepared(mediaPlayer));
            player.setOnCompletionListener(MusicPlayer.this::onPlayerCompletion);

            player.setOnErrorListener(MusicPlayer::onPlayerError);

        } else {
            // just start from the beginning
            player.seekTo(0);
            player.start();
        }

        paused = false;
        started = true;

    }

    /**
     * Public entry point and also the handover target: it starts the fade player at the given
     * volume and schedules the switch to the main player. A resource of 0 is ignored.
     */
    public void playWithVolume(final int resource, final float volume) {
        if (resource == 0) {
            return;
        }

        this.volume = volume;

        // play
        if (fadePlayer == null) {
            try {
                fadePlayer = MediaPlayer.create(
                        App.getContext(),
                        resource
                );
            } catch (Exception e) {
                Logger.error(e.toString());
                return;
            }

            fadePlayer.setOnPreparedListener(mediaPlayer -> onFadePlayerPrepared(mediaPlayer)
            );

            fadePlayer.setOnCompletionListener(MusicPlayer.this::onFadePlayerCompletion
            );

            fadePlayer.setOnErrorListener(MusicPlayer::onFadePlayerError
            );

        } else {
            fadePlayer.seekTo(0);
            fadePlayer.start();
        }

        // Marks the fade player as current for pause().
        paused = true;
        started = false;

        // The handler and runnable are built only when stopHandler is null, which is on first use
        // or after release(), so the runnable keeps the resource of the call that built it.
        if (stopHandler == null) {

            stopHandler = new Handler();
            stopRunnable = () -> {
                playWithTimer(resource);
            };

        }

        // The handover fires 3 s before the track ends, minus any saved resume offset. Example: a
        // 60000 ms track resumed at 20000 ms gives 37000 ms.
        int duration = fadePlayer.getDuration() - 1000 * 3 - (seekPending ? pausedPosition : 0);
        // If the saved position lies within the last 3 s, the delay falls back to the full length
        // minus 3 s.
        if (duration < 0) {
            duration = fadePlayer.getDuration() - 1000 * 3;
        }
        // A zero duration gives no usable timing, so a fixed two-minute delay is used instead.
        if (fadePlayer != null && fadePlayer.getDuration() != 0) {
            stopHandler.postDelayed(stopRunnable, duration);
        } else {
            stopHandler.postDelayed(stopRunnable, 1000 * 60 * 2);
        }
    }

    /** Hands playback over to the main player shortly before the fade player ends */
    private Runnable stopRunnable;
    private Handler stopHandler;

    /** Hands playback over to the fade player shortly before the main player ends */
    private Runnable startRunnable;
    private Handler startHandler;


    /**
     * Runs on stopHandler: makes the main player current, pauses the fade player after the
     * overlap, and schedules the handover back.
     */
    private void playWithTimer(int resource) {

        playResource(resource);

        // stop fade player after 1 second, on the handler that release() clears
        // Both players overlap for 1 s, which covers the loop point before the fade player goes
        // silent.
        stopHandler.postDelayed(() -> MusicPlayer.this.pauseFadePlayer(), 1000);

        if (startHandler == null) {
            startHandler = new Handler();
            startRunnable = () -> {
                playWithFade(resource);
            };
        }
        // The main player always starts at 0, so unlike playWithVolume no saved offset is
        // subtracted.
        int duration = 1000 * 60 * 2; // two minutes
        if (player != null && player.getDuration() != 0) {
            duration = player.getDuration() - 1000 * 3;
        }

        startHandler.postDelayed(startRunnable, duration);
    }

    /**
     * Runs on startHandler: restarts the fade player through playWithVolume, which schedules the
     * next handover, and this closes the loop.
     */
    private void playWithFade(final int resource) {
        playWithVolume(resource, volume);

        // stop normal player after 1 second, on the handler that release() clears
        startHandler.postDelayed(() -> MusicPlayer.this.pausePlayer(), 1000);
    }


    private static boolean onFadePlayerError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.error("onError: " + what);
        return false;
    }

    private void onFadePlayerCompletion(MediaPlayer mediaPlayer) {
        Logger.logCompletion();
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    /**
     * Applies a pending resume seek only once, then clears the saved position.
     */
    private void onFadePlayerPrepared(MediaPlayer mediaPlayer) {
        if (fadePlayer != null) {
            if (seekPending) {
                fadePlayer.seekTo(pausedPosition);
                seekPending = false;
            }
            pausedPosition = 0;
            fadePlayer.setVolume(volume, volume);
            fadePlayer.start();
        }
    }

    /** Get the shared instance */
    public static MusicPlayer getInstance(Context context) {
        // The unsynchronized first check avoids taking the lock once the instance exists; the
        // second check stops two threads from both creating one.
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }


    private void onPlayerCompletion(MediaPlayer mediaPlayer) {
        Logger.logCompletion();
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    private void onPlayerPrepared(MediaPlayer mediaPlayer) {
        if (player != null) {
            player.setVolume(volume, volume);
            player.start();
        }
    }


    /** Pause player */
    private void pausePlayer() {
        if (player == null) {
            return;
        }
        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Pause fade */
    private void pauseFadePlayer() {
        if (fadePlayer == null) {
            return;
        }
        try {
            fadePlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Release player */
    private void releasePlayer() {
        if (player == null) {
            return;
        }
        try {
            player.release();
            // Nulling the field makes the next playResource create a fresh player.
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Release fade player */
    private void releaseFadePlayer() {
        if (fadePlayer == null) {
            return;
        }
        try {
            fadePlayer.release();
            // Nulling the field makes the next playWithVolume create a fresh fade player.
            fadePlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set volume for player
     */
    public void setVolume(float volume) {
        // Stored first so that later prepares and fade steps use the new value.
        this.volume = volume;
        if (fadePlayer != null) {
            try {
                fadePlayer.setVolume(volume, volume);
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
        if (player != null) {
            try {
                player.setVolume(volume, volume);
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    public void cancelStop() {
        // only stop the fade-out if one is running
        if (fadeCountdown != 10000) {
            if (fadeHandler != null) {
                fadeHandler.removeCallbacks(fadeRunnable);
            }
        }
    }

    /**
     * Saves the current player's position and marks it to be restored, then tears everything down;
     * a later playWithVolume resumes from that position.
     */
    public void pause() {
        pausedPosition = 0;
        if (paused && fadePlayer != null) {
            pausedPosition = fadePlayer.getCurrentPosition();
        } else if (started && player != null) {
            pausedPosition = player.getCurrentPosition();
        }
        // the position is restored when the fade player is prepared again
        seekPending = true;
        release();
    }

    public void restartFade() {
        fadeCountdown = 10000;
        if (fadeHandler != null) {
            fadeHandler.post(fadeRunnable);
        }
    }

    public void release() {
        releaseFadePlayer();
        releasePlayer();
        // turn off all the handlers
        try {

            if (stopHandler != null) {
                // The handover and the pending overlap pause both go.
                stopHandler.removeCallbacksAndMessages(null);
                // Nulling the handlers makes the next playWithVolume and playWithTimer build new
                // ones, with runnables for the new resource.
                stopHandler = null;
            }
            if (startHandler != null) {
                startHandler.removeCallbacksAndMessages(null);
                startHandler = null;
            }
            // Only the fade step is removed here; fadeHandler itself is kept for later fades.
            if (fadeCountdown != 10000) {
                if (fadeHandler != null) {
                    fadeHandler.removeCallbacks(fadeRunnable);
                }
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }


}
