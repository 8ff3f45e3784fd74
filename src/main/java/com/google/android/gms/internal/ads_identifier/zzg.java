/*
 * Client proxy that turns each zze call into a numbered transaction through zza, using the
 * descriptor passed to the zza constructor, and decodes each reply before recycling it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements
    zze {
  zzg(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean c() throws RemoteException {
    // Code 6 sends only the interface token; zzc.b decodes the result from the reply before it is
    // recycled.
    Parcel reply = j(6, g());
    boolean result = zzc.b(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = j(1, g());
    String string = reply.readString();
    reply.recycle();
    return string;
  }

  @Override
  public final boolean j0(boolean z) throws RemoteException {
    Parcel request = g();
    // A boolean is written after the interface token, and then code 2 is sent.
    zzc.a(request, true);
    Parcel reply = j(2, request);
    boolean result = zzc.b(reply);
    reply.recycle();
    return result;
  }
}
