/*
 * Lists the events the document screen sends to its presenter: permission denial, capture and
 * retake requests, saved and confirmed photos, cropping through onPhotoTaken, temp-file creation
 * and uploads. Lifecycle comes from IPresenter. currentPhotoPreviewFragment is readable and
 * writable so the screen can check or set which photo type the current preview belongs to.
 */
package ru.alrevo.documents.activity

import android.graphics.Bitmap
import java.io.File
import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.payment.model.photo.FramePadding

interface IDocActivityPresenter : IPresenter<IDocActivity> {
    var currentPhotoPreviewFragment: BasePhotoFragment.PhotoType
    fun permissionDenied()
    fun takeCardPhoto()
    fun passportPhotoSaved()
    fun proofOfResidencePhotoSaved()
    fun getTempFile(name: String): File

    fun retakePassportPhoto()
    fun retakeProofOfResidencePhoto()

    fun onPhotoTaken(
        photoType: BasePhotoFragment.PhotoType,
        frame: FramePadding,
        bitmap: Bitmap,
        size: BasePhotoFragment.ScreenSize
    )

    fun cardBackSidePhotoSaved()
    fun cardFrontSidePhotoSaved()
    fun cardFirstPhotoConfirmed()
    fun uploadDocument(photoType: BasePhotoFragment.PhotoType, byteArray: ByteArray, mimeType: String)
    fun uploadComplete(photoType: BasePhotoFragment.PhotoType)
}
