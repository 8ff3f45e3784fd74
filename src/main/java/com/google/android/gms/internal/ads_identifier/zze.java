/*
 * Declares the three remote calls that zzg forwards over a binder, each of which may throw
 * RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
  String getId() throws RemoteException;

  boolean c() throws RemoteException;

  boolean j0(boolean enabled) throws RemoteException;
}
