/*
 * Rebuilds a zzac from a safe-parcel encoding. It reads field headers until the object's end
 * position and keeps only field 1, read as a Status.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

import safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    Status status = null;
    while (parcel.dataPosition() < i) {
      int j = SafeParcelReader.readHeader(parcel);
      // Fields other than 1 are skipped, so extra fields are tolerated; if field 1 never appears,
      // the zzac is built with a null Status.
      if (SafeParcelReader.getFieldId(j) != 1)
        SafeParcelReader.skipUnknownField(parcel, j);
      else
        status = SafeParcelReader.createParcelable(parcel, j, Status.CREATOR);
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzac(status);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzac[i];
  }
}
