/*
 * Shows the preview of a front-of-bank-card photo picked from the gallery and supplies
 * BasePreviewFragment with views from the fg_card_gallery_front_preview layout, reporting
 * BANK_CARD as the photo type. Unlike the back-card and passport previews, it has no progress card
 * and sets no transition name.
 */
package ru.alrevo.documents.fragment.gallery

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.google.android.material.button.MaterialButton

import ru.alrevo.accountComponent.R
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePreviewFragment

class CardGalleryFrontPreviewFragment : BasePreviewFragment() {

    /**
     * This layout has no upload progress card, so the override returns null, which its nullable
     * return type allows.
     */
    override fun getCardViewProgress(): CardView? = null

    override fun getImageViewPreview(): ImageView {
        // Every getter here uses view!!, so calling one before onCreateView or after the view is
        // destroyed throws.
        return view!!.findViewById<AppCompatImageView>(R.id.iv_card_front_preview)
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

    override fun getPhotoType(): BasePhotoFragment.PhotoType = BasePhotoFragment.PhotoType.BANK_CARD

    override fun getLayoutRes(): Int = R.layout.fg_card_gallery_front_preview

    override fun initFragmentToolbar(): Toolbar {
        return view!!.findViewById(R.id.toolbar_preview)
    }
}
