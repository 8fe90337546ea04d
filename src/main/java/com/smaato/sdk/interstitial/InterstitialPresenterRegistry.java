/*
 * Holds presenters by UUID from the moment an ad is shown until it is removed. Every read and
 * write of the plain HashMap goes through Threads.runOnUiBlocking, and callers wait for the
 * result.
 */
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.Threads;

import java.util.HashMap;
import java.util.UUID;

final class InterstitialPresenterRegistry {

    @NonNull
    private HashMap<UUID, InterstitialAdPresenter> presenters = new HashMap<>();

    final void removePresenter(@NonNull UUID presenterId) {
                    Threads.runOnUiBlocking(() -> presenters.remove(presenterId));
    }

    final void putPresenter(@NonNull UUID presenterId, @NonNull InterstitialAdPresenter presenter) {
                    Threads.runOnUiBlocking(() -> presenters.put(presenterId, presenter));
    }

    @Nullable
    final InterstitialAdPresenter getPresenter(@NonNull UUID presenterId) {
        // Returns null when no presenter is stored for the id, for example after removePresenter.
        return Threads.runOnUiBlocking(() -> presenters.get(presenterId));
    }
}
