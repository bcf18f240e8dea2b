package ru.alrevo.documents.fragment.base

import ru.alrevo.common.mvpir.IPresenter

interface IPhotoPreviewPresenter : IPresenter<IPhotoPreviewFragment> {
    fun retakePhoto(photoType: BasePhotoFragment.PhotoType)
    fun sendPhoto(photoType: BasePhotoFragment.PhotoType)
}
