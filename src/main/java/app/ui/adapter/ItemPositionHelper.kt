package app.ui.adapter

/**
 * Stub: every method throws.
 */
open class ItemPositionHelper {
    /**
     * Throws NullPointerException for every position, valid or not.
     */
    fun setItemPosition(position: Int) {
        throw NullPointerException()
    }
}
