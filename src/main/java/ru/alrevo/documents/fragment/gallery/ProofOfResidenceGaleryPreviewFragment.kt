/*
 * Shows the preview of a proof-of-residence photo picked from the gallery and supplies
 * BasePreviewFragment with views from the fg_proof_of_residence_gallery_preview layout. Each time
 * the fragment is created, it sends an analytics screen event. When its view is created, it tags
 * the progress card for a shared-element transition. Its layout uses the same view ids as the
 * passport preview but gets its own transition name, and getPhotoType reports PROOF_OF_RESIDENCE.
 */
package ru.alrevo.documents.fragment.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import com.google.android.material.button.MaterialButton

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePreviewFragment
import ru.alrevo.payment.analytics.PaymentEvent
import ru.alrevo.payment.analytics.PaymentParams
import ru.alrevo.payment.analytics.ScreenName
import ru.alrevo.payment.common.SharedElements

class ProofOfResidenceGaleryPreviewFragment : BasePreviewFragment() {

    /**
     * onCreate runs once per fragment instance, including an instance recreated from saved state,
     * so the screen event is sent again in that case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event uses the SCREEN key with PROOF_OF_RESIDENCE_PHOTO_CONFIRMATION as the
        // screen-name value.
        ATrack.track(TrackerEvent(PaymentEvent.KEY, PaymentEvent.SCREEN)
            .withValues(PaymentParams.SCREEN_NAME, ScreenName.PROOF_OF_RESIDENCE_PHOTO_CONFIRMATION)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The card id is the passport one, but the name is PHOTO_UPLOAD_PROOF_OF_RESIDENCE, so the
        // transition pairs this card with the matching proof-of-residence view. The cast throws if
        // no view or no card is found.
        ViewCompat.setTransitionName(
            view?.findViewById<CardView>(R.id.cv_preview_upload_progress_passport) as View,
            SharedElements.PHOTO_UPLOAD_PROOF_OF_RESIDENCE
        )
        return view
    }

    override fun getImageViewPreview(): ImageView {
        // The image and progress card ids match those of the passport preview. Each id is resolved
        // inside this fragment's own layout.
        return view!!.findViewById<AppCompatImageView>(R.id.iv_passport_preview)
    }

    override fun getButtonContinue(): Button {
        return view!!.findViewById<MaterialButton>(R.id.btn_continue)
    }

    override fun getBtnRetake(): TextView {
        return view!!.findViewById(R.id.ll_retake_photo)
    }

    override fun getTextViewLabelCheckPhoto(): TextView {
        return view!!.findViewById(R.id.tv_label_check_photo)
    }

    override fun getTextViewLabelError(): TextView {
        return view!!.findViewById(R.id.tv_error_label)
    }

    override fun getCardViewProgress(): CardView {
        return view!!.findViewById(R.id.cv_preview_upload_progress_passport)
    }

    override fun getPhotoType(): BasePhotoFragment.PhotoType = BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE

    override fun getLayoutRes(): Int = R.layout.fg_proof_of_residence_gallery_preview

    override fun initFragmentToolbar(): Toolbar {
        return view!!.findViewById(R.id.toolbar_preview)
    }
}
