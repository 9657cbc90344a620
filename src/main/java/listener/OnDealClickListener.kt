package listener

/**
 * A tap on one of a dialog's buttons, told by the tapped view's id.
 */
fun interface OnDealClickListener {
    fun onDealClick(id: Int)
}
