/*
 * Carries an action string and the old content it refers to between components as a Parcelable.
 * Both values are set at construction, and no setters exist to change them afterwards.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingModifyUserInfoBean implements Parcelable {
    private String mAction;
    private String mOldContent;

    public SettingModifyUserInfoBean(String action, String oldContent) {
        this.mAction = action;
        this.mOldContent = oldContent;
    }

    public String getAction() {
        return mAction;
    }

    public String getOldContent() {
        return mOldContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAction);
        dest.writeString(mOldContent);
    }

    /**
     * Rebuilds the bean from a Parcel through the constructor below, and creates typed arrays.
     */
    public static final Creator<SettingModifyUserInfoBean> CREATOR = new Creator<SettingModifyUserInfoBean>() {
        @Override
        public SettingModifyUserInfoBean createFromParcel(Parcel in) {
            return new SettingModifyUserInfoBean(in);
        }

        @Override
        public SettingModifyUserInfoBean[] newArray(int size) {
            return new SettingModifyUserInfoBean[size];
        }
    };

    public SettingModifyUserInfoBean(Parcel in) {
        mAction = in.readString();
        mOldContent = in.readString();
    }

}
