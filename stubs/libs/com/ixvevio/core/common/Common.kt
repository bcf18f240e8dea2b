// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core.common

fun interface Action1<T> {
    fun execute(value: T)
}
