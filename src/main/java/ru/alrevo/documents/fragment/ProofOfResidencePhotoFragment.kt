/*
 * Provides the camera screen for the proof of residence photo, handing BasePhotoFragment its
 * layout, views and the PROOF_OF_RESIDENCE type. It also logs a screen event when the fragment is
 * created.
 */
package ru.alrevo.documents.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import io.fotoapparat.view.CameraView

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.payment.analytics.PaymentEvent
import ru.alrevo.payment.analytics.PaymentParams
import ru.alrevo.payment.analytics.ScreenName
import ru.alrevo.payment.widget.PhotoView

class ProofOfResidencePhotoFragment : BasePhotoFragment() {

    override fun initPhotoType() = PhotoType.PROOF_OF_RESIDENCE

    override val layoutResource: Int = R.layout.fg_proof_of_residence_photo

    /**
     * These getters use get() with view!!. Each access repeats findViewById and throws if the
     * fragment's view does not exist yet or any more.
     */
    override val cameraView: CameraView get() = view!!.findViewById(R.id.camera_view)

    override val photoButton: ImageView get() = view!!.findViewById(R.id.btn_take_photo)

    override val photoView: PhotoView get() = view!!.findViewById(R.id.pv_passport_photo)

    override fun initFragmentToolbar(): Toolbar = view!!.findViewById(R.id.pay_toolbar_photo)

    override val progressBar: ProgressBar get() = view!!.findViewById(R.id.pb_photo_process)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking sits in onCreate, so it fires once per fragment creation rather than each time
        // the view is rebuilt.
        ATrack.track(
            TrackerEvent(
                PaymentEvent.KEY,
                PaymentEvent.SCREEN
            ).withValues(
                PaymentParams.SCREEN_NAME, ScreenName.PROOF_OF_RESIDENCE_PHOTO
            )
        )
    }
}
