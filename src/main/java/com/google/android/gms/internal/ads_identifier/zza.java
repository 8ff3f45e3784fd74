/*
 * Base for binder client proxies: g() starts a request parcel stamped with the interface
 * descriptor given to the constructor, and j() sends it synchronously and returns the reply
 * parcel, which the caller must recycle.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
  private final IBinder d;

  private final String e;

  protected zza(IBinder iBinder, String str) {
    this.d = iBinder;
    this.e = str;
  }

  @Override
  public IBinder asBinder() {
    return this.d;
  }

  protected final Parcel g() {
    Parcel parcelObtain = Parcel.obtain();
    parcelObtain.writeInterfaceToken(this.e);
    return parcelObtain;
  }

  /**
   * The request parcel is recycled in every case; the reply is recycled here only when a
   * RuntimeException escapes, including one rethrown by readException for an error reported by the
   * remote side.
   */
  protected final Parcel j(int i, Parcel parcel) throws RemoteException {
    Parcel parcelObtain = Parcel.obtain();
    try {
      this.d.transact(i, parcel, parcelObtain, 0);
      parcelObtain.readException();
      return parcelObtain;
    } catch (RuntimeException e) {
      parcelObtain.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
  }
}
