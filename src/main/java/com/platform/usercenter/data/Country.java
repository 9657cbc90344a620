/*
 * Carries a country's name, language and mobile prefix, and is a Parcelable so it can be passed
 * between Android components.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    public String name;
    public String language;
    public String mobilePrefix;

    public Country(String name, String language, String mobilePrefix) {
        this.name = name;
        this.language = language;
        this.mobilePrefix = mobilePrefix;
    }

    /**
     * Meant for logging; a null field prints as the text null inside its quotes.
     */
    @Override
    public String toString() {
        return "Country{" +
                "name='" + name + '\'' +
                ", language='" + language + '\'' +
                ", mobilePrefix='" + mobilePrefix + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(mobilePrefix);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * Reads name, language and mobilePrefix in exactly the order writeToParcel wrote them.
     */
    public Country(Parcel in) {
        name = in.readString();
        language = in.readString();
        mobilePrefix = in.readString();
    }

}
