/*
 * Shows a two-column grid of thirteen sound presets and opens the player activity for the tapped
 * one, with AppLovin MAX ads around that flow. initViews builds the adapter and fills it.
 * showInterstitial, called from outside, starts a native ad load that inserts one ad cell into the
 * grid, and it may also load an interstitial. A later tap either shows that interstitial, whose
 * hidden or failed-display callback then opens the player, or opens the player at once. Both ad
 * kinds retry failed loads after a growing delay, the current ad objects are released in
 * onDestroyView, and EventBus registration spans onCreate to onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.MainActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter.MainSoundAdapter;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.MainSound;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.utils.TimeGate;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.WrapContentGridLayoutManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fragment whose layout is fragment_main; its ad fields are shared between the tap handler and the
 * ad listener callbacks, which reach them through MainFragment.this.
 */
public final class MainFragment extends BaseProgressFragment {
    private MainSoundAdapter adapter;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxNativeAdView nativeAdView;
    /**
     * The native ad currently inserted, kept so a later load can destroy it through the loader
     * before replacing it and onDestroyView can release it.
     */
    private MaxAd nativeAd;
    /**
     * Replaced by every loadInterstitial call; the retry and display-failed paths reload whichever
     * object this field holds at that moment.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Set on each tap and read by startPlayer, which may run later from an interstitial callback,
     * so the ad path still opens the sound that was tapped.
     */
    private MainSound selectedSound;
    /**
     * Failure counters that feed the backoff exponent; each is reset to zero after a successful
     * load.
     */
    private double nativeRetryAttempt;
    private double interstitialRetryAttempt;
    /**
     * True from a load the SDK reports ready until the next hidden ad, failed display or new load;
     * onSoundClicked shows the interstitial only while it is true.
     */
    private boolean interstitialReady;
    /**
     * Emptied on each onResume.
     */
    public Map<Integer, View> viewCache;

    public MainFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Revenue listener for the native loader; the ad argument is not used and only an event is
     * logged.
     */
    private static final void logRevenue(MaxAd ad) {
        Logger.logEvent();
    }

    /**
     * Creates a fresh loader and listener on every call, so each showInterstitial call starts a
     * new native load.
     */
    private final void loadNativeAd() {
        try {
            this.nativeAdLoader = new MaxNativeAdLoader(AdManager.getAdUnitId(), this.getActivity());
            this.nativeAdLoader.setRevenueListener(MainFragment::logRevenue);
            this.nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                    Logger.log("Native ad has loaded.");
                    if (MainFragment.this.getActivity() == null) {
                        return;
                    }

                    Activity activity = MainFragment.this.getActivity();
                    if (activity.isFinishing()) {
                        return;
                    }

                    // Only one native ad is shown in the list
                    if (MainFragment.this.adapter != null && MainFragment.this.adapter.adView != null) {
                        return;
                    }

                    try {
                        // A previous native ad is destroyed through the loader before its
                        // reference is overwritten.
                        if (MainFragment.this.nativeAd != null) {
                            MainFragment.this.nativeAdLoader.destroy(MainFragment.this.nativeAd);
                        }

                        MainFragment.this.nativeAd = ad;
                        MainFragment.this.nativeAdView = view;
                        MainSound adItem = new MainSound();
                        // itemType 1 marks the cell as an ad; onSoundClicked ignores any item
                        // whose type is not 0.
                        adItem.itemType = 1;
                        if (MainFragment.this.adapter != null) {
                            // Index 3 places the ad after the first three presets, so in the
                            // two-column grid it is the first cell of the second row.
                            MainFragment.this.adapter.addData(3, adItem);
                        }

                        if (MainFragment.this.adapter != null) {
                            // The adapter's adView being non-null is what the early return above
                            // checks, so later loads are not inserted.
                            MainFragment.this.adapter.setAdView(MainFragment.this.nativeAdView);
                        }

                        if (MainFragment.this.adapter != null) {
                            MainFragment.this.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached after the ad was used or an exception was caught; the early returns
                    // above leave the counter unchanged.
                    MainFragment.this.nativeRetryAttempt = 0.0D;
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    Logger.error("Native ad failed to load with error: ");
                    ++MainFragment.this.nativeRetryAttempt;
                    // Exponential backoff, capped at 2^6 seconds
                    double delaySeconds = Math.pow(2.0D, Math.min(6.0D, MainFragment.this.nativeRetryAttempt));
                    // Worked delays: attempt 1 waits 2 s (2000 ms), attempt 3 waits 8 s (8000 ms),
                    // and attempt 6 or later waits 64 s (64000 ms).
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) delaySeconds);
                    // The retry is posted on the calling thread's looper; if that thread has none,
                    // no retry is scheduled and the counter stays raised.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        new Handler(looper).postDelayed(() -> retryLoadNativeAd(MainFragment.this), delayMillis);
                    }

                    Logger.info("native retryAttempt, after: " + delayMillis + " 毫秒");
                    MainFragment.this.nativeAdView = null;
                }

