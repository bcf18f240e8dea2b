/*
 * Supplies the proof of residence variant of the photo preview screen. It answers
 * BasePreviewFragment's getters with views found by id in its own layout and reports the
 * PROOF_OF_RESIDENCE type. It uses the same view ids as the passport preview, including the
 * passport-named progress card, so fg_photo_proof_of_residence_preview must declare those ids.
 * After the view is built, that card gets the proof of residence shared element name, and onCreate
 * logs a screen event.
 */
package ru.alrevo.documents.fragment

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

class ProofOfResidencePreviewFragment : BasePreviewFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged from onCreate, so it fires once per fragment creation, not when the view is
        // rebuilt.
        ATrack.track(
            TrackerEvent(
                PaymentEvent.KEY,
                PaymentEvent.SCREEN
            ).withValues(
                PaymentParams.SCREEN_NAME, ScreenName.PROOF_OF_RESIDENCE_PHOTO_CONFIRMATION
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The card is looked up in the view returned by super, because the fragment's view
        // property is only set after onCreateView returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The cast fails with an exception when the progress card is missing
        ViewCompat.setTransitionName(
            view?.findViewById<CardView>(R.id.cv_preview_upload_progress_passport) as View,
            SharedElements.PHOTO_UPLOAD_PROOF_OF_RESIDENCE
        )
        return view
    }

    /**
     * These getters dereference view with !!. Calling them outside the span between onCreateView
     * and view destruction throws. Each call looks the view up again.
     */
    override fun getImageViewPreview(): ImageView = view!!.findViewById<AppCompatImageView>(R.id.iv_passport_preview)

    override fun getButtonContinue(): Button = view!!.findViewById<MaterialButton>(R.id.btn_continue)

    override fun getBtnRetake(): TextView = view!!.findViewById(R.id.ll_retake_photo)

    override fun getTextViewLabelCheckPhoto(): TextView = view!!.findViewById(R.id.tv_label_check_photo)

    override fun getTextViewLabelError(): TextView = view!!.findViewById(R.id.tv_error_label)

    override fun getCardViewProgress(): CardView = view!!.findViewById<CardView>(R.id.cv_preview_upload_progress_passport)

    override fun getPhotoType(): BasePhotoFragment.PhotoType = BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE

    override fun getLayoutRes(): Int = R.layout.fg_photo_proof_of_residence_preview

    override fun initFragmentToolbar(): Toolbar = view!!.findViewById(R.id.toolbar_preview)
}
