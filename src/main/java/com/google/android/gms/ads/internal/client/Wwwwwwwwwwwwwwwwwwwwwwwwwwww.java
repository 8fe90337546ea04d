package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

/**
 * Holds the arguments for a sized request tagged "app_open", with request info.
 */
final class Wwwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzq Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final String Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzbom Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzaw Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;

    Wwwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbom requestInfo) {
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
        // The trailing 4 distinguishes this class from the siblings passing 1, 2 and 3 to the same
        // call.
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, requestInfo, 4);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzq adSize = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        String str = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzbom requestInfo = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        // Uses zzc on the remote side, with 242402000 where the local path passes 4.
        return remoteApi.zzc(ObjectWrapper.wrap(context2), adSize, str, requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        // Tags the fallback with "app_open", then returns a new zzew.
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww, "app_open");
        return new zzew();
    }
}
