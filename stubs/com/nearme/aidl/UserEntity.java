/*
 * Stand-in for com.nearme.aidl.UserEntity, the vendor account SDK's sign-in answer (a vendor
 * package that no registry serves and the tree does not hold). Written from its callers: the MSP
 * AccountSdk hands it to the re-login and token callbacks, and the app reads the token from it.
 * A result of 30001001 is a sign-in that handed back a token. It is Parcelable, as the account
 * broadcasts carry it in their extras.
 */
package com.nearme.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    private final int result;
    private final String resultMsg;
    private final String username;
    private final String authToken;

    public UserEntity(int result, String resultMsg, String username, String authToken) {
        this.result = result;
        this.resultMsg = resultMsg;
        this.username = username;
        this.authToken = authToken;
    }

    public int getResult() {
        return result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthToken() {
        return authToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeString(resultMsg);
        dest.writeString(username);
        dest.writeString(authToken);
    }

    @Override
    public String toString() {
        return "UserEntity{result=" + result + ", resultMsg='" + resultMsg + "', username='"
                + username + "'}";
    }
}
