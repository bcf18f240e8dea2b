package ru.alrevo.documents.fragment.base

import ru.alrevo.common.mvpir.IView

/**
 * A camera screen of a document photo.
 */
interface IPhotoFragment : IView {

    fun showProgress()

    fun hideProgress()
}
