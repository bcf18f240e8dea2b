/*
 * Reads the current display metrics and packs their pixel height and width into the photo
 * fragment's ScreenSize.
 */
package ru.alrevo.common.injection.components

import android.content.Context
import ru.alrevo.documents.fragment.base.BasePhotoFragment

/**
 * Size of the screen in pixels.
 */
fun Context.getScreenSize(): BasePhotoFragment.ScreenSize {
    val metrics = resources.displayMetrics
    return BasePhotoFragment.ScreenSize(height = metrics.heightPixels, width = metrics.widthPixels)
}
