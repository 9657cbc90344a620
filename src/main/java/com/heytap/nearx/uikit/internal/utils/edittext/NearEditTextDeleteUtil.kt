/*
 * Keeps a NearEditText's delete-icon state and handles its touches. Each text change, focus
 * change, change of the normal or quick-delete icon, and change of fastDeletable runs update,
 * which asks the field to show the icon. getDeleteDrawable picks the icon to draw, and during a
 * press it prefers the pressed one. handlesTouch tells whether onTouchEvent should take the
 * touches, which needs fastDeletable and the flag set through setDeleteDrawableVisible.
 */
package com.heytap.nearx.uikit.internal.utils.edittext

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils
import com.heytap.nearx.uikit.widget.edittext.NearEditText

/**
 * The quick-delete button of a NearEditText: while the field has focus and text, a delete icon
 * shows at its end, and a tap on it clears the text. An interceptor that returns true keeps the
 * text; the callback hears of each clearing.
 */
class NearEditTextDeleteUtil(private val editText: NearEditText, private var fastDeletable: Boolean) {
    private var deleteNormal: Drawable? = null
    private var deletePressed: Drawable? = null
    private var quickDeleteDrawable: Drawable? = null
    /**
     * Only setDeleteDrawableVisible changes this; update passes its result to the field and does
     * not set it here.
     */
    private var deleteVisible = false
    /**
     * Set by an ACTION_DOWN on the end icon and cleared by ACTION_UP on it or by ACTION_CANCEL.
     */
    private var pressed = false
    private var interceptor: NearEditText.TextDeletedInterceptor? = null
    private var callback: NearEditText.TextDeletedCallback? = null

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
    }

    fun getDeleteDrawable(): Drawable? {
        // Fallback order: the pressed icon during a press, then the quick-delete icon, then
        // deleteNormal, then the field's own deleteNormalDrawable, then the library resource.
        val drawable = (if (pressed) deletePressed else null) ?: quickDeleteDrawable ?: deleteNormal
            ?: editText.deleteNormalDrawable ?: DrawableUtils.fromResource(editText.context, R.drawable.nx_edit_text_delete)
        // setCompoundDrawablesRelative draws with bounds that are already set, so they are reset
        // to the intrinsic size on each call.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    fun setDeleteDrawableVisible(visible: Boolean) {
        deleteVisible = visible
    }

    fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        editText.setCompoundDrawablesRelative(left, top, right, bottom)
    }

    fun setDeleteIconNormal(drawable: Drawable?) {
        deleteNormal = drawable
        update()
    }

    fun setDeleteIconPressed(drawable: Drawable?) {
        deletePressed = drawable
    }

    fun setQuickDeleteDrawable(drawable: Drawable?) {
        quickDeleteDrawable = drawable
        update()
    }

    fun setFastDeletable(fastDeletable: Boolean) {
        this.fastDeletable = fastDeletable
        update()
    }

    fun setOnTextDeletedListener(interceptor: NearEditText.TextDeletedInterceptor?) {
        this.interceptor = interceptor
    }

    fun setTextDeletedListener(callback: NearEditText.TextDeletedCallback?) {
        this.callback = callback
    }

    fun onFocusChanged(focused: Boolean) = update()

    fun dispatchHoverEvent(event: MotionEvent): Boolean = editText.superDispatchHoverEvent(event)

    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = editText.superOnKeyDown(keyCode, event)

    fun handlesTouch(): Boolean = fastDeletable && deleteVisible

    /** A press and release on the icon clears the text; other touches go to the field. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 of the relative compound drawables is the end drawable; its width sizes the hit
        // area at the touch x.
        val icon = editText.compoundDrawablesRelative[2]
        val onIcon = icon != null && editText.isOnEndDrawable(event.x, icon.bounds.width())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressed = onIcon
            MotionEvent.ACTION_UP -> if (pressed && onIcon) {
                pressed = false
                // A null interceptor, or one that returns false, lets the text clear and the
                // callback run.
                if (interceptor?.onTextDeleted() != true) {
                    editText.setText("")
                    callback?.onTextDeleted()
                }
                // A release on the icon is consumed even when the interceptor kept the text.
                return true
            }
            MotionEvent.ACTION_CANCEL -> pressed = false
        }
        // While pressed, the field's own touch handling never sees the event.
        return pressed || editText.superOnTouchEvent(event)
    }

    private fun update() {
        // An empty field never asks for the icon, even while focused.
        editText.setDeleteDrawableVisible(fastDeletable && editText.isFocused && editText.length() > 0)
    }
}
