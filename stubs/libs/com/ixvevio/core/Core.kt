// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core

/** Services a chart part finds when it is attached: the surface, the annotation, ... by type. */
interface IServiceContainer {
    fun <T> getService(type: Class<T>): T?
}

/** A container holding one service per type. */
class AttachableServiceContainer : IServiceContainer {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> registerService(type: Class<T>, service: T) {
        services[type] = service
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getService(type: Class<T>): T? = services[type] as T?
}
