/*
 * Declares an empty class with no members, so it supplies no provider methods or bindings.
 */
package com.platform.usercenter.di.module;

public class UserInfoSubModule {

}
