package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Like the other sized requests, but carries no zzbom request info. Its tag is "search".
 */
final class Wwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzq Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final String Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    final zzaw Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

    Wwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzq adSize, String adUnitId) {
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = context;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = adSize;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = adUnitId;
        this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww = clientApi;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzaw clientApi = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        Context context = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzq adSize = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        String adUnitId = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        // Passes null where the siblings pass request info, and 3 as the last value.
        return zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context, adSize, adUnitId, null, 3);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        zzq adSize = this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
        // Takes no request-info argument, matching the null passed above.
        return remoteApi.zzf(ObjectWrapper.wrap(context2), adSize, this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        // Same fallback shape as the siblings: the tag first, then a new zzew.
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww, "search");
        return new zzew();
    }
}
