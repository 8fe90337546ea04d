/*
 * Produces a zzbjz for given request info and an H5 event listener. It either uses the class named
 * DynamiteH5AdsManagerCreatorImpl in this process or calls zzk on a given zzce. The third method
 * returns a new zzbkg without recording any label.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbjt;
import com.google.android.gms.internal.ads.zzbjz;
import com.google.android.gms.internal.ads.zzbkb;
import com.google.android.gms.internal.ads.zzbkc;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbom;

final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context context;
    final zzbom requestInfo;
    /**
     * Each route wraps this listener in a new zzbjt per call, so repeated calls create separate
     * wrappers around the same listener.
     */
    final OnH5AdsEventListener onH5AdsEventListener;

    Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzbom requestInfo, OnH5AdsEventListener onH5AdsEventListener) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.onH5AdsEventListener = onH5AdsEventListener;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzbjz manager;
        IObjectWrapper context = ObjectWrapper.wrap(this.context);
        try {
            // zzq.zzb gets the context, the class name and zzbkb::zzb, and its result is cast to
            // zzbkc. That object's zze then receives the wrapped context, request info, the
            // constant and the listener wrapper.
            manager = ((zzbkc) com.google.android.gms.ads.internal.util.client.zzq.zzb(this.context, "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl", zzbkb::zzb)).zze(context, this.requestInfo, 242402000, new zzbjt(this.onH5AdsEventListener));
        } catch (RemoteException | NullPointerException | com.google.android.gms.ads.internal.util.client.zzp unused) {
            manager = null;
        }
        return manager;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.context;
        return remoteApi.zzk(ObjectWrapper.wrap(context2), this.requestInfo, 242402000, new zzbjt(this.onH5AdsEventListener));
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    protected final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return new zzbkg();
    }
}
