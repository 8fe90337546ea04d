/*
 * Receives a load result from the repository and passes it to the loader's events cache under the
 * strategy's unique key. On success it forwards the presenter as is. On failure it first maps the
 * core AdLoader.Error to a coarser InterstitialError, then builds a request error with this
 * listener's publisher and ad space ids.
 */
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.Objects;

final class InterstitialLoadListener implements AdRepository.Listener {

    final InterstitialAdLoader loader;
    final String publisherId;
    final String adSpaceId;

    InterstitialLoadListener(InterstitialAdLoader interstitialAdLoader, String publisherId, String adSpaceId) {
        this.loader = interstitialAdLoader;
        this.publisherId = publisherId;
        this.adSpaceId = adSpaceId;
    }
    @Override
    public final void onAdLoadError(@NonNull AdTypeStrategy adTypeStrategy, @NonNull AdLoaderException adLoaderException) {

        // A null error type fails the requireNonNull check, so nothing reaches the cache.
        final AdLoader.Error errorType = adLoaderException.getErrorType();
        Objects.requireNonNull(errorType);
        final InterstitialError interstitialError;
        switch (errorType) {
            // Having no ad and lacking the mandatory cache both look the same to the caller.
            case NO_AD:
            case NO_MANDATORY_CACHE: {
                interstitialError = InterstitialError.NO_AD_AVAILABLE;
                break;
            }
            case BAD_REQUEST: {
                interstitialError = InterstitialError.INVALID_REQUEST;
                break;
            }
            // Seven unrelated core failures, including CANCELLED and TTL_EXPIRED, all become
            // INTERNAL_ERROR.
            case PRESENTER_BUILDER_GENERIC:
            case INVALID_RESPONSE:
            case API:
            case CONFIGURATION_ERROR:
            case INTERNAL:
            case CANCELLED:
            case TTL_EXPIRED: {
                interstitialError = InterstitialError.INTERNAL_ERROR;
                break;
            }
            case CACHE_LIMIT_REACHED: {
                interstitialError = InterstitialError.CACHE_LIMIT_REACHED;
                break;
            }
            case NETWORK:
            case NO_CONNECTION: {
                interstitialError = InterstitialError.NETWORK_ERROR;
                break;
            }
            case CREATIVE_RESOURCE_EXPIRED: {
                interstitialError = InterstitialError.CREATIVE_RESOURCE_EXPIRED;
                break;
            }
            // A constant with no case throws IllegalArgumentException, for example "Unexpected
            // Error: X", and no failure is delivered.
            default: {
                throw new IllegalArgumentException(String.format("Unexpected %s: %s", AdLoader.Error.class.getSimpleName(), errorType));
            }
        }
        // The error carries the ids given to this listener, while the cache entry is chosen by the
        // strategy argument's key.
        loader.eventsCache.handleAdFailedToLoad(new InterstitialRequestError(interstitialError, publisherId, adSpaceId), adTypeStrategy.getUniqueKey());
    }

    @Override
    public final void onAdLoadSuccess(@NonNull AdTypeStrategy adTypeStrategy, @NonNull AdPresenter adPresenter) {
        loader.eventsCache.handleAdLoaded(adPresenter, adTypeStrategy.getUniqueKey());
    }
}
