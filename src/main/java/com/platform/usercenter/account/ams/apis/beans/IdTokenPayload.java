/*
 * Holds the four string fields of an ID token payload; Gson maps each field by its own name,
 * except ssoid.
 */
package com.platform.usercenter.account.ams.apis.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IdTokenPayload {

  /**
   * Gson reads and writes this field under the JSON key "id", so payloads carrying "ssoid" would
   * leave it null.
   */
  @SerializedName("id")
  public String ssoid;

  public String brand;

  public String country;

  public String idc;

  public IdTokenPayload(String ssoid, String brand, String country, String idc) {
    this.ssoid = ssoid;
    this.brand = brand;
    this.country = country;
    this.idc = idc;

  }


}
