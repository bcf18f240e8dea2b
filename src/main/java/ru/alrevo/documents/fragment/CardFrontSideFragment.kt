/*
 * Camera screen for the card front side: it tags its captures as BANK_CARD_SECOND and supplies its
 * layout views to the base class. Each view property calls requireView, so it is valid only while
 * the view exists.
 */
package ru.alrevo.documents.fragment

import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import io.fotoapparat.view.CameraView

import ru.alrevo.accountComponent.R
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePhotoFragment.PhotoType
import ru.alrevo.payment.widget.PhotoView

class CardFrontSideFragment : BasePhotoFragment() {

    /**
     * In DocumentsInteractor this type maps to the front-side bitmap slot.
     */
    override fun initPhotoType(): PhotoType = PhotoType.BANK_CARD_SECOND

    override fun initFragmentToolbar(): Toolbar {
        return requireView().findViewById(R.id.pay_toolbar_photo)
    }

    override val layoutResource: Int = R.layout.fg_photo_card_front_side

    override val cameraView: CameraView
        get() = requireView().findViewById(R.id.camera_view)

    override val photoButton: ImageView
        get() = requireView().findViewById(R.id.btn_take_photo)

    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.pb_photo_process)

    override val photoView: PhotoView
        get() = requireView().findViewById(R.id.pv_card_photo)


}
