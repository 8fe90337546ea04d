package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

/**
 * Holds the arguments for a sized request tagged "interstitial". The three overrides differ only
 * in where the object comes from.
 */
final class Wwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzq Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final String Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzbom Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzaw Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

    Wwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbom requestInfo) {
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = context;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = adSize;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = adUnitId;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww = requestInfo;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww = clientApi;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzaw clientApi = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        Context context = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzq adSize = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        String adUnitId = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzbom requestInfo = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        // The trailing 2 sets this class apart from its siblings, which pass 1, 3 and 4 to the
        // same call. Change it only together with them.
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, requestInfo, 2);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzq adSize = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        String str = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzbom requestInfo = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        // Same arguments as the local path, with 242402000 in place of the 2.
        return remoteApi.zze(ObjectWrapper.wrap(context2), adSize, str, requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        // Tags the fallback with "interstitial" before returning a new zzew.
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww, "interstitial");
        return new zzew();
    }
}
