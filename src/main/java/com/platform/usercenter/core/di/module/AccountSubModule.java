/*
 * Declares an empty module class with no provider methods or state.
 */
package com.platform.usercenter.core.di.module;

public class AccountSubModule {
}
