/*
 * Stand-in for the vendor cloud-config SDK's area enum (the SDK stays out of the build; no
 * registry serves it): the business areas a configuration can be asked for.
 */
package com.heytap.nearx.cloudconfig.api;

public enum AreaCode {
    CN, SEA, SA, EU
}
