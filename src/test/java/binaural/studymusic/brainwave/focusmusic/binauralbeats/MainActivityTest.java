/*
 * Checks MainActivity's sound grid and its ads with Robolectric. The grid lists thirteen MainSound
 * cells, and a tap starts BinauralBeatsActivity carrying the sound under "extra_sound"; a second
 * tap within 2 s opens nothing. AppLovinSdk.setFill decides whether ads load. That choice sets
 * whether a native ad cell with itemType 1 sits at position 3, pushing the sounds after it down
 * one, and whether an interstitial shows before the player opens.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.MainActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.MainSound;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static RecyclerView grid(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Sound cells and the ad cell both come back as MainSound; itemType tells them apart.
     */
    private static MainSound cell(MainActivity activity, int position) {
        return (MainSound) ((BaseQuickAdapter<?, ?>) grid(activity).getAdapter()).getItem(position);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only starts made
     * since the last call, and null means nothing opened.
     */
    private static String openedSound(MainActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(BinauralBeatsActivity.class.getName(), started.getComponent().getClassName());
        return ((MainSound) started.getParcelableExtra("extra_sound")).name;
    }

    @Test
    public void gridShowsTheThirteenSoundsAndATapOpensItsPlayerOnce() {
        MainActivity activity = start();

        String[] names = {"Study", "Focus", "Creativity", "Memory", "Relaxation", "Sleep", "Intelligence",
            "Euphoria", "Intuition", "Healing", "Astral travel", "Chanting", "Third eye"};
        assertEquals(names.length, grid(activity).getAdapter().getItemCount());
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], cell(activity, i).name);
            images.add(cell(activity, i).resId);
        }
        // Thirteen distinct resIds prove that every cell has its own image.
        assertEquals(names.length, images.size());

        clickRow(grid(activity), 0);
        assertEquals("Study", openedSound(activity));
        clickRow(grid(activity), 1);
        assertNull("a second tap within 2 s opens nothing", openedSound(activity));
        // Waiting 2.1 s moves past the 2 s window, so the next tap opens Focus.
        idle(2100);
        clickRow(grid(activity), 1);
        assertEquals("Focus", openedSound(activity));
    }

    @Test
    public void withoutFillTheGridKeepsItsSoundsAndRetriesTheNativeAdAfterItsBackoff() {
        MainActivity activity = start();
        assertEquals(13, grid(activity).getAdapter().getItemCount());

        // Fill is turned on only after start, so the first native ad load had no fill. At 1.9 s
        // there is still no ad; by 2.1 s the retry has put the ad cell at 3 and Memory has moved
        // to 4.
        com.applovin.sdk.AppLovinSdk.setFill(true);
        idle(1900);
        assertEquals("the first retry waits 2 s", 13, grid(activity).getAdapter().getItemCount());
        idle(200);
        assertEquals(14, grid(activity).getAdapter().getItemCount());
        assertEquals(1, cell(activity, 3).itemType);
    }

    @Test
    public void withFillTheNativeAdIsTheFourthCellAndTheInterstitialShowsBeforeThePlayer() {
        com.applovin.sdk.AppLovinSdk.setFill(true);
        MainActivity activity = start();

        assertEquals(14, grid(activity).getAdapter().getItemCount());
        assertEquals(1, cell(activity, 3).itemType);
        assertEquals("Memory", cell(activity, 4).name);

        // With fill, the first tap shows the interstitial instead of the player. The player starts
        // only after idle(0) lets the ad's posted show and hide run.
        clickRow(grid(activity), 0);
        assertNull("the interstitial shows first", openedSound(activity));
        idle(0);
        assertEquals("Study", openedSound(activity));

        clickRow(grid(activity), 3);
        // Position 3 is the ad cell, so tapping it starts nothing.
        assertNull("the ad cell opens nothing", openedSound(activity));
    }

    @Test
    public void anInterstitialThatFailsToShowOpensThePlayerAndIsNotOfferedAgain() {
        com.applovin.sdk.AppLovinSdk.setFill(true);
        MainActivity activity = start();
        // The fragment's private interstitialAd and interstitialReady fields are read through
        // reflection with field.
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        Object ad = field(fragment, "interstitialAd");

        clickRow(grid(activity), 0);
        // The SDK fails to show it: it reports that instead of showing and hiding the ad.
        ((Handler) field(ad, "handler")).removeCallbacksAndMessages(null);
        ((MaxAdViewAdListener) field(ad, "listener")).onAdDisplayFailed(null, new MaxError());
        // The display-failure callback alone opens the player and clears interstitialReady, so
        // this ad is not offered on the next tap.
        assertEquals("Study", openedSound(activity));
        assertEquals(false, field(fragment, "interstitialReady"));
    }

    @Test
    public void anUpgradedUserGetsNoAds() {
        com.applovin.sdk.AppLovinSdk.setFill(true);
        // With "upgrade_user" set, even 5 s of idling with fill leaves 13 cells, and a tap opens
        // the player straight away with no interstitial first.
        unnamed.Prefs.putBoolean("upgrade_user", true);
        MainActivity activity = start();
        idle(5000);

        assertEquals(13, grid(activity).getAdapter().getItemCount());
        clickRow(grid(activity), 0);
        assertEquals("Study", openedSound(activity));
    }
}
