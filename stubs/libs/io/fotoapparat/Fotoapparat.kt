// Stand-in for Fotoapparat (camera library, not served by any registry). There is no camera device behind
// it: a picture is what the preview view shows (its background, nothing from a sensor), saved as a JPEG
// at the configured quality, so the capture flow that follows it runs.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.WhenDoneListener
import io.fotoapparat.view.CameraView
import java.io.File

class Fotoapparat(
    context: Context,
    private val view: CameraView,
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    private val cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    // No device behind the stand-in, so no camera error reaches the callback.
    cameraErrorCallback: (CameraException) -> Unit = {},
) {
    private var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    /** The stand-in has no lens to focus; the picture follows at once. */
    fun autoFocus(): Fotoapparat = this

    fun takePicture(): PhotoResult {
        val width = view.width.takeIf { it > 0 } ?: DEFAULT_WIDTH
        val height = view.height.takeIf { it > 0 } ?: DEFAULT_HEIGHT
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        if (view.width > 0) view.draw(canvas)
        return PhotoResult(bitmap, cameraConfiguration.jpegQuality.value ?: DEFAULT_QUALITY)
    }

    class PhotoResult internal constructor(private val bitmap: Bitmap, private val quality: Int) {

        fun saveToFile(file: File): PendingResult<Unit> {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            return PendingResult(Unit)
        }
    }

    class PendingResult<T> internal constructor(private val result: T) {

        /** Reports the result on the main thread. */
        fun whenDone(listener: WhenDoneListener<T>) {
            Handler(Looper.getMainLooper()).post { listener.whenDone(result) }
        }
    }

    private companion object {
        const val DEFAULT_WIDTH = 1280
        const val DEFAULT_HEIGHT = 720
        const val DEFAULT_QUALITY = 90
    }
}
