/*
 * The launcher screen. BaseActivity sets its layout and runs initViews, which raises
 * isSoundSelectionEnabled and, when ads are on, starts the AppLovin SDK and calls
 * MainFragment.showInterstitial once the SDK is ready. The screen listens on the default EventBus
 * from creation to destruction and answers StartNowEvent by scrolling the list back to its first
 * row.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

import com.applovin.sdk.AppLovinSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdManager;
import unnamed.MainFragment;
import unnamed.StartNowEvent;

/**
 * The launcher: the sound grid with the library panel below it.
 */
public class MainActivity extends BaseActivity {

    /**
     * True while the library panel is shown beside the grid, so a sound picked in the grid stops
     * the panel's playback.
     */
    public static boolean isSoundSelectionEnabled;
    /**
     * True while the library panel plays a saved beat.
     */
    public static boolean musicStarted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        isSoundSelectionEnabled = true;
        MainFragment mainFragment =
            (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The grid's ads load once the SDK is ready, as the player's banner does.
        if (AdManager.isAdEnabled()) {
            // The lambda runs after SDK start-up finishes, not during initViews, so the fragment
            // is looked up before the callback needs it.
            AppLovinSdk.getInstance(this).initializeSdk(configuration -> mainFragment.showInterstitial());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, so initViews has already run and the layout
        // exists before any event can arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The empty library's button leads to the sound grid.
     */
    @Subscribe
    public void onEvent(StartNowEvent event) {
        ((RecyclerView) findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
    }
}
