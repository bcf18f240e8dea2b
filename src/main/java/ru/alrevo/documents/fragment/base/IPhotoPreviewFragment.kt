package ru.alrevo.documents.fragment.base

import android.graphics.Bitmap
import ru.alrevo.common.mvpir.IView

/**
 * A screen showing a taken photo before it is sent.
 */
interface IPhotoPreviewFragment : IView {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun setImageBitmap(bitmap: Bitmap)
}
