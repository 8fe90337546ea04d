/*
 * Produces an object for one ad size and ad unit without any request info. It builds in-process
 * through zza on the object a zzaw helper takes from clientApi, or remotely through zzf on a given
 * zzce, or, in the third method, records the label search and returns a new zzew.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

final class Wwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context context;
    final zzq adSize;
    final String adUnitId;
    final zzaw clientApi;

    Wwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.clientApi = clientApi;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzaw clientApi = this.clientApi;
        Context context = this.context;
        zzq adSize = this.adSize;
        String adUnitId = this.adUnitId;
        // With no request info field, null fills that slot, and 3 is the final integer.
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, null, 3);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.context;
        zzq adSize = this.adSize;
        // zzf takes one argument fewer than the zze, zzc and zzd calls in the sibling classes.
        return remoteApi.zzf(ObjectWrapper.wrap(context2), adSize, this.adUnitId, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.context, "search");
        return new zzew();
    }
}
