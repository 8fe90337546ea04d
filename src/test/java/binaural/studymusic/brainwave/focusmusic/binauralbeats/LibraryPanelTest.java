/*
 * Drives the library panel at the bottom of MainActivity through Robolectric. Each test writes a
 * JSON list of saved beats into the store's shared-preferences file and only then builds the
 * activity. It then taps rows, delete buttons, sliders and dialogs, and checks the panel's Player,
 * the background MediaPlayer, the notification and the stored prefs. A tone is built off the main
 * thread, so play polls with real sleeps, while taps and timers go through the idle helper. The
 * static MainActivity.musicStarted flag and the LibraryStore singleton are both read as shared
 * state across the assertions.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioTrack;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.MainActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter.LibraryAdapter;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.MenuDialog;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XMenuDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.LibraryFragment;
import unnamed.LibraryStore;
import unnamed.Player;
import unnamed.Prefs;

/** The library panel below the grid, over beats saved in the store's own file. */
public class LibraryPanelTest extends AppTest {

    /**
     * The seed is written with commit, which writes synchronously, and before buildActivity, so
     * the panel finds both beats when the activity sets up. The idle(0) call then runs the work
     * posted during setup before the caller asserts on the list.
     */
    private MainActivity start(String savedBeats) {
        app.getSharedPreferences("library", Context.MODE_PRIVATE).edit().putString("libraries", savedBeats).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Row 0 holds id 1 and row 1 holds id 2, so tapping position 1 is expected to leave selectedId
     * at 2.
     */
    private static final String TWO_BEATS =
        "[{\"id\":1,\"carrier\":200.0,\"beat\":10.0},{\"id\":2,\"carrier\":300.0,\"beat\":5.0}]";

    private static RecyclerView beats(MainActivity activity) {
        return activity.findViewById(R.id.recycler);
    }

    private static LibraryFragment panel(MainActivity activity) {
        return (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.library_fragment);
    }

    /** Taps a saved beat, waits for its tone (built off the main thread), then lets its track start. */
    private static Player play(MainActivity activity, int position) throws InterruptedException {
        // The tone is built on another thread that idle does not drive, so the loop reads the
        // panel's private player field up to 300 times with 10 ms sleeps between reads, about 3 s
        // of wall time in all. Once the tone plays, idle(500) gives the delayed background track
        // time to start before the tone is returned.
        clickRow(beats(activity), position);
        for (int i = 0; i < 300; i++) {
            Player tone = (Player) field(panel(activity), "player");
            if (tone != null && tone.isPlaying()) {
                idle(500);
                return tone;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no tone plays");
    }

    /**
     * True while any notification is posted; the tests use it to check the playback notification.
     */
    private boolean notified() {
        return !shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty();
    }

    @Test
    public void aTappedBeatPlaysWithItsTrackAndATapAgainStopsAll() throws Exception {
        // Music index 2 is what makes the track checked below calm_state.
        Prefs.putInt("music", 2);
        MainActivity activity = start(TWO_BEATS);
        assertEquals(2, beats(activity).getAdapter().getItemCount());
        // Row text joins the carrier and beat as Java prints floats, so 300 and 5 appear as "300.0
        // Hz / 5.0 Hz".
        TextView row = beats(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.library_tv);
        assertEquals("300.0 Hz / 5.0 Hz", row.getText().toString());

        Player tone = play(activity, 1);
        // 300 Hz carrier, 5 Hz beat: channel periods of 148 and 145 frames loop after 21460.
        assertEquals(21460 * 2, field(tone, "bufferSize"));
        assertEquals(track(R.raw.calm_state), shadowOf(music()).getDataSource());
        assertEquals(2L, ((LibraryAdapter) beats(activity).getAdapter()).selectedId);
        assertTrue(MainActivity.musicStarted);
        assertTrue(notified());

        // A second tap on the selected row turns playback off: the tone and track stop, the flag
        // and notification clear, and selectedId goes back to -1.
        clickRow(beats(activity), 1);
        assertFalse(tone.isPlaying());
        assertNull(music());
        assertFalse(MainActivity.musicStarted);
        assertFalse(notified());
        assertEquals(-1L, ((LibraryAdapter) beats(activity).getAdapter()).selectedId);
    }

    @Test
    public void twoQuickTapsLeaveOneBeatPlaying() throws Exception {
        MainActivity activity = start(TWO_BEATS);
        // Both taps come back to back without waiting, so both tone builds may finish and each can
        // write its own track.
        clickRow(beats(activity), 0);
        clickRow(beats(activity), 1);
        // Waits up to about 3 s for two written tracks, then 500 ms more so that a late start
        // would show up. Only the track of the panel's current player may be in PLAYSTATE_PLAYING,
        // so the first build's track must not be left playing.
        for (int i = 0; i < 300 && StaticAudioTrackShadow.written.size() < 2; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(500);

        List<AudioTrack> playing = new ArrayList<>();
        for (AudioTrack track : StaticAudioTrackShadow.written) {
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                playing.add(track);
            }
        }
        assertEquals(List.of(field(field(panel(activity), "player"), "audioTrack")), playing);
    }

    @Test
    public void deletingAnotherBeatKeepsPlayingAndDeletingThePlayingOneStopsAll() throws Exception {
        MainActivity activity = start(TWO_BEATS);
        Player tone = play(activity, 0);

        // Deleting row 1, which is not playing, shrinks the store to one beat but leaves the tone
        // running.
        beats(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_tv).performClick();
        assertTrue(tone.isPlaying());
        assertEquals(1, LibraryStore.getInstance().getLibraries().size());

        idle(100);
        // Deleting the playing beat stops tone and music and empties the store. After idle(100)
        // the list's first row is the start-now view, which stands in for the empty library.
        beats(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_tv).performClick();
        assertFalse(tone.isPlaying());
        assertNull(music());
        assertTrue(LibraryStore.getInstance().getLibraries().isEmpty());
        idle(100);
        assertTrue(beats(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start_now_tv).isShown());
    }

    @Test
    public void theEmptyLibraryLeadsToTheSoundGrid() {
        MainActivity activity = start("[]");
        View startNow = activity.findViewById(R.id.start_now_tv);
        assertTrue(startNow.isShown());

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The grid is scrolled to 12 first so that the jump back to position 0 can be seen.
        // idle(2000) gives that scroll time to finish.
        grid.scrollToPosition(12);
        idle(100);
        assertTrue(((LinearLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        startNow.performClick();
        idle(2000);
        assertEquals(0, ((LinearLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void openingAGridSoundStopsThePanelsPlayback() throws Exception {
        MainActivity activity = start(TWO_BEATS);
        Player tone = play(activity, 0);

        // Waits 2.1 s, past the 2 s window in which MainActivityTest shows a grid tap opening
        // nothing, so that this grid tap does open a player.
        idle(2100);
        clickRow((RecyclerView) activity.findViewById(R.id.recyclerView), 0);
        assertFalse(tone.isPlaying());
        assertFalse(MainActivity.musicStarted);
        assertEquals(BinauralBeatsActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void panelControlsFoldSetVolumesPickTheTrackAndFollowTheTimer() throws Exception {
        MainActivity activity = start(TWO_BEATS);
        // The arrow toggles expandLayout: the first tap hides it and the second shows it again.
        activity.findViewById(R.id.arrowIcon).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.expandLayout).getVisibility());
        activity.findViewById(R.id.arrowIcon).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandLayout).getVisibility());

        Player tone = play(activity, 0);
        ((SeekBar) activity.findViewById(R.id.musicVolumeSeekBar)).setProgress(6);
        // Slider progress is applied as a tenth, so 6 becomes volume 0.6. The raw progress is
        // saved under "music_volume".
        assertEquals(0.6f, shadowOf(music()).getLeftVolume(), 1e-6);
        assertEquals(6, Prefs.getInt("music_volume", 0));
        ((SeekBar) activity.findViewById(R.id.waveVolumeSeekBar)).setProgress(2);
        assertEquals(2, Prefs.getInt("wave_volume", 0));

        activity.findViewById(R.id.nowPlayingText).performClick();
        idle(100);
        MenuDialog picker = popup(activity, MenuDialog.class);
        // Tapping row 4 previews gentle_wave at once. The neutral button then saves index 4 under
        // "music" and renames the now-playing label.
        clickRow((RecyclerView) picker.findViewById(R.id.recycler_view), 4);
        assertEquals(track(R.raw.gentle_wave), shadowOf(music()).getDataSource());
        picker.findViewById(R.id.neutral_tv).performClick();
        assertEquals(4, Prefs.getInt("music", 0));
        assertEquals("Now playing: Gentle wave",
            ((TextView) activity.findViewById(R.id.nowPlayingText)).getText().toString());

        activity.findViewById(R.id.timerText).performClick();
        idle(100);
        // Timer row 2 is ten minutes. The text may show "00:10:00" or "00:10:01", hence the prefix
        // check.
        clickRow((RecyclerView) popup(activity, XMenuDialog.class).findViewById(R.id.recycler_view), 2);
        idle(0);
        TextView timer = activity.findViewById(R.id.timerText);
        assertTrue(timer.getText().toString().startsWith("00:10:0"));
        // Idling 603 s runs past the 600 s end. At zero the label returns to "No timer" and the
        // tone, track and flag all stop.
        idle(603_000);
        assertEquals("No timer", timer.getText().toString());
        assertFalse(tone.isPlaying());
        assertFalse(MainActivity.musicStarted);
    }

    @Test
    public void aTimerSetInThePlayerShowsInThePanel() {
        // A one-hour timer, row 7, set in BinauralBeatsActivity appears in the panel's timerText,
        // so both screens read the same stored timer.
        MainActivity activity = start("[]");
        BinauralBeatsActivity player = openStudy();
        player.findViewById(R.id.timer_button).performClick();
        idle(100);
        clickRow((RecyclerView) popup(player, XMenuDialog.class).findViewById(R.id.recycler_view), 7);
        idle(0);
        assertTrue(((TextView) activity.findViewById(R.id.timerText)).getText().toString().startsWith("01:00:0"));
    }
}
