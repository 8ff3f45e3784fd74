package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * Stand-in for the Play services Parcel helper that zzg calls: a boolean travels as an int,
 * 1 for true and 0 for false.
 */
public final class zzc {
  private zzc() {
  }

  public static void a(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean b(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}
