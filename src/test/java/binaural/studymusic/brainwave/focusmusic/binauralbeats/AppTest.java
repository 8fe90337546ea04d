/*
 * Base of the Robolectric tests. Before each test it puts the device clock, media players and
 * static singletons into a known state. Its helpers advance the main looper, build MainSound
 * entries, start the player activity with a sound extra, find popups, click list rows and read
 * private fields. Subclasses inherit the @Before method, so every test starts from the same state.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.MainActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.MainSound;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.utils.TimeGate;

import com.android.billingclient.api.BillingClient;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lxj.xpopup.core.BasePopupView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.MusicPlayer;

/**
 * The host's part for every test: a fresh device state, raw tracks of one minute, and helpers to
 * drive screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDevice() {
        // A device's clock reads today, not the host's start at 1970.
        SystemClock.setCurrentTimeMillis(1_797_000_000_000L);
        // Every data source reports a duration of 60000 ms and a preparation delay of 0, so
        // preparing finishes without a simulated wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Static state lives as long as the test JVM, on a device as long as the process: each test
        // starts as a new process would.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(MusicPlayer.class, "instance", null);
        // Half of Long.MIN_VALUE puts the last action far in the past while leaving room: the
        // current time minus it still fits in a long, whereas the current time minus
        // Long.MIN_VALUE would overflow.
        ReflectionHelpers.setStaticField(TimeGate.class, "lastActionTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(TimeGate.class, "lastShortActionTime", Long.MIN_VALUE / 2);
        MainActivity.musicStarted = false;
        StaticAudioTrackShadow.written.clear();
        BillingClient.reset();
        AppLovinSdk.setFill(false);
        FirebaseRemoteConfig.getInstance().activate("promotion", null);
    }

    protected static void idle(long millis) {
        // Runs every main-looper task that falls due within the next millis, moving the looper's
        // clock forward as it goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected MainSound sound(int imageRes, int nameRes, int savedNameRes) {
        // itemType stays 0, so the entry is an ordinary sound rather than an ad row.
        MainSound sound = new MainSound();
        sound.resId = imageRes;
        sound.name = app.getString(nameRes);
        sound.savedName = app.getString(savedNameRes);
        return sound;
    }

    protected BinauralBeatsActivity openPlayer(MainSound sound) {
        Intent intent = new Intent(app, BinauralBeatsActivity.class).putExtra("extra_sound", sound);
        // setup drives the activity through create, start, post-create, resume and visible, so it
        // is on screen when returned; the MainSound travels as a Parcelable extra.
        return Robolectric.buildActivity(BinauralBeatsActivity.class, intent).setup().get();
    }

    protected BinauralBeatsActivity openStudy() {
        return openPlayer(sound(R.drawable.bg_study, R.string.study, R.string.study2));
    }

    /** The topmost popup of that kind over the activity, or null. */
    protected static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Children are scanned from last to first because a child added later is drawn above the
        // earlier ones.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /** Clicks the row of a list, scrolling it into view first. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a scroll. Measuring at the current size and laying out
        // applies it now, so the row's view holder exists; without this step,
        // findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static Object field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /** The background track that leads, as MusicPlayer plays it. */
    protected MediaPlayer music() {
        return (MediaPlayer) field(MusicPlayer.getInstance(app), "fadePlayer");
    }

    protected DataSource track(int rawRes) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + rawRes);
    }
}
