package com.platform.usercenter.boot.beans;

import com.platform.usercenter.tools.json.JsonUtil;

/**
 * The boot login's answer to the boot guide (the "notifyResult" extra, as JSON): its result
 * (success, successSkipCloud, logged, skip or fail), the account and the cloud choices.
 */
public class BootNotifyResult {
    public final String result;
    public final String message;
    public final AccountData accountData;
    public final CloudData cloudData;

    private BootNotifyResult(String result, String message, AccountData accountData, CloudData cloudData) {
        this.result = result;
        this.message = message;
        this.accountData = accountData;
        this.cloudData = cloudData;
    }

    public static BootNotifyResult fail(String message) {
        return new BootNotifyResult("fail", message, null, null);
    }

    public static BootNotifyResult skip() {
        return new BootNotifyResult("skip", null, null, null);
    }

    public static BootNotifyResult logged() {
        return new BootNotifyResult("logged", null, null, null);
    }

    public static BootNotifyResult success(AccountData accountData, CloudData cloudData) {
        return new BootNotifyResult("success", null, accountData, cloudData);
    }

    public static BootNotifyResult successSkipCloud(AccountData accountData) {
        return new BootNotifyResult("successSkipCloud", null, accountData, null);
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }

    /** The account that signed in, and its token for the boot guide. */
    public static class AccountData {
        public final String accountName;
        public final String token;

        public AccountData(String accountName, String token) {
            this.accountName = accountName;
            this.token = token;
        }
    }

    /** What the user chose in the cloud's boot guide. */
    public static class CloudData {
        public final String backupData;
        public final String cardData;
        public final boolean isOpenCloud;
        public final String openCloudData;
        public final int lastJumpType;

        public CloudData(String backupData, String cardData, boolean isOpenCloud, String openCloudData, int lastJumpType) {
            this.backupData = backupData;
            this.cardData = cardData;
            this.isOpenCloud = isOpenCloud;
            this.openCloudData = openCloudData;
            this.lastJumpType = lastJumpType;
        }
    }
}
