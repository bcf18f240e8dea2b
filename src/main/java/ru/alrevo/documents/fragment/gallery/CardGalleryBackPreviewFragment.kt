/*
 * Shows the preview of a back-of-bank-card photo picked from the gallery and supplies
 * BasePreviewFragment with the views it asks for from the fg_card_gallery_back_preview layout.
 * Each getter looks its view up in the current fragment view, so the getters work only while that
 * view exists, and view!! throws otherwise. onCreateView tags the upload progress card with a
 * shared-element transition name, and getPhotoType reports BANK_CARD_SECOND.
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
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePreviewFragment
import ru.alrevo.payment.common.SharedElements

class CardGalleryBackPreviewFragment : BasePreviewFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base call has to exist before its progress card can be found
        // and tagged.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Shared-element transitions pair views by transition name, so this card can match a view
        // on another screen named PHOTO_UPLOAD_CARD. The cast throws if the base returns no view
        // or the layout lacks the card.
        ViewCompat.setTransitionName(
            view?.findViewById<CardView>(R.id.cv_preview_upload_progress_card) as View,
            SharedElements.PHOTO_UPLOAD_CARD
        )
        return view
    }

    override fun getImageViewPreview(): ImageView {
        return view!!.findViewById<AppCompatImageView>(R.id.iv_card_back_preview)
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

    /**
     * This is the same card that onCreateView tags, so the progress card and the transition target
     * are one view.
     */
    override fun getCardViewProgress(): CardView {
        return view!!.findViewById(R.id.cv_preview_upload_progress_card)
    }

    override fun getPhotoType(): BasePhotoFragment.PhotoType = BasePhotoFragment.PhotoType.BANK_CARD_SECOND

    override fun getLayoutRes(): Int = R.layout.fg_card_gallery_back_preview

    override fun initFragmentToolbar(): Toolbar {
        return view!!.findViewById(R.id.toolbar_preview)
    }
}
