/*
 * Connects a camera to a preview view once the CameraX provider future completes, optionally
 * adding still capture. The work runs in a listener on the main executor. It builds a preview fed
 * into the view's surface, clears any earlier bindings and binds the new use cases to the
 * lifecycle owner. Failures are only logged, and the same future is returned for chaining.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import ru.alrevo.common.log.Log

/**
 * Once the camera provider is ready, binds a preview (and the image capture, if given)
 * to [lifecycleOwner] on the main thread.
 */
fun ListenableFuture<ProcessCameraProvider>.configureCamera(
    previewView: PreviewView,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    context: Context,
    imageCapture: ImageCapture?
): ListenableFuture<ProcessCameraProvider> {
    // CameraX binding must happen on the main thread, hence the main executor; the listener runs
    // once, immediately if the future has already finished.
    addListener({
        val preview = Preview.Builder()
            .build()
            .also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }
        try {
            // get() does not block because the future is complete; a failed provider throws here
            // and is caught below.
            val provider = get()
            // Clearing earlier bindings lets this be called again, for example after
            // recomposition, without conflicting use cases.
            provider.unbindAll()
            if (imageCapture != null) {
                provider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
            } else {
                provider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
            }
        } catch (e: Exception) {
            // The preview then stays blank.
            Log.e(this, "error " + e.message)
        }
    }, ContextCompat.getMainExecutor(context))
    return this
}
