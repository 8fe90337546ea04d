package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

/**
 * Holds the arguments for a sized request tagged "banner", with request info.
 */
final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzq Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final String Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzbom Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzaw Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

    Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbom requestInfo) {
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
        // The trailing 1 distinguishes this class from the siblings passing 2, 3 and 4 to the same
        // call.
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, requestInfo, 1);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzq adSize = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        String str = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzbom requestInfo = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        // Uses zzd on the remote side, with 242402000 where the local path passes 1.
        return remoteApi.zzd(ObjectWrapper.wrap(context2), adSize, str, requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        // Tags the fallback with "banner", then returns a new zzew.
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww, "banner");
        return new zzew();
    }
}
