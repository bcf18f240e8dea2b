// Stand-in for Fotoapparat (camera library, not served by any registry).
package io.fotoapparat.error

import io.fotoapparat.exception.camera.CameraException

interface CameraErrorListener {
    fun onError(e: CameraException)
}
