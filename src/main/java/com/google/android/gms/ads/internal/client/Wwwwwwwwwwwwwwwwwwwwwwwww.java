/*
 * Produces a zzbq ad loader builder for one ad unit by three routes, each reading only the four
 * fields set in the constructor. The first method chooses by a flag between a class loaded by name
 * and an in-process build. The second calls zzb on a given zzce, and the third records the label
 * native_ad and returns a new zzeu.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbtq;

final class Wwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context context;
    final String adUnitId;
    final zzbom requestInfo;
    final zzaw clientApi;

    Wwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, String adUnitId, zzbom requestInfo) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.clientApi = clientApi;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzbq adLoaderBuilder = null;
        zzbbw.zza(this.context);
        // zzbbw.zza runs first with the context; then a true zzjN flag selects the class named
        // below, and a false one selects the in-process build in the else branch.
        if (((Boolean) zzba.zzc().zza(zzbbw.zzjN)).booleanValue()) {
            try {
                IObjectWrapper context = ObjectWrapper.wrap(this.context);
                IBinder binder = ((zzbr) com.google.android.gms.ads.internal.util.client.zzq.zzb(this.context, "com.google.android.gms.ads.ChimeraAdLoaderBuilderCreatorImpl", new zzan())).zze(context, this.adUnitId, this.requestInfo, 242402000);
                if (binder == null) {
                    return null;
                }
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
                // queryLocalInterface yields the object itself when it lives in this process and
                // is a zzbq; any other binder is wrapped in a zzbo proxy, so both cases return a
                // zzbq.
                return queryLocalInterface instanceof zzbq ? (zzbq) queryLocalInterface : new zzbo(binder);
            } catch (RemoteException | NullPointerException | com.google.android.gms.ads.internal.util.client.zzp e) {
                zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwww(this.clientApi, zzbtq.zza(this.context));
                zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwww(this.clientApi).zzh(e, "ClientApiBroker.createAdLoaderBuilder");
                return null;
            }
        } else {
            zzaw clientApi = this.clientApi;
            Context context2 = this.context;
            String str = this.adUnitId;
            zzbom requestInfo = this.requestInfo;
            // Unlike the branch above, failures here reach the caller.
            adLoaderBuilder = zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(clientApi).zza(context2, str, requestInfo);
            return adLoaderBuilder;
        }
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        Context context2 = this.context;
        return remoteApi.zzb(ObjectWrapper.wrap(context2), this.adUnitId, this.requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    protected final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        zzaw.Wwwwwwwwwwwwwwwwwwwwwwwwww(this.context, "native_ad");
        return new zzeu();
    }
}
