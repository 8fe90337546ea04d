/*
 * Wraps a loaded interstitial presenter as the public ad object and forwards identity and validity
 * queries to it. Showing the ad stores the presenter in the registry under this instance's UUID,
 * then starts the fullscreen activity with that same UUID so the activity can fetch the presenter.
 * A TTL listener is registered at construction, so expiry is reported through the event listener
 * with this wrapper as the ad.
 */
package com.smaato.sdk.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.Objects;

import java.util.UUID;

final class InterstitialAdImpl extends InterstitialAd {

    /**
     * Key shared by the registry entry and the activity intent; both must use this same value for
     * the activity to find the presenter.
     */
    @NonNull
    private final UUID                                              adInstanceId;
    @NonNull
    private final String                                            adSpaceId;
    @NonNull
    private final InterstitialAdPresenter                           presenter;
    @NonNull
    private final InterstitialPresenterRegistry presenterRegistry;
    @NonNull
    private final EventListener                                     eventListener;
    @NonNull
    private final AdInteractor.TtlListener                          ttlListener;

    InterstitialAdImpl(@NonNull final UUID adInstanceId,
                       @NonNull final String adSpaceId,
                       @NonNull final InterstitialAdPresenter presenter,
                       @NonNull final InterstitialPresenterRegistry presenterRegistry,
                       @NonNull final EventListener eventListener) {

        this.adInstanceId = Objects.requireNonNull(adInstanceId);
        this.adSpaceId = Objects.requireNonNull(adSpaceId);
        this.presenter = Objects.requireNonNull(presenter);
        this.presenterRegistry = Objects.requireNonNull(presenterRegistry);
        this.eventListener = Objects.requireNonNull(eventListener);
        // The lambda ignores the interactor argument and reports this wrapper, so listeners
        // receive the public ad object.
        this.ttlListener = interactor -> eventListener.onAdTTLExpired(this);

        // Registered in the constructor, so TTL expiry can be reported as soon as the object
        // exists, even if it is never shown.
        presenter.getAdInteractor().addTtlListener(this.ttlListener);
    }

    @NonNull
    @Override
    public String getAdSpaceId() {
        // Reads the presenter's ad space id; the adSpaceId field is used only to build the intent.
        return presenter.getAdSpaceId();
    }

    @Nullable
    @Override
    public String getCreativeId() {
        return presenter.getCreativeId();
    }

    @NonNull
    @Override
    public String getSessionId() {
        return presenter.getSessionId();
    }

    @Override
    public boolean isAvailableForPresentation() {
        return presenter.isValid();
    }

    @Override
    protected void showAdInternal(@NonNull final Activity activity, boolean isBrowserSecure) {
        // Validity is checked again at show time, so an expired presenter is never registered and
        // no activity starts; CREATIVE_RESOURCE_EXPIRED is reported instead.
        if (presenter.isValid()) {
            // Stored before the intent is started, so the presenter is already in the registry
            // when the activity looks it up by adInstanceId.
            presenterRegistry.putPresenter(adInstanceId, presenter);
            Intents.startIntent(activity, InterstitialAdActivity.createIntent(activity, adInstanceId, adSpaceId, backgroundColor, isBrowserSecure));
        } else {
            eventListener.onAdError(this, InterstitialError.CREATIVE_RESOURCE_EXPIRED);
        }
    }
}
