/*
 * Preview screen after the card front-side capture, from which the flow moves on to the back-side
 * camera. It reports BANK_CARD and has no upload progress card, since getCardViewProgress returns
 * null. Views are looked up through requireView on each call.
 */
package ru.alrevo.documents.fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.google.android.material.button.MaterialButton

import ru.alrevo.accountComponent.R
import ru.alrevo.documents.fragment.base.BasePhotoFragment.PhotoType
import ru.alrevo.documents.fragment.base.BasePreviewFragment

class CardFrontSidePreviewFragment : BasePreviewFragment() {

    override fun getImageViewPreview(): ImageView = requireView().findViewById(R.id.iv_card_front_preview)
    override fun getButtonContinue(): Button = requireView().findViewById<MaterialButton>(R.id.btn_continue)
    override fun getBtnRetake(): TextView = requireView().findViewById(R.id.ll_retake_photo)
    override fun getTextViewLabelCheckPhoto(): TextView = requireView().findViewById(R.id.tv_label_check_photo)
    override fun getTextViewLabelError(): TextView = requireView().findViewById(R.id.tv_error_label)
    override fun getCardViewProgress(): CardView? = null

    /**
     * In DocumentsInteractor, photoUploaded ignores BANK_CARD and isUploaded shares the card flag
     * with BANK_CARD_SECOND.
     */
    override fun getPhotoType(): PhotoType = PhotoType.BANK_CARD

    override fun getLayoutRes(): Int = R.layout.fg_photo_card_front_side_preview

    override fun initFragmentToolbar(): Toolbar {
        return requireView().findViewById(R.id.toolbar_preview)
    }

}
