// Stand-in for Fotoapparat (camera library, not served by any registry).
package io.fotoapparat.result

interface WhenDoneListener<in T> {
    fun whenDone(it: T?)
}
