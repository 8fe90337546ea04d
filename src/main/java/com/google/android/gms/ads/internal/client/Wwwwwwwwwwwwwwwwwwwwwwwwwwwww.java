/*
 * Produces an object for one ad size, ad unit and request info by three routes that read only the
 * constructor's fields. These are an in-process zza call with the final integer 1, a remote zzd
 * call on a given zzce, and a third method that records the label banner and returns a new zzew.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context context;
    final zzq adSize;
    final String adUnitId;
    final zzbom requestInfo;
    /**
     * Only the in-process route uses clientApi; the remote route takes its zzce as a parameter.
     */
    final zzaw clientApi;

    Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbom requestInfo) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.clientApi = clientApi;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzaw clientApi = this.clientApi;
        Context context = this.context;
        zzq adSize = this.adSize;
        String adUnitId = this.adUnitId;
        zzbom requestInfo = this.requestInfo;
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, requestInfo, 1);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.context;
        zzq adSize = this.adSize;
        String str = this.adUnitId;
        zzbom requestInfo = this.requestInfo;
        // The constant 242402000 is passed unchanged, as in every remote call of these classes.
        return remoteApi.zzd(ObjectWrapper.wrap(context2), adSize, str, requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.context, "banner");
        return new zzew();
    }
}
