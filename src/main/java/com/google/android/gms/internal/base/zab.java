/*
 * Base for binder service stubs: the constructor registers this object under the given descriptor.
 * For user transaction codes, onTransact checks the caller's interface token and then passes the
 * call to O0.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
  protected zab(String str) {
    attachInterface(this, str);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /**
   * Dispatch hook for transactions not handled in onTransact; this base version runs throw null,
   * which raises NullPointerException.
   */
  protected boolean O0(int i, Parcel parcel, Parcel parcel2, int i2)
      throws RemoteException {
    throw null;
  }

  @Override
  public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    boolean handled;
    // Codes above the user range are system transactions handled by Binder.
    if (i > 16777215) {
      handled = super.onTransact(i, parcel, parcel2, i2);
    } else {
      // enforceInterface throws SecurityException when the request's token does not match this
      // stub's descriptor.
      parcel.enforceInterface(getInterfaceDescriptor());
      handled = false;
    }
    if (handled) {
      return true;
    }
    return O0(i, parcel, parcel2, i2);
  }
}
