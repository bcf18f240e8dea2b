/*
 * Camera screen for the passport: it tags captures as PASSPORT, whose upload request type becomes
 * "passport", and gives the base class its layout views. Each view property calls requireView, so
 * reading it before the view is created or after it is destroyed throws.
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

class PassportPhotoFragment : BasePhotoFragment() {
    override fun initPhotoType(): PhotoType = PhotoType.PASSPORT

    override val layoutResource: Int = R.layout.fg_photo_passport

    override val cameraView: CameraView
        get() = requireView().findViewById(R.id.camera_view)

    override val photoButton: ImageView
        get() = requireView().findViewById(R.id.btn_take_photo)

    override val photoView: PhotoView
        get() = requireView().findViewById(R.id.pv_passport_photo)

    override fun initFragmentToolbar(): Toolbar {
        return requireView().findViewById(R.id.pay_toolbar_photo)
    }

    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.pb_photo_process)

}
