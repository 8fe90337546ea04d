/*
 * Produces a zzbsg for given request info, either through the class named
 * DynamiteOfflineUtilsCreatorImpl in this process or by calling zzl on a given zzce. The third
 * method returns null. Only the context and request info are kept from the constructor.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbsj;

final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww extends Wwwwwwwwwwwwwwwwwwww {
    final Context context;
    final zzbom requestInfo;

    Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzaw clientApi, Context context, zzbom requestInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() throws RemoteException {
        zzbsg offlineUtils;
        IObjectWrapper context = ObjectWrapper.wrap(this.context);
        try {
            // The result of zzq.zzb with the class name and zzbsi::zzb is cast to zzbsj, whose zze
            // gets the wrapped context, request info and the constant.
            offlineUtils = ((zzbsj) com.google.android.gms.ads.internal.util.client.zzq.zzb(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", zzbsi::zzb)).zze(context, this.requestInfo, 242402000);
        } catch (RemoteException | NullPointerException | com.google.android.gms.ads.internal.util.client.zzp unused) {
            offlineUtils = null;
        }
        return offlineUtils;
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    public final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(zzce remoteApi) throws RemoteException {
        return remoteApi.zzl(ObjectWrapper.wrap(this.context), this.requestInfo, 242402000);
    }

    @Override // com.google.android.gms.ads.internal.client.Wwwwwwwwwwwwwwwwwwww
    protected final Object Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return null;
    }
}
