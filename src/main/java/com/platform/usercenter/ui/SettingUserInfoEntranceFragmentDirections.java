/*
 * Builds the NavDirections object for each navigation action leaving the settings entry screen.
 * Actions without arguments return a plain ActionOnlyNavDirections that holds only the action id.
 * Actions with one required string argument return a nested class that keeps the value in a map
 * and rejects null in both its constructor and its setter. When navigation asks for arguments,
 * that class copies the value into a Bundle under the same key. The three nested classes share one
 * shape, differ only in argument key and action id, and base equals, hashCode and toString on that
 * value and id.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.userinfo.R;

import java.util.HashMap;

public class SettingUserInfoEntranceFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factory methods.
     */
    private SettingUserInfoEntranceFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentSettingEntranceToDialogModifyFullName() {
        return new ActionOnlyNavDirections(R.id.action_fragment_setting_entrance_to_dialog_modify_full_name);
    }

    @NonNull
    public static NavDirections actionFragmentSettingEntranceToDialogModifyNickName() {
        return new ActionOnlyNavDirections(R.id.action_fragment_setting_entrance_to_dialog_modify_nick_name);
    }

    @NonNull
    public static NavDirections actionFragmentSettingModifyNickname() {
        return new ActionOnlyNavDirections(R.id.action_fragment_setting_modify_nickname);
    }

    @NonNull
    public static NavDirections actionFragmentSettingModifyFullname() {
        return new ActionOnlyNavDirections(R.id.action_fragment_setting_modify_fullname);
    }

    @NonNull
    public static ActionActivitySettingModifyName actionActivitySettingModifyName(
            @NonNull String fromTag) {
        // The nested constructor is private, so this factory is the only way to obtain the object;
        // a null fromTag reaches its check and throws IllegalArgumentException.
        return new ActionActivitySettingModifyName(fromTag);
    }

    @NonNull
    public static ActionFragmentSettingEntranceToDialogSelectGender actionFragmentSettingEntranceToDialogSelectGender(
            @NonNull String gender) {
        return new ActionFragmentSettingEntranceToDialogSelectGender(gender);
    }

    @NonNull
    public static ActionFragmentSettingEntranceToDialogSelectDate actionFragmentSettingEntranceToDialogSelectDate(
            @NonNull String birthday) {
        return new ActionFragmentSettingEntranceToDialogSelectDate(birthday);
    }

    /**
     * Directions for the modify-name action, carrying a single from_tag string.
     */
    public static class ActionActivitySettingModifyName implements NavDirections {
        /**
         * Untyped map keyed by argument name; the String casts in the getters rely on only strings
         * ever being stored under from_tag.
         */
        private final HashMap arguments = new HashMap();

        private ActionActivitySettingModifyName(
                @NonNull String fromTag) {
            // A runtime check is needed because @NonNull is only an annotation and does not stop a
            // null from being passed.
            if (fromTag == null) {
                throw new IllegalArgumentException("Argument \"from_tag\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from_tag", fromTag);
        }

        @NonNull
        public ActionActivitySettingModifyName setFromTag(@NonNull String fromTag) {
            if (fromTag == null) {
                throw new IllegalArgumentException("Argument \"from_tag\" is marked as non-null but was passed a null value.");
            }
            // Replaces the stored value rather than adding a second one, and returns this so calls
            // can be chained.
            this.arguments.put("from_tag", fromTag);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that changes it does not alter the
            // stored argument; the key is written only when present, which the constructor always
            // ensures.
            Bundle __result = new Bundle();
            if (arguments.containsKey("from_tag")) {
                String fromTag = (String) arguments.get("from_tag");
                __result.putString("from_tag", fromTag);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action this object triggers; it is also part of
            // equality and hashing.
            return R.id.action_activity_setting_modify_name;
        }

        @NonNull
        public String getFromTag() {
            return (String) arguments.get("from_tag");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionActivitySettingModifyName that = (ActionActivitySettingModifyName) object;
            // Both objects must agree on whether from_tag is present before their values are
            // compared, and a null on both sides counts as equal.
            if (arguments.containsKey("from_tag") != that.arguments.containsKey("from_tag")) {
                return false;
            }
            if (getFromTag() != null ? !getFromTag().equals(that.getFromTag()) : that.getFromTag() != null) {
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
            // Example: a fromTag whose hashCode is 97 gives 31*1+97 = 128, then 31*128 plus the
            // action id, that is 3968 plus the action id.
            result = 31 * result + (getFromTag() != null ? getFromTag().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Yields text of the form
            // ActionActivitySettingModifyName(actionId=<id>){fromTag=<value>}.
            return "ActionActivitySettingModifyName(actionId=" + getActionId() + "){"
                    + "fromTag=" + getFromTag()
                    + "}";
        }
    }

    /**
     * Same shape as the modify-name class, but for the select-gender action and its gender string.
     */
    public static class ActionFragmentSettingEntranceToDialogSelectGender implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentSettingEntranceToDialogSelectGender(
                @NonNull String gender) {
            if (gender == null) {
                throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
            }
            // Because both the constructor and setGender reject null, getGender never returns null
            // on an object built through the factory.
            this.arguments.put("gender", gender);
        }

        @NonNull
        public ActionFragmentSettingEntranceToDialogSelectGender setGender(@NonNull String gender) {
            if (gender == null) {
                throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("gender", gender);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Copies the gender value into a new Bundle under the key gender, which the
            // destination reads its argument from.
            Bundle __result = new Bundle();
            if (arguments.containsKey("gender")) {
                String gender = (String) arguments.get("gender");
                __result.putString("gender", gender);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_setting_entrance_to_dialog_select_gender;
        }

        @NonNull
        public String getGender() {
            return (String) arguments.get("gender");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentSettingEntranceToDialogSelectGender that = (ActionFragmentSettingEntranceToDialogSelectGender) object;
            // Equal only when both hold a gender, the values match by equals, and the action ids
            // match.
            if (arguments.containsKey("gender") != that.arguments.containsKey("gender")) {
                return false;
            }
            if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) {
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
            result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFragmentSettingEntranceToDialogSelectGender(actionId=" + getActionId() + "){"
                    + "gender=" + getGender()
                    + "}";
        }
    }

    /**
     * Same shape again, for the select-date action and its birthday string.
     */
    public static class ActionFragmentSettingEntranceToDialogSelectDate implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentSettingEntranceToDialogSelectDate(
                @NonNull String birthday) {
            if (birthday == null) {
                throw new IllegalArgumentException("Argument \"birthday\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("birthday", birthday);
        }

        @NonNull
        public ActionFragmentSettingEntranceToDialogSelectDate setBirthday(
                @NonNull String birthday) {
            if (birthday == null) {
                throw new IllegalArgumentException("Argument \"birthday\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("birthday", birthday);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Copies the birthday string into a new Bundle under the key birthday; the string's
            // format is not checked here.
            Bundle __result = new Bundle();
            if (arguments.containsKey("birthday")) {
                String birthday = (String) arguments.get("birthday");
                __result.putString("birthday", birthday);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_setting_entrance_to_dialog_select_date;
        }

        @NonNull
        public String getBirthday() {
            return (String) arguments.get("birthday");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentSettingEntranceToDialogSelectDate that = (ActionFragmentSettingEntranceToDialogSelectDate) object;
            if (arguments.containsKey("birthday") != that.arguments.containsKey("birthday")) {
                return false;
            }
            if (getBirthday() != null ? !getBirthday().equals(that.getBirthday()) : that.getBirthday() != null) {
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
            // Computed the same way as the other two classes: 31 plus the birthday's hash, times
            // 31, plus the action id.
            result = 31 * result + (getBirthday() != null ? getBirthday().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFragmentSettingEntranceToDialogSelectDate(actionId=" + getActionId() + "){"
                    + "birthday=" + getBirthday()
                    + "}";
        }
    }
}
