package ru.alrevo.documents.fragment.base

import java.io.File
import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.payment.model.photo.FramePadding

interface IPhotoFragmentPresenter : IPresenter<IPhotoFragment> {
    /**
     * The file the camera writes the photo named [name] to.
     */
    fun createTempFile(name: String): File

    /**
     * Crops the photo at [filePath] to [frame] on a screen of [size] and stores it as [photoType].
     */
    fun onPassportPhotoTaken(
        photoType: BasePhotoFragment.PhotoType,
        frame: FramePadding,
        filePath: String,
        size: BasePhotoFragment.ScreenSize
    )
}
