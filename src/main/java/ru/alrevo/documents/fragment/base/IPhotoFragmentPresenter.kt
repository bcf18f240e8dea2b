/*
 * Presenter contract of the document camera screen: it makes temporary files by name and receives
 * the path of each taken photo together with its type, frame padding and screen size.
 */
package ru.alrevo.documents.fragment.base

import java.io.File
import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.payment.model.photo.FramePadding

/**
 * Turns a taken photo into the cropped document image.
 */
interface IPhotoFragmentPresenter : IPresenter<IPhotoFragment> {

    fun createTempFile(name: String): File

    fun onPassportPhotoTaken(
        photoType: BasePhotoFragment.PhotoType,
        frame: FramePadding,
        filePath: String,
        size: BasePhotoFragment.ScreenSize
    )
}
