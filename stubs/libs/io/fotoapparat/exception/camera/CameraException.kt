// Stand-in for Fotoapparat (camera library, not served by any registry).
package io.fotoapparat.exception.camera

open class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
