/*
 * Snapshot of the account identifiers used at logout, built from a UserProfileInfo and passed
 * between components as a Parcelable.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;

public class LogoutUserInfoBean implements Parcelable {
    public String country;
    public String mobile;
    public String email;
    public String accountName;

    /**
     * Empty constructor used by parse, which then fills the public fields.
     */
    public LogoutUserInfoBean() {
    }

    /**
     * Copies the masked mobile and email rather than the full values, plus the country and account
     * name. info must be non-null, or the first getter call throws NullPointerException.
     */
    public static LogoutUserInfoBean parse(UserProfileInfo info) {
        LogoutUserInfoBean logoutUserInfoBean = new LogoutUserInfoBean();
        logoutUserInfoBean.country = info.getCountry();
        logoutUserInfoBean.mobile = info.getMaskedMobile();
        logoutUserInfoBean.email = info.getMaskedEmail();
        logoutUserInfoBean.accountName = info.getAccountName();
        return logoutUserInfoBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(accountName);
    }

    public static final Creator<LogoutUserInfoBean> CREATOR = new Creator<LogoutUserInfoBean>() {
        @Override
        public LogoutUserInfoBean createFromParcel(Parcel in) {
            return new LogoutUserInfoBean(in);
        }

        @Override
        public LogoutUserInfoBean[] newArray(int size) {
            return new LogoutUserInfoBean[size];
        }
    };

    public LogoutUserInfoBean(Parcel in) {
        country = in.readString();
        mobile = in.readString();
        email = in.readString();
        accountName = in.readString();
    }

}
