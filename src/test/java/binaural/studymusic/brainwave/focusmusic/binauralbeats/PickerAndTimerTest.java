/*
 * Exercises the background-music picker (MenuDialog) and the sleep timer (XMenuDialog and
 * TimePicker) in BinauralBeatsActivity. Tapping a picker row previews that track at once. The
 * neutral button saves the row index under the sound's pref key, here "study", and the negative
 * button restores the saved track. Rows after 17 need the "upgrade_user" flag. Timer choices store
 * an end time and a duration under PrefKeys, which lets a reopened player resume its countdown; at
 * zero the timer stops both tone and music.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.PremiumUpgradeActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.MenuDialog;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XMenuDialog;

import org.junit.Test;

import unnamed.Player;
import unnamed.PrefKeys;
import unnamed.Prefs;
import unnamed.TimePicker;

/** The player's background music picker and sleep timer. */
public class PickerAndTimerTest extends AppTest {

    /**
     * idle(100) lets the dialog appear before popup looks for it. popup gives null once the dialog
     * is gone, as the confirm step checks.
     */
    private static MenuDialog openPicker(BinauralBeatsActivity activity) {
        activity.findViewById(R.id.music_title).performClick();
        idle(100);
        return popup(activity, MenuDialog.class);
    }

    private static RecyclerView rows(android.view.View dialog) {
        return dialog.findViewById(R.id.recycler_view);
    }

    private static String title(BinauralBeatsActivity activity) {
        return ((TextView) activity.findViewById(R.id.music_title)).getText().toString();
    }

    private static String timerText(BinauralBeatsActivity activity) {
        return ((TextView) activity.findViewById(R.id.timer_text)).getText().toString();
    }

    /**
     * Turns HH:MM:SS into seconds; for example "00:10:01" gives 0*3600 + 10*60 + 1 = 601.
     */
    private static long secondsShown(BinauralBeatsActivity activity) {
        String[] parts = timerText(activity).split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    /**
     * Option is the timer menu row: the tests use 0 to clear, 1 for the custom picker, 2 for ten
     * minutes and 7 for one hour.
     */
    private static void pickTimer(BinauralBeatsActivity activity, int option) {
        activity.findViewById(R.id.timer_button).performClick();
        idle(100);
        clickRow(rows(popup(activity, XMenuDialog.class)), option);
        idle(0);
    }

    @Test
    public void pickerPreviewsATrackAndSavesItOnConfirmOrGoesBackOnCancel() {
        BinauralBeatsActivity activity = openStudy();
        idle(500);

        MenuDialog picker = openPicker(activity);
        // The 29 rows are the tracks. The saved track's row, here row 0, is drawn in the accent
        // colour.
        assertEquals(29, rows(picker).getAdapter().getItemCount());
        TextView saved = rows(picker).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv);
        assertEquals(app.getColor(R.color.accent), saved.getCurrentTextColor());

        clickRow(rows(picker), 3);
        assertEquals(track(R.raw.time_travel), shadowOf(music()).getDataSource());
        picker.findViewById(R.id.neutral_tv).performClick();
        assertEquals(3, Prefs.getInt("study", -1));
        assertEquals("Now playing: Time travel", title(activity));
        assertNull(popup(activity, MenuDialog.class));

        picker = openPicker(activity);
        clickRow(rows(picker), 2);
        assertEquals(track(R.raw.calm_state), shadowOf(music()).getDataSource());
        // Cancel puts time_travel back as the data source and leaves "study" at 3.
        picker.findViewById(R.id.negative_tv).performClick();
        assertEquals(track(R.raw.time_travel), shadowOf(music()).getDataSource());
        assertEquals(3, Prefs.getInt("study", -1));
        assertEquals("Now playing: Time travel", title(activity));
    }

