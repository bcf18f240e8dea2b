/*
 * Preview screen after the card back-side capture, which is the last card step in the chain of
 * actions in this package. It reports BANK_CARD_SECOND and is the only card preview whose
 * getCardViewProgress returns a view; that view also gets a shared-element transition name. All
 * other views are looked up through requireView on each call.
 */
package ru.alrevo.documents.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import com.google.android.material.button.MaterialButton

import ru.alrevo.accountComponent.R
import ru.alrevo.documents.fragment.base.BasePhotoFragment.PhotoType
import ru.alrevo.documents.fragment.base.BasePreviewFragment
import ru.alrevo.payment.common.SharedElements

class CardBackSidePreviewFragment : BasePreviewFragment() {

    override fun getImageViewPreview(): ImageView = requireView().findViewById(R.id.iv_card_back_preview)
    override fun getButtonContinue(): Button = requireView().findViewById<MaterialButton>(R.id.btn_continue)
    override fun getBtnRetake(): TextView = requireView().findViewById(R.id.ll_retake_photo)
    override fun getTextViewLabelCheckPhoto(): TextView = requireView().findViewById(R.id.tv_label_check_photo)
    override fun getTextViewLabelError(): TextView = requireView().findViewById(R.id.tv_error_label)
    override fun getCardViewProgress(): CardView? = requireView().findViewById(R.id.cv_preview_upload_progress_card)

    /**
     * In DocumentsInteractor, photoUploaded with BANK_CARD_SECOND is the call that marks the card
     * done and clears both card bitmaps.
     */
    override fun getPhotoType(): PhotoType = PhotoType.BANK_CARD_SECOND

    override fun getLayoutRes(): Int = R.layout.fg_photo_card_back_side_preview

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view is searched directly because requireView throws until onCreateView has
        // returned.
        val view= super.onCreateView(inflater, container, savedInstanceState)
        val cardViewProgress = view?.findViewById<CardView>(R.id.cv_preview_upload_progress_card)
        // Throws NullPointerException if the base class returns no view or the layout has no
        // progress card; the name must match SharedElements.PHOTO_UPLOAD_CARD on the other side of
        // the transition.
        ViewCompat.setTransitionName(cardViewProgress!!, SharedElements.PHOTO_UPLOAD_CARD)
        return view
    }

    override fun initFragmentToolbar(): Toolbar {
        return requireView().findViewById(R.id.toolbar_preview)
    }

}
