/*
 * Type-safe Navigation directions for two actions, the password login and the verify-code login.
 * Each action class stores its arguments in a HashMap keyed by the bundle key names. getArguments
 * copies those entries into a Bundle for the NavController. Equality and hashing are built from
 * the same argument values plus the action id, so two directions with matching arguments compare
 * equal. The static factories are the only entry points, because both constructors are private.
 */
package com.platform.usercenter.diff.com;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavRefreshTokenDirections {
    /**
     * Private because the class only serves as a holder for the static factory methods.
     */
    private NavRefreshTokenDirections() {
    }

    @NonNull
    public static ActionFragmentLoginWithPassword actionFragmentLoginWithPassword(@NonNull String fromLogTag) {
        return new ActionFragmentLoginWithPassword(fromLogTag);
    }

    @NonNull
    public static ActionFragmentLoginWithVerifyCode actionFragmentLoginWithVerifyCode(boolean fromOneKey,@NonNull String accountType) {
        return new ActionFragmentLoginWithVerifyCode(fromOneKey, accountType);
    }

    public static class ActionFragmentLoginWithPassword implements NavDirections {
        /**
         * Raw map from argument key to value. The getters cast entries back to String or boolean,
         * so every key must only ever hold a value of that type.
         */
        private final HashMap arguments = new HashMap();
        private ActionFragmentLoginWithPassword(@NonNull String fromLogTag) {
            // The @NonNull annotation is not enforced at runtime, so the explicit check rejects
            // null before it can reach the Bundle.
            if (fromLogTag == null) {
                throw new IllegalArgumentException("Argument \"from_log_tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from_log_tag", fromLogTag);
        }

        @NonNull
        public ActionFragmentLoginWithPassword setFromLogTag(@NonNull String fromLogTag) {
            if (fromLogTag == null) {
                throw new IllegalArgumentException("Argument \"from_log_tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from_log_tag", fromLogTag);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_login_with_password;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The presence check copies only keys that were put. Here "from_log_tag" is always
            // present, because the constructor stores it.
            if (arguments.containsKey("from_log_tag")) {
                __result.putString("from_log_tag", (String) arguments.get("from_log_tag"));
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentLoginWithPassword that = (ActionFragmentLoginWithPassword) object;
            // Compares key presence first, so a map lacking the key never equals one holding it.
            if (arguments.containsKey("from_log_tag") != that.arguments.containsKey("from_log_tag")) {
                return false;
            }
            if (getFromLogTag() != null ? !getFromLogTag().equals(that.getFromLogTag()) : that.getFromLogTag() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the usual 31-multiplier fold. With a tag hash h and action id a, the result is
            // 31 * (31 + h) + a, matching the fields that equals compares.
            result = 31 * result + (getFromLogTag() != null ? getFromLogTag().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFromLogTag() {
            return (String) arguments.get("from_log_tag");
        }

        @Override
        public String toString() {
            return "ActionFragmentLoginWithPassword(actionId=" + getActionId() + "){"
                    + "fromLogTag=" + getFromLogTag()
                    + "}";
        }
    }

    /**
     * Direction for the verify-code login action. It carries a boolean "from_one_key" and a String
     * "account_type".
     */
    public static class ActionFragmentLoginWithVerifyCode implements NavDirections {
        private final HashMap arguments = new HashMap();
        private ActionFragmentLoginWithVerifyCode(boolean fromOneKey,@NonNull String accountType) {
            // fromOneKey is stored before the accountType null check, but a throw discards the
            // half-built object anyway.
            this.arguments.put("from_one_key", fromOneKey);
            if (accountType == null) {
                throw new IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("account_type", accountType);
        }

        @NonNull
        public ActionFragmentLoginWithVerifyCode setFromOneKey(boolean fromOneKey) {
            this.arguments.put("from_one_key", fromOneKey);
            return this;
        }

        @NonNull
        public ActionFragmentLoginWithVerifyCode setAccountType(@NonNull String accountType) {
            if (accountType == null) {
                throw new IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("account_type", accountType);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_login_with_verify_code;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The boolean is unboxed from the map and written with putBoolean, so the receiving
            // side reads it as a primitive.
            if (arguments.containsKey("from_one_key")) {
                __result.putBoolean("from_one_key", (Boolean) arguments.get("from_one_key"));
            }
            if (arguments.containsKey("account_type")) {
                __result.putString("account_type", (String) arguments.get("account_type"));
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentLoginWithVerifyCode that = (ActionFragmentLoginWithVerifyCode) object;
            if (arguments.containsKey("from_one_key") != that.arguments.containsKey("from_one_key")) {
                return false;
            }
            // Compares primitives with !=, which is value equality for booleans.
            if (getFromOneKey() != that.getFromOneKey()) {
                return false;
            }
            if (arguments.containsKey("account_type") != that.arguments.containsKey("account_type")) {
                return false;
            }
            if (getAccountType() != null ? !getAccountType().equals(that.getAccountType()) : that.getAccountType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For fromOneKey true this step gives 31 * 1 + 1 = 32. The account-type hash h and
            // action id a then give 31 * (31 * 32 + h) + a.
            result = 31 * result + (getFromOneKey() ? 1 : 0);
            result = 31 * result + (getAccountType() != null ? getAccountType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromOneKey() {
            // Unboxes the stored Boolean. The constructor always puts this key, so the lookup
            // finds a value.
            return (boolean) arguments.get("from_one_key");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAccountType() {
            return (String) arguments.get("account_type");
        }

        @Override
        public String toString() {
            // Reads both arguments through the getters, so the text shows the current values after
            // any setter calls.
            return "ActionFragmentLoginWithVerifyCode(actionId=" + getActionId() + "){"
                    + "fromOneKey=" + getFromOneKey()
                    + ", accountType=" + getAccountType()
                    + "}";
        }
    }

}
