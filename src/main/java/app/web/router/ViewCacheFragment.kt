/*
 * Declares an open BaseFragment2 subclass that adds no members.
 */
package app.web.router

open class ViewCacheFragment : BaseFragment2() {

}
