/*
 * Same binder-proxy base as zza: g() builds requests stamped with the interface token, and j()
 * makes synchronous calls and returns a reply that the caller recycles. It adds o() for calls
 * whose reply carries no result.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
  private final IBinder d;

  private final String e;

  protected zaa(IBinder iBinder, String str) {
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
   * The request is always recycled; the reply is recycled only when a RuntimeException escapes,
   * and otherwise the caller owns it.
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

  /**
   * Both parcels are recycled in finally, so neither is left behind whether the call returns or
   * readException throws.
   */
  protected final void o(int i, Parcel parcel) throws RemoteException {
    Parcel parcelObtain = Parcel.obtain();
    try {
      this.d.transact(i, parcel, parcelObtain, 0);
      parcelObtain.readException();
    } finally {
      parcel.recycle();
      parcelObtain.recycle();
    }
  }
}