    @Test
    public void aTrackAfterLifeIsLiveNeedsPremium() {
        BinauralBeatsActivity activity = openStudy();
        idle(500);

        MenuDialog picker = openPicker(activity);
        // Row 17 still saves without premium.
        clickRow(rows(picker), 17);
        picker.findViewById(R.id.neutral_tv).performClick();
        assertEquals("Life is live is free", 17, Prefs.getInt("study", -1));

        picker = openPicker(activity);
        // Without the upgrade flag, row 18 is refused. "study" stays 17, the preview returns to
        // life_is_live, and a premium dialog opens whose positive button starts
        // PremiumUpgradeActivity.
        clickRow(rows(picker), 18);
        picker.findViewById(R.id.neutral_tv).performClick();
        assertEquals(17, Prefs.getInt("study", -1));
        assertEquals(track(R.raw.life_is_live), shadowOf(music()).getDataSource());
        XDialog premium = popup(activity, XDialog.class);
        assertEquals(app.getString(R.string.upgrade_premium_msg),
            ((TextView) premium.findViewById(R.id.content_tv)).getText().toString());
        premium.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(PremiumUpgradeActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once "upgrade_user" is true, the same row 18 saves and its title shows.
        Prefs.putBoolean("upgrade_user", true);
        picker = openPicker(activity);
        clickRow(rows(picker), 18);
        picker.findViewById(R.id.neutral_tv).performClick();
        assertEquals(18, Prefs.getInt("study", -1));
        assertEquals("Now playing: Adventure night", title(activity));
    }

    @Test
    public void timerCountsDownFadesTheMusicAndStopsEverythingAtZero() {
        BinauralBeatsActivity activity = openStudy();
        idle(500);

        pickTimer(activity, 2);
        long shown = secondsShown(activity);
        // 600 or 601 is allowed, because the label may still include the second in progress.
        assertTrue("ten minutes and a second", shown == 600 || shown == 601);
        idle(1000);
        assertTrue("counts down each second", secondsShown(activity) < shown);

        // Idles until about 7 s remain. Fading starts 10 s before the end, so the music volume has
        // already dropped below 0.8 while the tone keeps playing.
        idle((shown - 7) * 1000);
        assertTrue(secondsShown(activity) <= 7);
        assertTrue("fading from 10 s before the end", shadowOf(music()).getLeftVolume() < 0.8f);
        assertTrue(((Player) field(activity, "player")).isPlaying());

        // Eight more seconds pass zero. The label resets, the tone stops, the track is released
        // and the play icon returns.
        idle(8_000);
        assertEquals("No timer", timerText(activity));
        assertFalse(((Player) field(activity, "player")).isPlaying());
        assertNull(music());
        assertEquals(R.mipmap.ic_play,
            shadowOf(((android.widget.ImageView) activity.findViewById(R.id.play_button)).getDrawable())
                .getCreatedFromResId());
    }

    @Test
    public void reopenedPlayerResumesTheCountdownAndNoTimerClearsIt() {
        BinauralBeatsActivity activity = openStudy();
        // A one-hour timer, then 60 s pass before the activity finishes. The reopened player shows
        // 00:59:0x, because the end time lives in Prefs.
        pickTimer(activity, 7);
        idle(60_000);
        activity.finish();

        BinauralBeatsActivity reopened = openStudy();
        idle(0);
        assertTrue(timerText(reopened).startsWith("00:59:0"));

        // Row 0 clears the timer and stores 0 as TIMER_END. Five more seconds show that no
        // countdown restarts.
        pickTimer(reopened, 0);
        assertEquals("No timer", timerText(reopened));
        assertEquals(0, Prefs.getLong(PrefKeys.TIMER_END, -1));
        idle(5_000);
        assertEquals("No timer", timerText(reopened));
    }

    @Test
    public void customTimerTakesHoursAndMinutesFromThePicker() {
        BinauralBeatsActivity activity = openStudy();
        pickTimer(activity, 1);
        // The custom picker is a TimePicker fragment tagged "hour_minute"; its NumberPickers are
        // set through reflection. Confirming 1 h 30 min stores 90 * 60_000 = 5,400,000 ms as
        // TIMER_DURATION.
        TimePicker picker = (TimePicker) activity.getSupportFragmentManager().findFragmentByTag("hour_minute");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ((NumberPicker) field(picker, "hourPicker")).setValue(1);
        ((NumberPicker) field(picker, "minutePicker")).setValue(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals(90 * 60_000L, Prefs.getLong(PrefKeys.TIMER_DURATION, 0));
        assertTrue(timerText(activity).startsWith("01:30:0"));

        // Reopening the custom picker preloads the last duration, 1 h and 30 min.
        pickTimer(activity, 1);
        picker = (TimePicker) activity.getSupportFragmentManager().findFragmentByTag("hour_minute");
        assertEquals(1, ((NumberPicker) field(picker, "hourPicker")).getValue());
        assertEquals(30, ((NumberPicker) field(picker, "minutePicker")).getValue());
    }

    @Test
    public void notificationTimerActionBringsBackThePlayerWithItsTimerMenu() throws Exception {
        BinauralBeatsActivity activity = openStudy();
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        // Notification action 1 brings back BinauralBeatsActivity. The timer menu is not up at
        // idle(0) and shows only after 500 ms more.
        shadowOf(manager).getAllNotifications().get(0).actions[1].actionIntent.send();
        idle(0);
        assertEquals(BinauralBeatsActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(popup(activity, XMenuDialog.class));
        idle(500);
        assertTrue(popup(activity, XMenuDialog.class).isShowing());
    }
}
