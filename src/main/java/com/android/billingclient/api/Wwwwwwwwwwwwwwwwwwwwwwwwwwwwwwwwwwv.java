/*
 * Runs one request through the requester's access$2700 helper for the given product type, with a
 * fixed third argument of 9, and reports the outcome to the listener. The listener always gets the
 * result's code, and is called on whichever thread runs this Callable, before call() returns.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.concurrent.Callable;

import unnamed.ResultListener;
import unnamed.ServiceResult;

final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwv implements Callable {
    final Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww requester;
    final ResultListener listener;
    final String productType;

    Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwv(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww requester, String productType, ResultListener listener) {
        this.requester = requester;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        // The ServiceResult supplies both the code and the value that are forwarded below.
        ServiceResult serviceResult = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.access$2700(requester, productType, 9);

        // Pass the value on when present, otherwise the fallback from zzu.zzk()
        if (serviceResult.getValue() != null) {
            listener.onResult(serviceResult.getCode(), serviceResult.getValue());
        } else {
            listener.onResult(serviceResult.getCode(), zzu.zzk());
        }

        // The outcome goes only through the listener, so whoever runs this Callable gets null
        // back.
        return null;
    }
}
