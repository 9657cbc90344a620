/*
 * Wraps a Kotlin lambda as a Runnable for executor APIs.
 */
package app.net

class RunnableAdapter(val block: () -> Unit) : Runnable {
    override fun run() {
        block.invoke()
    }
}
