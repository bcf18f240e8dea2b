package com.ixrevan.sns.prooface.presentation

import android.graphics.Bitmap
import com.ixrevan.log.Loggers
import com.ixrevan.sns.prooface.data.CapturedFrame
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal class FaceScanViewModel(
    private val scope: CoroutineScope,
    private val stringProvider: suspend (String) -> CharSequence,
) {

    /**
     * Null until the first hint is set.
     */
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
                // Frames arriving while processing are dropped, not buffered.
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
            // Deliver the callback exactly once: a second resume throws IllegalStateException, and
            // without any call this suspends forever.
            continuation.resume(fingerprint)
        }
    }

    fun showProcessingTakesTooLongHint() {
        // Each hint is set in its own coroutine after a suspending string lookup, so hints may
        // land out of call order; the last to finish wins.
        scope.launch {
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
            hintState.value = FaceScanHints.FacePosition(false, getString("sns_facescan_hint_facePosition"))
        }
    }

    fun showProcessingHint() {
        scope.launch {
            // The bitmap is read when the coroutine runs, not when this is called, so set
            // capturedBitmap beforehand.
            hintState.value = FaceScanHints.Processing(capturedBitmap, getString("sns_facescan_hint_processing"))
        }
    }

    sealed class FaceScanHints {

        class ProcessingTakesTooLong(val text: CharSequence) : FaceScanHints()

        class FacePosition(val isActive: Boolean, val text: CharSequence) : FaceScanHints()

        class Processing(val bitmap: Bitmap?, val text: CharSequence) : FaceScanHints()
    }
}
