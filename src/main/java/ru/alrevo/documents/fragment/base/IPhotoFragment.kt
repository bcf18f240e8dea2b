package ru.alrevo.documents.fragment.base

import ru.alrevo.common.mvpir.IView

/**
 * A screen taking a photo of a document; the progress shows while the photo is processed.
 */
interface IPhotoFragment : IView {
    fun showProgress()
    fun hideProgress()
}
