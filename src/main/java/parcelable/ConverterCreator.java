/*
 * Rebuilds a zaa from a parcel by reading tagged fields until the end offset given by the object
 * header, then passes the version and StringToIntConverter to the zaa constructor.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

import parcel.ParcelReader;

/**
 * Creates zaa instances from a parcel holding a version and a
 * {@link StringToIntConverter}.
 */
public final class ConverterCreator implements Parcelable.Creator<zaa> {
    @Override
    public final zaa[] newArray(int size) {
        return new zaa[size];
    }

    @Override
    public final zaa createFromParcel(Parcel in) {
        int position = ParcelReader.validateObjectHeader(in);
        int parcelableVersion = 0;
        StringToIntConverter converterToParcel = null;
        // Fields may arrive in any order; id 1 is the version, id 2 the converter, and any other
        // id is skipped, so a field that never appears stays at 0 or null.
        while (in.dataPosition() < position) {
            int param = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    parcelableVersion = ParcelReader.readInt(in, param);
                    break;
                case 2:
                    converterToParcel = ParcelReader.createParcelable(in, param, StringToIntConverter.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, position);
        return new zaa(parcelableVersion, converterToParcel);
    }
}
