/*
 * Covers playback in BinauralBeatsActivity. The Player tone starts at once and the MusicPlayer
 * singleton's background track starts 500 ms later. The play button and the notification's
 * actions, 0 for play or pause and 2 for close, drive both together. It also checks how the track
 * hands over between two MediaPlayers so playback never gaps, the volume kept for each sound in
 * Prefs, and the info dialog.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.MusicPlayer;
import unnamed.Player;
import unnamed.Prefs;

/** The player screen: tone and music, play/pause, notification, volumes, info. */
public class PlayerTest extends AppTest {

    private static Player tone(BinauralBeatsActivity activity) {
        return (Player) field(activity, "player");
    }

    /**
     * Gives the play button's drawable resource id: ic_stop2 while playing, ic_play when stopped.
     */
    private static int playIcon(BinauralBeatsActivity activity) {
        ImageView button = activity.findViewById(R.id.play_button);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Sends the PendingIntent of the given action on the first notification, then idle(0)
     * processes it.
     */
    private void tapNotificationAction(int index) throws Exception {
        notifications().get(0).actions[index].actionIntent.send();
        idle(0);
    }

    @Test
    public void openingASoundPlaysItsToneThenItsTrack() {
        BinauralBeatsActivity activity =
            openPlayer(sound(R.drawable.bg_sleep, R.string.sleep, R.string.sleep2));

        assertTrue(tone(activity).isPlaying());
        // 141.27 Hz carrier, 3.4 Hz beat: channel periods of 315 and 308 frames loop after 13860.
        assertEquals(13860 * 2, field(tone(activity), "bufferSize"));
        // No MediaPlayer exists before the 500 ms delay has passed.
        assertNull("the track waits 500 ms", music());
        idle(500);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music()).getState());
        assertEquals(track(R.raw.sleep_tight), shadowOf(music()).getDataSource());
        assertEquals(R.mipmap.ic_stop2, playIcon(activity));
        assertEquals("Pause", notifications().get(0).actions[0].title.toString());
        assertEquals("Sleep", ((TextView) activity.findViewById(R.id.sound_name)).getText().toString());
    }

    @Test
    public void theTrackLoopsThroughTwoPlayersThatOverlapBeforeEachEnd() {
        openStudy();
        idle(500);
        MediaPlayer first = music();

        // At 57.5 s the other player starts, 3 s before the end, while the first is still playing.
        // One second later the first is paused. The next start, 57 s after the last, brings back
        // the first player and pauses the second a second later, so the two alternate.
        idle(57_000);
        MediaPlayer second = (MediaPlayer) field(MusicPlayer.getInstance(app), "player");
        assertEquals("3 s before the end the other player starts", ShadowMediaPlayer.State.STARTED,
            shadowOf(second).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        idle(1_000);
        assertEquals("after a second of overlap", ShadowMediaPlayer.State.PAUSED, shadowOf(first).getState());

        idle(56_000);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        idle(1_000);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(second).getState());
    }

    @Test
    public void pausingAndResumingAsTheTrackHandsOverKeepsItPlaying() {
        BinauralBeatsActivity activity = openStudy();
        // Pause and resume happen at 57.5 s, inside the hand-over, and one second on the current
        // player must still be STARTED.
        idle(57_500);
        activity.findViewById(R.id.play_button).performClick();
        activity.findViewById(R.id.play_button).performClick();
        idle(1_000);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music()).getState());
    }

    @Test
    public void playButtonAndNotificationActionsStopAndRestartToneAndMusic() throws Exception {
        BinauralBeatsActivity activity = openStudy();
        idle(500);

        activity.findViewById(R.id.play_button).performClick();
        assertFalse(tone(activity).isPlaying());
        assertNull(music());
        assertEquals(R.mipmap.ic_play, playIcon(activity));
        assertEquals("Play", notifications().get(0).actions[0].title.toString());

        // Action 0 toggles the pair; its title reads "Play" while stopped and "Pause" while
        // playing.
        tapNotificationAction(0);
        assertTrue(tone(activity).isPlaying());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music()).getState());
        assertEquals(R.mipmap.ic_stop2, playIcon(activity));

        tapNotificationAction(0);
        assertFalse("the pause action pauses", tone(activity).isPlaying());
        tapNotificationAction(0);
        assertTrue(tone(activity).isPlaying());

        // Action 2 stops the tone, releases the track and removes the notification.
        tapNotificationAction(2);
        assertFalse("close stops", tone(activity).isPlaying());
        assertNull(music());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void slidersSetTheVolumesAndEachSoundKeepsItsOwn() {
        BinauralBeatsActivity study = openStudy();
        idle(500);
        ((SeekBar) study.findViewById(R.id.music_seekbar)).setProgress(4);
        ((SeekBar) study.findViewById(R.id.wave_seekbar)).setProgress(7);
        // Progress is applied as a tenth: 4 gives music volume 0.4 and 7 gives the private
        // waveVolume 0.7.
        assertEquals(0.4f, shadowOf(music()).getLeftVolume(), 1e-6);
        assertEquals(0.7f, (float) field(study, "waveVolume"), 1e-6);
        study.finish();

        // Reopening study restores sliders 4 and 7 and applies 0.4 once the track starts after 500
        // ms.
        BinauralBeatsActivity again = openStudy();
        assertEquals(4, ((SeekBar) again.findViewById(R.id.music_seekbar)).getProgress());
        assertEquals(7, ((SeekBar) again.findViewById(R.id.wave_seekbar)).getProgress());
        idle(500);
        assertEquals(0.4f, shadowOf(music()).getLeftVolume(), 1e-6);

        // Focus starts at its own 10 and 3, while "study_music_volume" stays 4, so each sound
        // keeps its volumes under its own keys.
        BinauralBeatsActivity focus = openPlayer(sound(R.drawable.bg_focus, R.string.focus, R.string.focus2));
        assertEquals(10, ((SeekBar) focus.findViewById(R.id.music_seekbar)).getProgress());
        assertEquals(3, ((SeekBar) focus.findViewById(R.id.wave_seekbar)).getProgress());
        assertEquals(4, Prefs.getInt("study_music_volume", 0));
    }

    @Test
    public void infoShowsTheTypeCarrierBeatAndMessage() {
        BinauralBeatsActivity activity = openStudy();
        activity.findViewById(R.id.info_button).performClick();

        XDialog info = popup(activity, XDialog.class);
        assertEquals("Info", ((TextView) info.findViewById(R.id.title_tv)).getText().toString());
        // The text gives the type, then carrier and beat with "HZ" after each, a blank line, and
        // then the sound's message string.
        assertEquals("Type: ALPHA\nCarrier frequency: 250.0 HZ\nBeat frequency: 12.0 HZ\n\n"
                + app.getString(R.string.study_msg),
            ((TextView) info.findViewById(R.id.content_tv)).getText().toString());
        info.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertNull(popup(activity, XDialog.class));
    }
}
