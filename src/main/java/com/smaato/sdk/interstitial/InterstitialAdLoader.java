/*
 * Turns a load call into fullscreen ad settings and registers the caller's listener in the events
 * cache before the request is handed on. The argument checks run on the caller's thread, while the
 * rest runs through Threads.runOnUi. Errors in building the settings are reported through the
 * listener as INVALID_REQUEST rather than thrown. The cache key comes from an
 * InterstitialAdTypeStrategy built from the same publisher and ad space ids, because load results
 * are routed back by a strategy's unique key.
 */
package com.smaato.sdk.interstitial;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.PinkiePie;
import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.FullscreenAdDimensionMapper;
import com.smaato.sdk.core.ad.SharedKeyValuePairsHolder;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdRequestParams;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

final class InterstitialAdLoader {

    @NonNull
    private final AdRepository adRepository;
    @NonNull
    private final Application application;
    @NonNull
    private final FullscreenAdDimensionMapper dimensionMapper;
    @NonNull
    private final SdkConfiguration sdkConfiguration;
    /**
     * Package-visible because InterstitialLoadListener reads it to deliver load results and
     * failures.
     */
    @NonNull
    final InterstitialEventsCache eventsCache;
    @NonNull
    Map<String, Object>                         extras             = new HashMap<>();
    @NonNull
    final SharedKeyValuePairsHolder             keyValuePairsHolder;


    InterstitialAdLoader(@NonNull AdRepository adRepository,
                         @NonNull InterstitialEventsCache eventsCache,
                         @NonNull Application application,
                         @NonNull SdkConfiguration sdkConfiguration,
                         @NonNull SharedKeyValuePairsHolder keyValuePairsHolder,
                         @NonNull FullscreenAdDimensionMapper dimensionMapper){
        this.adRepository = Objects.requireNonNull(adRepository);
        this.eventsCache = Objects.requireNonNull(eventsCache);
        this.application = Objects.requireNonNull(application);
        this.sdkConfiguration = Objects.requireNonNull(sdkConfiguration);
        this.keyValuePairsHolder = Objects.requireNonNull(keyValuePairsHolder);
        this.dimensionMapper = Objects.requireNonNull(dimensionMapper);
    }

    /**
     * Mediation values and adRequestParams may be null; they are passed through as null.
     */
    final void loadAd(@NonNull final String publisherId, @NonNull final String adSpaceId,
                      @NonNull final EventListener eventListener, @NonNull final AdFormat adFromat,
                      @Nullable final String mediationNetworkName,
                      @Nullable final String mediationNetworkSDKVersion,
                      @Nullable final String mediationAdapterVersion,
                      @Nullable final AdRequestParams adRequestParams) {

        // These checks run before work is posted, so a null id, listener or format throws on the
        // caller's thread instead of failing later.
        Objects.requireNonNull(publisherId);
        Objects.requireNonNull(adSpaceId);
        Objects.requireNonNull(eventListener);
        Objects.requireNonNull(adFromat);

        Threads.runOnUi(() -> {
            // The fullscreen dimension comes from a string resource and is turned into an ad
            // dimension by dimensionMapper.
            final String fullscreenDimension = application.getString(R.string.smaato_sdk_core_fullscreen_dimension);
            // With no adRequestParams, both intervals stay null and are set as null on the
            // builder.
            final Integer videoSkipInterval = adRequestParams != null ? adRequestParams.getVideoSkipInterval() : null;
            final Integer displayAdCloseInterval = adRequestParams != null ? adRequestParams.getDisplayAdCloseInterval() : null;
            AdSettings adSettings;
            try {
                // Width and height are the display size in dp. Any exception from the builder
                // becomes an INVALID_REQUEST failure carrying both ids.
                adSettings = new AdSettings.Builder()
                        .setPublisherId(publisherId)
                        .setAdSpaceId(adSpaceId)
                        .setAdFormat(adFromat)
                        .setWidth(UIUtils.getDisplayWidthInDp())
                        .setHeight(UIUtils.getDisplayHeightInDp())
                        .setMediationNetworkName(mediationNetworkName)
                        .setMediationNetworkSDKVersion(mediationNetworkSDKVersion)
                        .setMediationAdapterVersion(mediationAdapterVersion)
                        .setAdDimension(dimensionMapper.getDimension(fullscreenDimension))
                        .setVideoSkipInterval(videoSkipInterval)
                        .setDisplayAdCloseInterval(displayAdCloseInterval)
                        .build();
            } catch (Exception e) {
                eventListener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST, publisherId, adSpaceId));
                // Returning here means nothing is saved to the events cache for a request that
                // never got valid settings.
                return;
            }

            InterstitialAdTypeStrategy adTypeStrategy = new InterstitialAdTypeStrategy(publisherId, adSpaceId);
            // Load callbacks look up the cache entry by a strategy's getUniqueKey, so this key
            // must come from the same publisherId and adSpaceId.
            String uniqueKey = adTypeStrategy.getUniqueKey();
            Objects.requireNonNull(uniqueKey);
            Objects.requireNonNull(eventListener);
            // The listener is wrapped with null as the second value before being stored under the
            // unique key.
            eventsCache.saveAd(uniqueKey, InterstitialEventsCache.ListenerWrapper.wrap(eventListener, null));
            // The request uses user info from the SDK configuration and the shared key-value
            // pairs, takes the UB unique id from adRequestParams when they are present, and sets
            // the splash flag to false.
            new AdRequest.Builder()
                    .setAdSettings(adSettings)
                    .setUserInfo(sdkConfiguration.getUserInfo())
                    .setKeyValuePairs(keyValuePairsHolder.getKeyValuePairs())
                    .setUbUniqueId(adRequestParams != null ? adRequestParams.getUBUniqueId() : null)
                    .setIsSplash(false)
                    .build();
            new InterstitialLoadListener(this, publisherId, adSpaceId);
            PinkiePie.DianePie();
        });
    }
}
