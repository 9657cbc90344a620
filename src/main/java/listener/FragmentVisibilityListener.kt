package listener

/**
 * A fragment's visibility to the user: the first time it shows, each later time, and when it hides.
 */
interface FragmentVisibilityListener {
    fun onVisibleFirst() {}

    fun onVisibleExceptFirst() {}

    fun onVisible() {}

    fun onInvisible() {}
}
