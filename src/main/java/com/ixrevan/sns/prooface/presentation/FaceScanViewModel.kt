/*
 * Holds the face-scan hint state and uses it to decide which camera frames go on. Each hint method
 * launches a coroutine in the given scope. That coroutine looks up a text by key through
 * stringProvider, then writes a FaceScanHints value into one state flow, which callers read
 * through currentHintState. observeFrames reads that same state for each frame, so frames stop
 * passing once a Processing hint is set. awaitFingerprint turns a callback-style request into a
 * suspending call. Each hint is set only after its own suspending lookup, so the order hints land
 * in may differ from the order of the calls.
 */
package com.ixrevan.sns.prooface.presentation

import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.ImageProxy
import com.ixrevan.log.Loggers
import com.ixrevan.sns.core.common.FlagReader
import com.ixrevan.sns.prooface.data.CapturedFrame
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal class FaceScanViewModel(
    private val scope: CoroutineScope,
    private val stringProvider: suspend (String) -> CharSequence,
) {

    private val hintState = MutableStateFlow<FaceScanHints?>(null)

    val currentHintState: StateFlow<FaceScanHints?>
        get() = hintState

    /**
     * Image shown together with the processing hint.
     */
    var capturedBitmap: Bitmap? = null

    private suspend fun getString(key: String): CharSequence = stringProvider(key)

    /**
     * Passes frames on only while the processing hint is not shown.
     */
    fun observeFrames(eventsFlow: Flow<CapturedFrame>): Flow<CapturedFrame> =
        eventsFlow.transform { frame ->
            if (hintState.value !is FaceScanHints.Processing) {
                // The check uses the hint value at the moment each frame arrives, so a hint change
                // affects the very next frame.
                emit(frame)
            }
        }

    /**
     * Suspends until [requestFingerprint] delivers the collected fingerprint.
     */
    suspend fun awaitFingerprint(
        requestFingerprint: (onResult: (Map<String, String>) -> Unit) -> Unit,
    ): Map<String, String> = suspendCoroutine { continuation ->
        requestFingerprint { fingerprint ->
            Loggers.defaultLogger.d("Fingerprinter", "Fingerprint size: ${fingerprint.size}")
            // suspendCoroutine allows only one resume, so the request must call back exactly once,
            // or the caller stays suspended or the second call throws.
            continuation.resume(fingerprint)
        }
    }

    fun showProcessingTakesTooLongHint() {
        scope.launch {
            // emit on a MutableStateFlow never suspends and acts like assigning value.
            hintState.emit(
                FaceScanHints.ProcessingTakesTooLong(getString("sns_facescan_hint_processingTakesTooLong"))
            )
        }
    }

    fun showFacePositionHint(isActive: Boolean) {
        scope.launch {
            hintState.value = FaceScanHints.FacePosition(isActive, getString("sns_facescan_hint_facePosition"))
        }
    }

    fun resetFacePositionHint() {
        scope.launch {
            // Uses the same text as showFacePositionHint and always sets isActive to false.
            hintState.value = FaceScanHints.FacePosition(false, getString("sns_facescan_hint_facePosition"))
        }
    }

    fun showProcessingHint() {
        scope.launch {
            // capturedBitmap is read when this coroutine runs, after the text lookup, not when
            // showProcessingHint is called, so the bitmap should be set before this call.
            hintState.value = FaceScanHints.Processing(capturedBitmap, getString("sns_facescan_hint_processing"))
        }
    }

    /**
     * Every variant carries a text that was already looked up, so observers need no further string
     * lookups.
     */
    sealed class FaceScanHints {

        class ProcessingTakesTooLong(val text: CharSequence) : FaceScanHints()

        class FacePosition(val isActive: Boolean, val text: CharSequence) : FaceScanHints()

        class Processing(val bitmap: Bitmap?, val text: CharSequence) : FaceScanHints()
    }

    // Runs the callback once at least `delay` ms have passed since `startTime`.
    private class DelayedCallback(
        private val startTime: Long,
        private val delay: Long,
        private val callback: () -> Unit,
        private val handler: Handler
    ) : () -> Unit {

        override fun invoke() {
            // For example, with startTime 1000, delay 500 and a current time of 1200, diff is 200,
            // so the callback is posted to run 300 ms later.
            val diff = SystemClock.elapsedRealtime() - startTime
            if (diff >= delay) {
                invokeWhenElapsed()
            } else {
                handler.postDelayed({ invokeWhenElapsed() }, delay - diff)
            }
        }

        private fun invokeWhenElapsed() {
            callback()
        }

    }

    object PermissionCheck : () -> Boolean {
        /**
         * If read returns null, the result is false.
         */
        override fun invoke(): Boolean = FlagReader().read() ?: false
    }

    private class ResultForwarder(
        private val viewModel: FaceScanViewModel
    ) : FlowCollector<CapturedFrame> {

        override suspend fun emit(value: CapturedFrame) {
            viewModel.getResultSink().submit(value)
        }

    }

    // Processes frames only while a capture mode is set, and drops results if it was cleared meanwhile.
    private class BitmapTripleCollector(
        private val collector: FlowCollector<CapturedFrame>,
        private val viewModel: FaceScanViewModel
    ) : FlowCollector<Triple<Bitmap, Size, String>> {

        override suspend fun emit(value: Triple<Bitmap, Size, String>) {
            if (viewModel.captureMode() != 0) {
                // The triple's parts map in order to the bitmap, the image size and the face state
                // string.
                val frame = viewModel.processFrame(image = value.first, imageSize = value.second, faceState = value.third)
                if (viewModel.captureMode() != 0) {
                    collector.emit(frame)
                }
            }
        }

    }

    /**
     * Delegating invoke to image::close means every call of this function closes the wrapped
     * image.
     */
    private class CloseImage(
        private val image: ImageProxy
    ) : () -> Unit by image::close

    /**
     * The four texts are fetched one after another, and show is called once with all of them.
     */
    private suspend fun AlertSink.loadAlertTexts(): AlertSink {
        val title = getText("sns_alert_lackOfSettingsPermissions")
        val ok = getText("sns_alert_action_ok")
        val dontShowAgain = getText("sns_alert_action_dont_show")
        val cancel = getText("sns_alert_action_cancel")
        return show(AlertTexts(title = title, ok = ok, dontShowAgain = dontShowAgain, cancel = cancel))
    }
}
