package ru.alrevo.payment.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.payment.model.photo.FramePadding

/**
 * Reads the photo saved at filePath and cuts out the part the on-screen frame covered. Decoding
 * runs off the main thread; the result arrives on the main thread.
 */
fun getBitmap(frame: FramePadding, filePath: String, size: BasePhotoFragment.ScreenSize): Single<Bitmap> =
    Single.fromCallable { BitmapFactory.decodeFile(filePath) ?: throw IllegalStateException("no image in $filePath") }
        .map { cropToFrame(frame, it, size) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Cuts out of a picked image the part the on-screen frame covers.
 */
fun getCroppedBitmap(frame: FramePadding, bitmap: Bitmap, size: BasePhotoFragment.ScreenSize): Single<Bitmap> =
    Single.fromCallable { cropToFrame(frame, bitmap, size) }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * The image is shown filling the screen (centre crop), turned to the screen's orientation; the
 * frame's paddings are percents of the screen's sides.
 */
private fun cropToFrame(frame: FramePadding, source: Bitmap, size: BasePhotoFragment.ScreenSize): Bitmap {
    val bitmap = if ((source.width > source.height) != (size.width > size.height)) {
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(90f) }, true)
    } else {
        source
    }
    val scale = maxOf(size.width.toFloat() / bitmap.width, size.height.toFloat() / bitmap.height)
    val offsetX = (bitmap.width * scale - size.width) / 2
    val offsetY = (bitmap.height * scale - size.height) / 2
    val left = ((size.width * frame.leftInPercent / 100 + offsetX) / scale).toInt().coerceIn(0, bitmap.width - 1)
    val top = ((size.height * frame.topInPercent / 100 + offsetY) / scale).toInt().coerceIn(0, bitmap.height - 1)
    val right = ((size.width * (100 - frame.rightInPercent) / 100 + offsetX) / scale).toInt().coerceIn(left + 1, bitmap.width)
    val bottom = ((size.height * (100 - frame.bottomInPercent) / 100 + offsetY) / scale).toInt().coerceIn(top + 1, bitmap.height)
    return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
}

/**
 * Scales the bitmap to fit inside width x height, keeping its proportions.
 */
fun Bitmap.scaleBitmap(width: Int, height: Int): Bitmap {
    val scale = minOf(width.toFloat() / this.width, height.toFloat() / this.height)
    return Bitmap.createScaledBitmap(this, maxOf(1, (this.width * scale).toInt()), maxOf(1, (this.height * scale).toInt()), true)
}

/**
 * One image holding first above second, on white.
 */
fun mergeBitmaps(first: Bitmap, second: Bitmap): Bitmap {
    val merged = Bitmap.createBitmap(maxOf(first.width, second.width), first.height + second.height, Bitmap.Config.ARGB_8888)
    Canvas(merged).apply {
        drawColor(Color.WHITE)
        drawBitmap(first, 0f, 0f, null)
        drawBitmap(second, 0f, first.height.toFloat(), null)
    }
    return merged
}

/**
 * The bitmap as JPEG bytes, the type the upload request names.
 */
fun getByteArrayFromBitmap(bitmap: Bitmap): ByteArray =
    ByteArrayOutputStream().use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        it.toByteArray()
    }
