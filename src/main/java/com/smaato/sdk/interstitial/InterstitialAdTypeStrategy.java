/*
 * Identifies an interstitial load by publisher id and ad space id. These two values are the key
 * parameters, and the only fields used in equality and hashing. The presenter class reported for
 * the load is InterstitialAdPresenter.
 */
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.repository.CoreAdTypeStrategy;

import java.util.Arrays;

final class InterstitialAdTypeStrategy extends CoreAdTypeStrategy {

    InterstitialAdTypeStrategy(@NonNull String publisherId, @NonNull String adSpaceId) {
        super(publisherId, adSpaceId);
    }

    @NonNull
    @Override
    protected Iterable getParams() {
        // The order is fixed: publisherId, then adSpaceId.
        return Arrays.asList(publisherId, adSpaceId);
    }

    @NonNull
    @Override
    public Class<? extends AdPresenter> getAdPresenterClass() {
        return InterstitialAdPresenter.class;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InterstitialAdTypeStrategy that = (InterstitialAdTypeStrategy) o;

        if (!publisherId.equals(that.publisherId)) return false;
        return adSpaceId.equals(that.adSpaceId);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier, so hash = 31 * publisherId.hashCode() +
        // adSpaceId.hashCode(), wrapping on int overflow. Equal id pairs therefore always hash
        // alike.
        int result = publisherId.hashCode();
        result = 31 * result + adSpaceId.hashCode();
        return result;
    }
}
