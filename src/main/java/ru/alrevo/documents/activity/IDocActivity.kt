/*
 * Lists the calls the presenter makes on the screen: open capture for a photo type, show camera or
 * gallery previews for each document and card side, toggle progress, show error text, and release
 * the screen.
 */
package ru.alrevo.documents.activity

import ru.alrevo.common.mvpir.IView
import ru.alrevo.documents.fragment.base.BasePhotoFragment

interface IDocActivity : IView {
    fun showCardPhotoFragment(type: BasePhotoFragment.PhotoType)
    fun showPassportPreviewFragment()
    fun showProofOfResidencePreviewFragment()
    fun retakePhoto()

    fun showPassportGalleryPreviewFragment()
    fun showProofOfResidenceGalleryPreviewFragment()
    fun showCardBackGalleryPreviewFragment()
    fun showCardFrontGalleryPreviewFragment()

    fun showCardBackSidePreviewFragment()
    fun showCardFrontSidePreviewFragment()

    fun showProgress()
    fun hideProgress()
    fun showErrorToast(message: String)
    fun release()
}
