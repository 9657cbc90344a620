/*
 * Describes one navigation action that carries an AuthResultType and an error string to the
 * real-name result destination. The static factory returns an action object that keeps its
 * arguments in a HashMap, and setters replace those arguments. getArguments converts the map into
 * a Bundle for the Navigation library, and getActionId gives the action's resource id. equals and
 * hashCode use both argument values and the action id, so two actions built with equal values
 * compare equal.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.verify.R;
import com.platform.usercenter.verify.data.AuthResultType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Private so the class serves only as a holder for the static factory and the nested action type.
 */
public class VerifyFragmentDirections {
  private VerifyFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentVerifyRealNameResult actionFragmentVerifyRealNameResult(
      @NonNull AuthResultType type, @NonNull String authError) {
    return new ActionFragmentVerifyRealNameResult(type, authError);
  }

  /**
   * Both keys are stored at construction, and the constructor and setters reject null, so the map
   * always holds non-null values for type and authError.
   */
  public static class ActionFragmentVerifyRealNameResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentVerifyRealNameResult(@NonNull AuthResultType type,
                                               @NonNull String authError) {
      // The @NonNull annotations are not enforced at runtime, so null is checked by hand and
      // reported as IllegalArgumentException naming the argument.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      if (authError == null) {
        throw new IllegalArgumentException("Argument \"authError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authError", authError);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentVerifyRealNameResult setType(@NonNull AuthResultType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentVerifyRealNameResult setAuthError(@NonNull String authError) {
      if (authError == null) {
        throw new IllegalArgumentException("Argument \"authError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authError", authError);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("type")) {
        AuthResultType type = (AuthResultType) arguments.get("type");
        // The storage method is chosen by testing the class rather than the value. A Parcelable
        // type, or a null value, goes through putParcelable, and a Serializable type goes through
        // putSerializable. Any other type throws. Every Java enum is Serializable, so an enum type
        // takes the second branch.
        if (Parcelable.class.isAssignableFrom(AuthResultType.class) || type == null) {
          __outResult.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(AuthResultType.class)) {
          __outResult.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(AuthResultType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("authError")) {
        String authError = (String) arguments.get("authError");
        // The error text is written under the same key the map uses, so the destination reads it
        // back as "authError".
        __outResult.putString("authError", authError);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this resource id to the result destination.
      return R.id.action_fragment_verify_real_name_result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AuthResultType getType() {
      return (AuthResultType) arguments.get("type");
    }

    @NonNull
    public String getAuthError() {
      return (String) arguments.get("authError");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentVerifyRealNameResult that = (ActionFragmentVerifyRealNameResult) object;
      // Key presence is compared before values because the getters return null both for an absent
      // key and for a stored null.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("authError") != that.arguments.containsKey("authError")) {
        return false;
      }
      if (getAuthError() != null ? !getAuthError().equals(that.getAuthError()) : that.getAuthError() != null) {
        return false;
      }
      // Different action classes are already excluded by getClass(), so this also rejects equal
      // values tied to a different id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With int wrap-around the three steps expand to 29791 + 961*h(type) + 31*h(authError) +
      // actionId, where h is hashCode, or 0 for null.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getAuthError() != null ? getAuthError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds a debugging string from the action id followed by both argument values.
      return "ActionFragmentVerifyRealNameResult(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", authError=" + getAuthError()
          + "}";
    }
  }
}
