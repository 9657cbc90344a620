/*
 * Defines the two navigation actions leaving the main verify fragment. One goes to a navigation
 * verify destination with a required authType and an optional ticketNo. The other goes to a
 * success fragment with certificateStatus, realName and idNumber. Each action keeps its arguments
 * in a HashMap that setters update. getArguments copies them into a Bundle for the Navigation
 * library, and equality and hashing use the stored values together with the action id.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.verify.R;

import java.util.HashMap;

public class VerifyMainFragmentDirections {
  /**
   * Private so the class only holds the two static factories and the nested action types.
   */
  private VerifyMainFragmentDirections() {
  }

  /**
   * Only authType is needed here. ticketNo stays unset until setTicketNo is called on the returned
   * action.
   */
  @NonNull
  public static VerifyActionFragmentVerifyMainToNavigationVerify verifyActionFragmentVerifyMainToNavigationVerify(
      @NonNull String authType) {
    return new VerifyActionFragmentVerifyMainToNavigationVerify(authType);
  }

  /**
   * All three success arguments are required up front, and the nested constructor rejects null for
   * each of them.
   */
  @NonNull
  public static VerifyActionFragmentVerifyMainToFragmentVerifySuccess verifyActionFragmentVerifyMainToFragmentVerifySuccess(
      @NonNull String certificateStatus, @NonNull String realName, @NonNull String idNumber) {
    return new VerifyActionFragmentVerifyMainToFragmentVerifySuccess(certificateStatus, realName, idNumber);
  }

  public static class VerifyActionFragmentVerifyMainToFragmentVerifySuccess implements NavDirections {
    /**
     * The constructor stores all three keys, and setters only replace them with non-null values.
     * Nothing removes a key, so all three are always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private VerifyActionFragmentVerifyMainToFragmentVerifySuccess(@NonNull String certificateStatus,
                                                                  @NonNull String realName,
                                                                  @NonNull String idNumber) {
      // The checks run in argument order, so the first null argument is the one named in the
      // IllegalArgumentException.
      if (certificateStatus == null) {
        throw new IllegalArgumentException("Argument \"certificateStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("certificateStatus", certificateStatus);
      if (realName == null) {
        throw new IllegalArgumentException("Argument \"realName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("realName", realName);
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idNumber", idNumber);
    }

    /**
     * Setters return this so calls can be chained. For example, adding setRealName(x) after the
     * factory call replaces only realName and leaves the other two arguments as they were.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyActionFragmentVerifyMainToFragmentVerifySuccess setCertificateStatus(
        @NonNull String certificateStatus) {
      if (certificateStatus == null) {
        throw new IllegalArgumentException("Argument \"certificateStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("certificateStatus", certificateStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyActionFragmentVerifyMainToFragmentVerifySuccess setRealName(
        @NonNull String realName) {
      if (realName == null) {
        throw new IllegalArgumentException("Argument \"realName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("realName", realName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyActionFragmentVerifyMainToFragmentVerifySuccess setIdNumber(
        @NonNull String idNumber) {
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idNumber", idNumber);
      return this;
    }

    /**
     * Every value is written with putString under the same name as its map key, so the destination
     * reads the three strings back by those names.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("certificateStatus")) {
        String certificateStatus = (String) arguments.get("certificateStatus");
        __outResult.putString("certificateStatus", certificateStatus);
      }
      if (arguments.containsKey("realName")) {
        String realName = (String) arguments.get("realName");
        __outResult.putString("realName", realName);
      }
      if (arguments.containsKey("idNumber")) {
        String idNumber = (String) arguments.get("idNumber");
        __outResult.putString("idNumber", idNumber);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this resource id to the success destination.
      return R.id.verify_action_fragment_verify_main_to_fragment_verify_success;
    }

    @NonNull
    public String getCertificateStatus() {
      // The cast cannot fail, because only String values are ever stored under this key.
      return (String) arguments.get("certificateStatus");
    }

    @NonNull
    public String getRealName() {
      return (String) arguments.get("realName");
    }

    @NonNull
    public String getIdNumber() {
      return (String) arguments.get("idNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VerifyActionFragmentVerifyMainToFragmentVerifySuccess that = (VerifyActionFragmentVerifyMainToFragmentVerifySuccess) object;
      // Presence and then value are compared for each of the three keys in turn, and the action id
      // is compared last.
      if (arguments.containsKey("certificateStatus") != that.arguments.containsKey("certificateStatus")) {
        return false;
      }
      if (getCertificateStatus() != null ? !getCertificateStatus().equals(that.getCertificateStatus()) : that.getCertificateStatus() != null) {
        return false;
      }
      if (arguments.containsKey("realName") != that.arguments.containsKey("realName")) {
        return false;
      }
      if (getRealName() != null ? !getRealName().equals(that.getRealName()) : that.getRealName() != null) {
        return false;
      }
      if (arguments.containsKey("idNumber") != that.arguments.containsKey("idNumber")) {
        return false;
      }
      if (getIdNumber() != null ? !getIdNumber().equals(that.getIdNumber()) : that.getIdNumber() != null) {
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
      // With int wrap-around the four steps expand to 923521 + 29791*h(certificateStatus) +
      // 961*h(realName) + 31*h(idNumber) + actionId, where h is hashCode, or 0 for null.
      result = 31 * result + (getCertificateStatus() != null ? getCertificateStatus().hashCode() : 0);
      result = 31 * result + (getRealName() != null ? getRealName().hashCode() : 0);
      result = 31 * result + (getIdNumber() != null ? getIdNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id followed by all three argument values in the order they are declared.
      return "VerifyActionFragmentVerifyMainToFragmentVerifySuccess(actionId=" + getActionId() + "){"
          + "certificateStatus=" + getCertificateStatus()
          + ", realName=" + getRealName()
          + ", idNumber=" + getIdNumber()
          + "}";
    }
  }

  /**
   * The map holds authType from construction and holds ticketNo only after setTicketNo has been
   * called.
   */
  public static class VerifyActionFragmentVerifyMainToNavigationVerify implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private VerifyActionFragmentVerifyMainToNavigationVerify(@NonNull String authType) {
      if (authType == null) {
        throw new IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.");
      }
      // Same manual null check as the other actions, because @NonNull is not enforced at runtime.
      this.arguments.put("authType", authType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyActionFragmentVerifyMainToNavigationVerify setAuthType(@NonNull String authType) {
      if (authType == null) {
        throw new IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authType", authType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyActionFragmentVerifyMainToNavigationVerify setTicketNo(@NonNull String ticketNo) {
      if (ticketNo == null) {
        throw new IllegalArgumentException("Argument \"ticketNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketNo", ticketNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("authType")) {
        String authType = (String) arguments.get("authType");
        __outResult.putString("authType", authType);
      }
      // If ticketNo was never set, the Bundle still receives an empty string under "ticketNo", so
      // the destination always finds a value for that key.
      if (arguments.containsKey("ticketNo")) {
        String ticketNo = (String) arguments.get("ticketNo");
        __outResult.putString("ticketNo", ticketNo);
      } else {
        __outResult.putString("ticketNo", "");
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this resource id to the navigation verify destination.
      return R.id.verify_action_fragment_verify_main_to_navigation_verify;
    }

    @NonNull
    public String getAuthType() {
      return (String) arguments.get("authType");
    }

    @NonNull
    public String getTicketNo() {
      // Reads the map directly, so before setTicketNo is called this returns null instead of the
      // empty default that getArguments writes.
      return (String) arguments.get("ticketNo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VerifyActionFragmentVerifyMainToNavigationVerify that = (VerifyActionFragmentVerifyMainToNavigationVerify) object;
      if (arguments.containsKey("authType") != that.arguments.containsKey("authType")) {
        return false;
      }
      if (getAuthType() != null ? !getAuthType().equals(that.getAuthType()) : that.getAuthType() != null) {
        return false;
      }
      // An action whose ticketNo was never set is not equal to one whose ticketNo was set, even
      // when both have the same authType.
      if (arguments.containsKey("ticketNo") != that.arguments.containsKey("ticketNo")) {
        return false;
      }
      if (getTicketNo() != null ? !getTicketNo().equals(that.getTicketNo()) : that.getTicketNo() != null) {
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
      result = 31 * result + (getAuthType() != null ? getAuthType().hashCode() : 0);
      // A ticketNo that was never set adds 0 here, because getTicketNo returns null for it.
      result = 31 * result + (getTicketNo() != null ? getTicketNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the map contents, so a ticketNo that was never set shows as null.
      return "VerifyActionFragmentVerifyMainToNavigationVerify(actionId=" + getActionId() + "){"
          + "authType=" + getAuthType()
          + ", ticketNo=" + getTicketNo()
          + "}";
    }
  }
}
