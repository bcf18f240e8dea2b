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

    override val imageViewPreview: ImageView
        get() = requireView().findViewById(R.id.iv_card_front_preview)
    override val buttonContinue: Button
        get() = requireView().findViewById<MaterialButton>(R.id.btn_continue)
    override val btnRetake: TextView
        get() = requireView().findViewById(R.id.ll_retake_photo)
    override val textViewLabelCheckPhoto: TextView
        get() = requireView().findViewById(R.id.tv_label_check_photo)
    override val textViewLabelError: TextView
        get() = requireView().findViewById(R.id.tv_error_label)
    /**
     * Null because this layout has no upload progress card.
     */
    override val cardViewProgress: CardView?
        get() = null

    /**
     * Reports BANK_CARD. photoUploaded ignores this type, so the card step is never marked done
     * from this screen.
     */
    override fun getPhotoType(): PhotoType = PhotoType.BANK_CARD

    override fun getLayoutRes(): Int = R.layout.fg_photo_card_front_side_preview

    override fun initFragmentToolbar(): Toolbar {
        return requireView().findViewById(R.id.toolbar_preview)
    }

}
