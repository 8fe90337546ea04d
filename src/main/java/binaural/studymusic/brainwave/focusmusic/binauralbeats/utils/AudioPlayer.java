/*
 * Loops one raw audio resource without a gap by alternating two MediaPlayer instances. play starts
 * or rewinds the secondary player and schedules a handoff shortly before its end. The handoff
 * starts the primary player, overlaps the two for 1 s and pauses the secondary. The primary's own
 * handoff calls play again, so the players take turns until stop releases both and clears the
 * handlers. pause saves the active position for the next play. startFade steps the volume down on
 * fadeHandler and then calls stop. All of these share the volume, the active flags and the handler
 * fields.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

import org.greenrobot.eventbus.EventBus;

import unnamed.VolumeChange;
import unnamed.Logger;

/*
* 声音播放逻辑
* */
public class AudioPlayer {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AudioPlayer instance;
    private float volume = 1;
    private MediaPlayer.OnCompletionListener completionListener; //音频播放完成监听。
    private MediaPlayer primaryPlayer;
    private MediaPlayer secondaryPlayer;
    private Handler primaryHandler;
    private Handler secondaryHandler;
    private Runnable primaryRunnable;
    private Runnable secondaryRunnable;
    /**
     * Which of the two players currently carries playback; pause reads these to choose which
     * position to save.
     */
    private boolean isSecondaryActive;
    private boolean isPrimaryActive;
    /**
     * Set by pause and consumed once by the secondary player's prepared listener, which seeks to
     * savedPosition; play also reads it to shorten the first handoff delay.
     */
    private boolean resumeFromSaved;
    private int savedPosition;
    private Handler fadeHandler = new Handler();
    /**
     * 10000 doubles as the idle value: stop and cancelFade treat any other value as a fade in
     * progress.
     */
    private int fadeCountdown = 10000;
    private Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (primaryPlayer == null && secondaryPlayer== null) {
                return;
            }
            // A fade takes 100 ticks of 100 ms, about 10 s. At countdown 4000 with volume 0.8, the
            // share is 0.4 and the players get 0.32. The event carries the unscaled share.
            fadeCountdown -= 100;
            if (fadeCountdown <= 0) {
                fadeCountdown = 10000;
                stop();
            } else {
                float share = (float) fadeCountdown / 10000;
                float fadedVolume = volume*share;
                EventBus.getDefault()
                                .post(new VolumeChange(share));
                Logger.logVolume(fadedVolume);
                if (primaryPlayer != null) {
                    primaryPlayer.setVolume(fadedVolume, fadedVolume);
                }
                if (secondaryPlayer != null) {
                    secondaryPlayer.setVolume(fadedVolume, fadedVolume);
                }
                fadeHandler.postDelayed(fadeRunnable, 100);
            }
        }
    };

    private AudioPlayer() {

    }

    /**
     * Lazily creates the single shared instance; the second null check inside the lock keeps two
     * racing threads from each building one.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Resetting the countdown makes a restarted fade begin again at full share rather than where a
     * cancelled one left off.
     */
    public void startFade() {
        fadeCountdown = 10000;
        if(fadeHandler != null) fadeHandler.post(fadeRunnable);
    }

    /**
     * Releases both players and drops the handlers, so the next play builds fresh players and
     * re-creates the handoff runnables; removeCallbacksAndMessages(null) clears every pending
     * handoff and pause.
     */
    public void stop() {
        releasePrimary();
        releaseSecondary();
        try {
            if (secondaryHandler != null) {
                // The handoff and the pending overlap pause both go.
                secondaryHandler.removeCallbacksAndMessages(null);
                secondaryHandler = null;
            }
            if (primaryHandler != null) {
                primaryHandler.removeCallbacksAndMessages(null);
                primaryHandler = null;
            }
            // When the fade itself calls stop, the countdown has just been reset to 10000 and no
            // tick is pending, so there is nothing to remove.
            if (fadeCountdown != 10000) {
                if (fadeHandler != null) {
                    fadeHandler.removeCallbacks(fadeRunnable);
                }
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }
    /**
     * The stored value is the base that each fade tick multiplies by its share, so a change made
     * during a fade is applied, scaled, at the next tick within 100 ms.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (primaryPlayer != null) {
            try {
                primaryPlayer.setVolume(volume, volume);
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
        if (secondaryPlayer != null) {
            try {
                secondaryPlayer.setVolume(volume, volume);
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * Leaves fadeCountdown where it stopped, and the players keep the faded volume until setVolume
     * or startFade changes it.
     */
    public void cancelFade() {
        if (fadeCountdown == 10000) {
            return;
        }
        if (fadeHandler != null) {
            fadeHandler.removeCallbacks(fadeRunnable);
        }
    }

    /**
     * A resId of 0 is ignored. An existing secondary player is rewound to 0 and restarted, which
     * is how each cycle returns here from the primary runnable.
     */
    public void play(int resId, float volume) {
        if (resId == 0) {
            return;
        }
        this.volume = volume;
        if (secondaryPlayer == null) {
            try {
                secondaryPlayer = MediaPlayer.create(App.getContext(), resId);
            } catch (Exception e) {
                Logger.error(e.toString());
                return;
            }
            secondaryPlayer.setOnPreparedListener(mp -> {
                if (secondaryPlayer != null) {
                    if (resumeFromSaved) {
                        secondaryPlayer.seekTo(savedPosition);
                        resumeFromSaved = false;
                    }
                    savedPosition = 0;
                    secondaryPlayer.setVolume(this.volume, this.volume);
                    secondaryPlayer.start();

                }
            });
            secondaryPlayer.setOnCompletionListener(player -> {
                Logger.logCompletion();
                if(this.completionListener !=null) this.completionListener.onCompletion(player);
            });
            secondaryPlayer.setOnErrorListener((mp, what, extra) -> {
                Logger.error("onError: " + what);
                return false;
            });
        } else {
            secondaryPlayer.seekTo(0);
            secondaryPlayer.start();
        }
        isSecondaryActive = true;
        isPrimaryActive = false;
        // Hand playback over to the other player shortly before the current one ends, so the loop has no gap.
        if (secondaryHandler == null) {
            secondaryHandler = new Handler();
            // One cycle: start the primary, let both play for 1 s, then pause the secondary; the
            // primary runnable later calls play, which rewinds the secondary and pauses the
            // primary after another 1 s overlap.
            secondaryRunnable = () -> {
                startPrimaryPlayer(resId);
                secondaryHandler.postDelayed(this::pauseSecondary, 1000);
                if (primaryHandler == null) {
                    primaryHandler = new Handler();
                    primaryRunnable = () -> {
                        play(resId, this.volume);
                        primaryHandler.postDelayed(this::pausePrimary, 1000);
                    };
                }
                // Falls back to 2 minutes when the primary has no known duration; otherwise it
                // hands back 3 s before the end, e.g. 57000 ms for a 60000 ms track.
                int millis = 120000;
                if(primaryPlayer != null && primaryPlayer.getDuration() != 0){
                    millis = primaryPlayer.getDuration() - 3000;
                }
                primaryHandler.postDelayed(primaryRunnable, millis);
            };
        }
        // With a 60000 ms track, a fresh start waits 57000 ms; resuming at 30000 waits 27000;
        // resuming at 59000 gives -2000, which falls back to 57000.
        int delay = secondaryPlayer.getDuration() - 3000;
        delay -= resumeFromSaved ? savedPosition : 0;
        if(delay < 0) {
            delay = secondaryPlayer.getDuration() - 3000;
        }
        // A zero duration gets the 2-minute fallback.
        if(secondaryPlayer == null || secondaryPlayer.getDuration() == 0) delay = 120000;
        secondaryHandler.postDelayed(secondaryRunnable, delay);
    }

    private void releasePrimary() {
        if (primaryPlayer != null) {
            try {
                primaryPlayer.release();
                primaryPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseSecondary() {
        if (secondaryPlayer != null) {
            try {
                secondaryPlayer.release();
                secondaryPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void pausePrimary() {
        if (primaryPlayer != null) {
            try {
                primaryPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void pauseSecondary() {
        if (secondaryPlayer != null) {
            try {
                secondaryPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Records the position of whichever player is active, then tears everything down; a later play
     * recreates the secondary player, which seeks back to that position.
     */
    public void pause() {
        savedPosition = 0;
        if (isSecondaryActive && secondaryPlayer!=null) {
            savedPosition = secondaryPlayer.getCurrentPosition();
        } else if (isPrimaryActive && primaryPlayer != null) {
            savedPosition = primaryPlayer.getCurrentPosition();
        }
        resumeFromSaved = true;
        stop();
    }

    /**
     * Creates the primary player on first use; later handoffs only rewind it to 0 and start it.
     */
    private void startPrimaryPlayer( int resId) {
        if (primaryPlayer == null) {
            try {
                primaryPlayer = MediaPlayer.create(App.getContext(), resId);
            } catch (Exception e) {
                Logger.error(e.toString());
            }
            primaryPlayer.setOnPreparedListener(mp -> {
                if (primaryPlayer != null) {
                    primaryPlayer.setVolume(volume,volume);
                    primaryPlayer.start();
                }
            });
            primaryPlayer.setOnCompletionListener(player -> {
                Logger.logCompletion();
                if(this.completionListener !=null) this.completionListener.onCompletion(player);
            });
            primaryPlayer.setOnErrorListener((mp, what, extra) -> {
                Logger.error("onError: " + what);
                return false;
            });
        } else {
            primaryPlayer.seekTo(0);
            primaryPlayer.start();

        }
        isSecondaryActive = false;
        isPrimaryActive = true;
    }

}
