/*
 * Camera screen for one side of the bank card: it tags its captures as BANK_CARD and hands the
 * base class the views of its layout. Each view property looks the view up again through
 * requireView, so it may be read only while the fragment's view exists and throws otherwise.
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

class CardBackSideFragment : BasePhotoFragment() {


    /**
     * In DocumentsInteractor, BANK_CARD maps to the back-side bitmap slot.
     */
    override fun initPhotoType(): PhotoType = PhotoType.BANK_CARD

    override fun initFragmentToolbar(): Toolbar {
        return requireView().findViewById(R.id.pay_toolbar_photo)
    }

    override val layoutResource: Int = R.layout.fg_photo_card_back_side

    override val cameraView: CameraView
        get() = requireView().findViewById(R.id.camera_view)

    override val photoButton: ImageView
        get() = requireView().findViewById(R.id.btn_take_photo)

    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.pb_photo_process)

    override val photoView: PhotoView
        get() = requireView().findViewById(R.id.pv_card_photo)
}
