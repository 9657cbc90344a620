/*
 * Bundles four flags as a Parcelable: verification, open find-phone, logout and clean. The fields
 * are final, so a bean never changes after it is built, and it round-trips through a Parcel as
 * four bytes.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenInvalidBean implements Parcelable {
    public final boolean mVerification;
    public final boolean mIsOpenFindPhone;
    public final boolean mIsLogout;
    public final boolean mIsClean;

    public TokenInvalidBean(boolean verification, boolean isOpenFindPhone, boolean isLogout, boolean isClean) {
        mVerification = verification;
        mIsOpenFindPhone = isOpenFindPhone;
        mIsLogout = isLogout;
        mIsClean = isClean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mVerification ? 1 : 0));
        dest.writeByte((byte) (mIsOpenFindPhone ? 1 : 0));
        dest.writeByte((byte) (mIsLogout ? 1 : 0));
        dest.writeByte((byte) (mIsClean ? 1 : 0));
    }

    public static final Creator<TokenInvalidBean> CREATOR = new Creator<TokenInvalidBean>() {
        @Override
        public TokenInvalidBean createFromParcel(Parcel in) {
            return new TokenInvalidBean(in);
        }

        @Override
        public TokenInvalidBean[] newArray(int size) {
            return new TokenInvalidBean[size];
        }
    };

    public TokenInvalidBean(Parcel in) {
        // Any nonzero byte means true; for example, bytes 1, 0, 0, 1 restore verification and
        // clean as true and the other two as false.
        mVerification = in.readByte() != 0;
        mIsOpenFindPhone = in.readByte() != 0;
        mIsLogout = in.readByte() != 0;
        mIsClean = in.readByte() != 0;

    }
}
