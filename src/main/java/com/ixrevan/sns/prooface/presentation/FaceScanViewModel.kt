package com.ixrevan.sns.prooface.presentation

import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.core.common.FlagReader
import com.ixrevan.sns.prooface.data.CapturedFrame
import kotlinx.coroutines.flow.FlowCollector

internal class FaceScanViewModel {

    // Runs the callback once at least `delay` ms have passed since `startTime`.
    private class DelayedCallback(
        private val startTime: Long,
        private val delay: Long,
        private val callback: () -> Unit,
        private val handler: Handler
    ) : () -> Unit {

        override fun invoke() {
            // startTime must come from SystemClock.elapsedRealtime() too, because the two values
            // are subtracted.
            val diff = SystemClock.elapsedRealtime() - startTime
            if (diff >= delay) {
                invokeWhenElapsed()
            } else {
                // Schedules only the remaining wait. For example, with startTime 1000, delay 500
                // and a current time of 1200, the callback is posted 300 ms later.
                handler.postDelayed({ invokeWhenElapsed() }, delay - diff)
            }
        }

        private fun invokeWhenElapsed() {
            callback()
        }

    }

    object PermissionCheck : () -> Boolean {
        /**
         * A null read counts as false, so an unset flag denies.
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
                val frame = viewModel.processFrame(image = value.first, imageSize = value.second, faceState = value.third)
                // A frame that has already been processed is still discarded at this point, not
                // emitted.
                if (viewModel.captureMode() != 0) {
                    collector.emit(frame)
                }
            }
        }

    }

    private class CloseImage(
        private val image: ImageProxy
    ) : () -> Unit by image::close

    private suspend fun AlertSink.loadAlertTexts(): AlertSink {
        val title = getText("sns_alert_lackOfSettingsPermissions")
        val ok = getText("sns_alert_action_ok")
        val dontShowAgain = getText("sns_alert_action_dont_show")
        val cancel = getText("sns_alert_action_cancel")
        // All four texts are fetched before the alert is shown.
        return show(AlertTexts(title = title, ok = ok, dontShowAgain = dontShowAgain, cancel = cancel))
    }

}
