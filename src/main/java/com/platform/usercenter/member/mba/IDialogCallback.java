/*
 * A dialog callback whose titled form forwards to the bare onDialog, which does nothing by
 * default.
 */
package com.platform.usercenter.member.mba;

public interface IDialogCallback{
    default void onDialog(String title,String message) {
        onDialog();
    }

    default void onDialog() {
    };
}
