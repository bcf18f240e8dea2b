/*
 * Declares what the document screens need: storing captured bitmaps, building UploadRequest
 * objects, recording finished uploads and observing DocumentsState changes, with state that lasts
 * until releaseDocUploadingModel is called.
 */
package ru.alrevo.documents.domain

import android.graphics.Bitmap

import io.reactivex.Observable

import ru.alrevo.documents.DocumentsManager.DocumentsState
import ru.alrevo.documents.data.UploadRequest
import ru.alrevo.documents.fragment.base.BasePhotoFragment.PhotoType

interface IDocumentsInteractor {

    fun documentsObservable(): Observable<DocumentsState>

    fun permissionDenied()

    fun savePassportPhoto(bitmap: Bitmap)

    fun saveProofOfResidencePhoto(bitmap: Bitmap)

    fun saveCardBackSidePhoto(it: Bitmap)

    fun saveCardFrontSidePhoto(it: Bitmap)

    fun getPreviewImage(type: PhotoType): Bitmap?

    fun getImageUploadRequest(photoType: PhotoType): UploadRequest

    /**
     * Unlike getImageUploadRequest, the request body comes from the caller instead of stored
     * bitmaps.
     */
    fun getDocumentUploadRequest(
        photoType: PhotoType,
        byteArray: ByteArray,
        mimeType: String
    ): UploadRequest

    fun photoUploaded(photoType: PhotoType)

    fun releaseDocUploadingModel()

    fun isUploaded(photoType: PhotoType): Boolean

}
