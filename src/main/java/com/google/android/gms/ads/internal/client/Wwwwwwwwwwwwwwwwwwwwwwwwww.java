/*
 * Produces an object for one ad size and ad unit by three routes that read only the constructor's
 * fields. One is an in-process zza call on the object a zzaw helper takes from clientApi, and one
 * is a remote zze call on a given zzce. The third method records the label interstitial and
 * returns a new zzew.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

final class Wwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context context;
    final zzq adSize;
    final String adUnitId;
    final zzbom requestInfo;
    final zzaw clientApi;

    Wwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbom requestInfo) {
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
        // The final argument 2 differs from siblings of the same shape, which pass 1 with banner,
        // 3 with search and 4 with app_open.
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, requestInfo, 2);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.context;
        zzq adSize = this.adSize;
        String str = this.adUnitId;
        zzbom requestInfo = this.requestInfo;
        // Remote calls also pass the wrapped context and the constant 242402000.
        return remoteApi.zze(ObjectWrapper.wrap(context2), adSize, str, requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.context, "interstitial");
        return new zzew();
    }
}
