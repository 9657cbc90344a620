package com.platform.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Common interface over dialog kinds. The optional setters default to doing nothing, so
 * implementations that don't override them silently ignore the call.
 */
public interface IDialog {
    /**
     * 弹框类型
     *
     * @return 类型
     */
    DialogType getType();

    /**
     * 获取布局View
     *
     * @return LayoutView
     */
    View getView();

    /**
     * 设置背景
     *
     * @param background imageView的id
     */
    default void setBackground(@IdRes int background,@DrawableRes int drawable) {
    }

    /**
     * 设置尺寸
     *
     * @param widthId  width的资源id
     * @param heightId height的资源id
     */
    default void setWindow(@DimenRes int widthId, @DimenRes int heightId) {
    }

    /**
     * 设置样式
     *
     * @param style 样式
     * @param theme 样式
     */
    void setStyle(int style, int theme);

    /**
     * 显示分割线
     *
     * @param isShowLine 是否显示
     */
    default void showLine(boolean isShowLine) {
    }

    /**
     * 创建dialog
     *
     * @param context 上下文
     * @param layoutId 布局id
     */
    Dialog getDialog(Context context, @LayoutRes int layoutId);

    /**
     * 创建dialog
     *
     * @param context 上下文
     * @param layout 布局
     */
    Dialog getDialog(Context context, View layout);

    /**
     * No-argument form. In BottomDialogType it returns the dialog from the last creating call and
     * throws if there is none.
     */
    Dialog getDialog();
}
