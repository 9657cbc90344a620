/*
 * Holds an agreement's type and title as mutable strings.
 */
package com.platform.usercenter.ui.login

class AgreementResult(var type: String, var title: String)
