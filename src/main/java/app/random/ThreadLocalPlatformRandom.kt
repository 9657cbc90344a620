/*
 * Backs PlatformRandom with the java.util.Random returned by its private RandomStorage on each
 * call.
 */
package app.random

public class ThreadLocalPlatformRandom : PlatformRandom() {
    private val implStorage = RandomStorage()
    override fun getRandom(): java.util.Random = implStorage.get()
}
