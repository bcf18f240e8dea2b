package ru.alrevo.documents.fragment.base

import ru.alrevo.common.mvpir.IPresenter

/**
 * Sends the previewed photo, or goes back to take it again.
 */
interface IPhotoPreviewPresenter : IPresenter<IPhotoPreviewFragment> {

    fun retakePhoto(photoType: BasePhotoFragment.PhotoType)

    fun sendPhoto(photoType: BasePhotoFragment.PhotoType)
}
