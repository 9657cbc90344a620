package com.heytap.webpro.core

/** The container's page fragments by style name, as the host modules register them. */
object StyleRegister {

    private val fragments = mutableMapOf<String, Class<out WebProFragment>>()

    @JvmStatic
    fun registerFragment(style: String, clazz: Class<out WebProFragment>) {
        fragments[style] = clazz
    }
}