                // Runs after the delay, when the fragment may be gone: it stops if the activity is
                // detached or finishing, and otherwise reloads on the same loader with a new view
                // from createNativeAdView.
                private void retryLoadNativeAd(MainFragment fragment) {
                    if (fragment.getActivity() == null) {
                        return;
                    }

                    if (!fragment.getActivity().isFinishing()) {
                        try {
                            MaxNativeAdLoader adLoader = fragment.nativeAdLoader;
                            if (adLoader != null) {
                                adLoader.loadAd(fragment.createNativeAdView());
                            }
                        } catch (Exception e) {
                            Logger.error(e.toString());
                        }
                    }
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    Logger.logEvent();
                }
            });
            // First load; failures go to onNativeAdLoadFailed above, which schedules the retries.
            this.nativeAdLoader.loadAd(this.createNativeAdView());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Binds layout_native_ad_mopub's title, body, icon and call-to-action ids; each load, retries
     * included, gets its own view instance.
     */
    private final MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_native_ad_mopub).setTitleTextViewId(R.id.native_title).setBodyTextViewId(R.id.native_text).setIconImageViewId(R.id.native_icon_image).setCallToActionButtonId(R.id.native_cta).build();
        return new MaxNativeAdView(binder, this.getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    private final void setupRecyclerView(View view) {
        this.adapter = new MainSoundAdapter(null);
        // Two cells per row; the adapter starts with null data until initViews supplies the list.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getActivity(), 2);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setLayoutManager(layoutManager);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(adapter);
        // Must follow the adapter creation, because setItemClickListener does nothing while the
        // adapter is null.
        setItemClickListener();
    }

    private final void setItemClickListener() {
        if (this.adapter != null) {
            this.adapter.setOnItemClickListener((clickedAdapter, view, position) -> onSoundClicked(this, clickedAdapter, view, position));
        }
    }

    /**
     * Handles a grid tap after a rapid-click guard: it reads the tapped item, keeps it as
     * selectedSound, and for a sound cell either shows a ready interstitial or opens the player at
     * once.
     */
    private static final void onSoundClicked(MainFragment fragment, BaseQuickAdapter clickedAdapter, View view, int pos) {
        if (TimeGate.isRapidClick()) return;
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        Object item = adapter.getItem(pos);
        if (item == null) {
            return;
        }
        fragment.selectedSound = (MainSound) item;
        Logger.log("", "position: " + pos + " , item：" + fragment.selectedSound);
        MainSound sound = fragment.selectedSound;

        // Only regular sound items open the player; ad items are ignored
        if (sound == null || sound.itemType != 0) {
            return;
        }

        // The ad branch does not open the player itself; it opens when the ad is hidden or fails
        // to display, through the OnAdFinished callback given to loadInterstitial.
        if (AdManager.isAdEnabled() && fragment.interstitialReady && AppLovinSdk.getInstance(fragment.getActivity()).isInitialized()) {
            MaxInterstitialAd ad = fragment.interstitialAd;
            if (ad != null) {
                ad.showAd();
            }
        } else {
            fragment.startPlayer();
        }

        // Both events follow either branch once a sound cell was tapped; MainSoundSelectedEvent is
        // posted only while MainActivity.isSoundSelectionEnabled is set.
        if (MainActivity.isSoundSelectionEnabled) {
            EventBus.getDefault().post(new MainSoundSelectedEvent());
        }

        EventBus.getDefault().post(new SoundTapEvent());
    }

    /**
     * Relies on selectedSound having been set by onSoundClicked; when reached through an ad
     * callback it sends the sound from the last tap.
     */
    private final void startPlayer() {
        Intent intent = new Intent(this.getActivity(), BinauralBeatsActivity.class);
        intent.putExtra("extra_sound", this.selectedSound);
        this.startActivity(intent);
    }

    /**
     * Appends the thirteen presets in display order, each pairing a background drawable with a
     * display name and a second string stored as savedName. itemType is not set here, so the
     * presets keep MainSound's default, which onSoundClicked must read as 0 for a tap to open the
     * player.
     */
    private final void addSounds(ArrayList<MainSound> sounds) {
        MainSound sound = new MainSound();
        sound.resId = R.drawable.bg_study;
        sound.name = this.getString(R.string.study);
        sound.savedName = this.getString(R.string.study2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_focus;
        sound.name = this.getString(R.string.focus);
        sound.savedName = this.getString(R.string.focus2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_creativity;
        sound.name = this.getString(R.string.creativity);
        sound.savedName = this.getString(R.string.creativity2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_memory;
        sound.name = this.getString(R.string.memory);
        sound.savedName = this.getString(R.string.memory2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_relaxation;
        sound.name = this.getString(R.string.relaxation);
        sound.savedName = this.getString(R.string.relaxation2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_sleep;
        sound.name = this.getString(R.string.sleep);
        sound.savedName = this.getString(R.string.sleep2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_intelligence;
        sound.name = this.getString(R.string.intelligence);
        sound.savedName = this.getString(R.string.intelligence2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_euphoria;
        sound.name = this.getString(R.string.euphoria);
        sound.savedName = this.getString(R.string.euphoria2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_intuition;
        sound.name = this.getString(R.string.intuition);
        sound.savedName = this.getString(R.string.intuition2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_healing;
        sound.name = this.getString(R.string.healing);
        sound.savedName = this.getString(R.string.healing2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_astral_travel;
        sound.name = this.getString(R.string.astral_travel);
        sound.savedName = this.getString(R.string.astral_travel2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_chanting;
        sound.name = this.getString(R.string.chanting);
        sound.savedName = this.getString(R.string.chanting2);
        sounds.add(sound);
        sound = new MainSound();
        sound.resId = R.drawable.bg_third_eye;
        sound.name = this.getString(R.string.third_eye);
        sound.savedName = this.getString(R.string.third_eye2);
        sounds.add(sound);

    }

    /**
     * The native load runs on every call, before the gate; only the interstitial depends on
     * TimeGate accepting the latest_showed_full_ads key with 1, the key onAdDisplayed writes the
     * display time to.
     */
    public final void showInterstitial() {
        loadNativeAd();
        if (!TimeGate.isProcessTimeAvailableInDays("latest_showed_full_ads", 1)) {
            return;
        }

        // Opens the player for selectedSound once the interstitial is hidden or fails to display.
        loadInterstitial(new MainFragment.OnAdFinished() {
            @Override
            public void onAdFinished() {
                MainFragment.this.startPlayer();
            }
        });

    }

    /**
     * Written by the listener callbacks; the tap handler reads the flag to choose between showing
     * the ad and opening the player.
     */
    protected final void setInterstitialReady(boolean ready) {
        this.interstitialReady = ready;
    }

    /**
     * Read by the retry, so it reloads whatever interstitial the field holds when the delay ends.
     */
    protected final MaxInterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }

    protected final void loadInterstitial(MainFragment.OnAdFinished myInterstitialAdListener) {
        // Cleared first so a tap during the new load opens the player directly instead of showing
        // an unloaded ad.
        this.interstitialReady = false;
        this.interstitialAd = new MaxInterstitialAd(AdManager.getAdUnitId(), this.getActivity());
        // MaxAdViewAdListener also delivers expand and collapse callbacks, which only log here.
        this.interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                Logger.log("onInterstitialExpanded");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Logger.log("onInterstitialCollapsed");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.log("onInterstitialLoaded");

                try {
                    // Ready is set only if the SDK reports the ad ready; otherwise the flag stays
                    // false and taps bypass the ad.
                    if (MainFragment.this.interstitialAd.isReady()) {
                        MainFragment.this.setInterstitialReady(true);
                    }
                } catch (Exception e) {
                    Logger.error(e.toString());
                }

                MainFragment.this.interstitialRetryAttempt = 0.0D;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.error("onInterstitialFailed, errorCode: " + error.getCode());
                MainFragment.this.setInterstitialReady(false);
                ++MainFragment.this.interstitialRetryAttempt;
                // Exponential backoff, capped at 2^6 seconds
                double delaySeconds = Math.pow(2.0D, Math.min(6.0D, MainFragment.this.interstitialRetryAttempt));
                // Same schedule as the native retry: 2000 ms after the first failure, 4000 ms
                // after the second, and 64000 ms from the sixth on.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) delaySeconds);
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    new Handler(looper).postDelayed(() -> retryLoadInterstitial(MainFragment.this), delayMillis);
                }

                Logger.info("full retryAttempt, after: " + delayMillis + " 毫秒");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.log("onInterstitialShown");
                // This stored time is what the TimeGate check in showInterstitial reads under the
                // same key.
                Prefs.putLong("latest_showed_full_ads", System.currentTimeMillis());
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.log("onInterstitialDismissed");
                MainFragment.this.setInterstitialReady(false);
                // Hands control back to the caller; with showInterstitial's callback this opens
                // the player for the tapped sound.
                myInterstitialAdListener.onAdFinished();
            }

            // Stops if the activity is detached or finishing; otherwise reloads the current
            // interstitial through getInterstitialAd.
            private void retryLoadInterstitial(MainFragment fragment) {
                if (fragment.getActivity() == null) {
                    return;
                }

                if (fragment.getActivity().isFinishing()) {
                    return;
                }

                MaxInterstitialAd retryAd = fragment.getInterstitialAd();
                if (retryAd != null) {
                    // Reloads the existing object rather than calling loadInterstitial, so the
                    // listener and its OnAdFinished callback stay the same.
                    retryAd.loadAd();
                }

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.logEvent();
                AdManager.onAdClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.log("onInterstitialAdDisplayFailed");
                // As after a hidden ad: the failed ad is not offered again, and the player opens.
                MainFragment.this.setInterstitialReady(false);
                myInterstitialAdListener.onAdFinished();
                // Unlike the load-failure path, this reload is immediate, with no delay and no
                // change to interstitialRetryAttempt.
                MaxInterstitialAd failedAd = MainFragment.this.interstitialAd;
                if (failedAd != null) {
                    failedAd.loadAd();
                }
            }
        });

        this.interstitialAd.loadAd();

    }

    @Override
    public void initViews(View view) {
        // The adapter is created in setupRecyclerView, so it must run before setNewData.
        this.setupRecyclerView(view);
        ArrayList<MainSound> sounds = new ArrayList<>();
        this.addSounds(sounds);
        this.adapter.setNewData(sounds);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The ad objects, with the native ad shown, are released before the view hierarchy is
        // torn down.
        MaxInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.destroy();
        }

        MaxNativeAdLoader loader = this.nativeAdLoader;
        if (loader != null) {
            if (this.nativeAd != null) {
                loader.destroy(this.nativeAd);
            }

            loader.destroy();
        }

        super.onDestroyView();
        // Counterpart of the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for its @Subscribe methods; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties viewCache on every return to the foreground.
        this.clearViewCache();
    }

    @Subscribe
    public final void onEvent(AdEvent adEvent) {
        // Intentionally empty
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Callback fired from onAdHidden and onAdDisplayFailed once an interstitial loaded by
     * loadInterstitial is done.
     */
    public interface OnAdFinished {
        void onAdFinished();
    }

}
