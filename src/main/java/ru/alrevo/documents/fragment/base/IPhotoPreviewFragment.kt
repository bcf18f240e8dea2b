package ru.alrevo.documents.fragment.base

import android.graphics.Bitmap
import ru.alrevo.common.mvpir.IView

/**
 * The preview of a taken document photo before it is sent.
 */
interface IPhotoPreviewFragment : IView {

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun setImageBitmap(bitmap: Bitmap)
}
