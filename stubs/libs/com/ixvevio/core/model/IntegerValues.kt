// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core.model

/** A list of ints backed by an array of the given size. */
class IntegerValues @JvmOverloads constructor(size: Int = 0) {
    val itemsArray: IntArray = IntArray(size)

    fun size(): Int = itemsArray.size
}
