/*
 * Keeps the captured document bitmaps and per-document upload flags for one verification session,
 * turns them into UploadRequest objects, and reports progress as DocumentsState values. Screens
 * store bitmaps with the save methods, read them back with getPreviewImage, then build a request
 * with getImageUploadRequest (stored photos) or getDocumentUploadRequest (caller-supplied bytes).
 * After an upload succeeds the caller must report it through photoUploaded, which sets a flag,
 * drops the bitmaps and emits a state. releaseDocUploadingModel resets the bitmaps and flags
 * together.
 */
package ru.alrevo.documents.domain

import android.graphics.Bitmap

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Locale

import ru.alrevo.documents.DocumentsManager.DocumentsState
import ru.alrevo.documents.SupportedDocumentType
import ru.alrevo.documents.data.UploadRequest
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePhotoFragment.PhotoType
import ru.alrevo.payment.common.getByteArrayFromBitmap
import ru.alrevo.payment.common.mergeBitmaps
import ru.alrevo.payment.model.photo.PhotoHolder

class DocumentsInteractor :
    IDocumentsInteractor {

    /**
     * Each slot is nullable; null means nothing was captured yet or that document was already
     * reported as uploaded.
     */
    private val photoHolder = PhotoHolder()
    /**
     * These flags are set only by photoUploaded, cleared only by releaseDocUploadingModel, and
     * read by isUploaded.
     */
    private var passportIsUploaded = false
    private var cardIsUploaded = false
    private var proofOfResidenceIsUploaded = false

    /**
     * A BehaviorSubject replays its latest state to each new subscriber, so a screen that
     * subscribes late still sees the last PermissionNeeded or done state.
     */
    private val actionsSubject: BehaviorSubject<DocumentsState> = BehaviorSubject.create()

    override fun documentsObservable(): Observable<DocumentsState> {
        return actionsSubject
    }

    override fun permissionDenied() {
        actionsSubject.onNext(DocumentsState.PermissionNeeded)
    }

    override fun savePassportPhoto(bitmap: Bitmap) {
        photoHolder.currentPassportBitmap = bitmap
    }

    override fun saveProofOfResidencePhoto(bitmap: Bitmap) {
        photoHolder.currentProofOfResidenceBitmap = bitmap
    }

    override fun saveCardBackSidePhoto(it: Bitmap) {
        photoHolder.currentCardBackBitmap = it
    }

    override fun saveCardFrontSidePhoto(it: Bitmap) {
        photoHolder.currentCardFrontBitmap = it
    }

    /**
     * BANK_CARD reads the back-side slot and BANK_CARD_SECOND the front-side slot.
     */
    override fun getPreviewImage(type: PhotoType): Bitmap? {
        return when (type) {
            PhotoType.PASSPORT -> photoHolder.currentPassportBitmap
            PhotoType.PROOF_OF_RESIDENCE -> photoHolder.currentProofOfResidenceBitmap
            PhotoType.BANK_CARD -> photoHolder.currentCardBackBitmap
            PhotoType.BANK_CARD_SECOND -> photoHolder.currentCardFrontBitmap
        }
    }

    /**
     * Always JPEG. Both card types give the same request: back and front are merged, so this
     * throws IllegalStateException unless both sides are stored. A missing passport or
     * proof-of-residence bitmap also throws instead of sending an empty body.
     */
    override fun getImageUploadRequest(photoType: PhotoType): UploadRequest {
        val request = UploadRequest().apply {
            mimeType = SupportedDocumentType.IMG_JPG.value
        }
        when (photoType) {
            PhotoType.PASSPORT -> {
                request.byteArray = getByteArrayFromBitmap(photoHolder.currentPassportBitmap
                    ?: throw IllegalStateException("current bitmap is null"))
                // Locale.ROOT keeps the result "passport" independent of the device language.
                request.type = photoType.name.lowercase(Locale.ROOT)
            }
            PhotoType.PROOF_OF_RESIDENCE -> {
                request.byteArray = getByteArrayFromBitmap(photoHolder.currentProofOfResidenceBitmap
                    ?: throw IllegalStateException("current bitmap is null"))
                request.type = "por"
            }
            else -> {
                // Both card sides are sent as one merged image of type "bank_card"
                request.byteArray = getByteArrayFromBitmap(mergeBitmap())
                request.type = PhotoType.BANK_CARD.name.lowercase(Locale.ROOT)
            }
        }
        return request
    }

    /**
     * Bytes and MIME type are used as given; only the type string is derived, e.g.
     * BANK_CARD_SECOND gives "bank_card_second" here, while getImageUploadRequest sends both card
     * types as "bank_card".
     */
    override fun getDocumentUploadRequest(
        photoType: BasePhotoFragment.PhotoType,
        byteArray: ByteArray,
        mimeType: String
    ): UploadRequest {
        val request = UploadRequest().apply {
            this.byteArray = byteArray
            this.mimeType = mimeType
        }
        when (photoType) {
            PhotoType.PROOF_OF_RESIDENCE -> {
                request.type = "por"
            }
            else -> {
                request.type = photoType.name.lowercase(Locale.ROOT)
            }
        }
        return request
    }

    /**
     * The back side goes to mergeBitmaps first and the front second.
     */
    private fun mergeBitmap(): Bitmap {
        val first = photoHolder.currentCardBackBitmap
            ?: throw IllegalStateException("photo card back side not found")
        val second = photoHolder.currentCardFrontBitmap
            ?: throw IllegalStateException("photo card front side not found")
        return mergeBitmaps(first, second)
    }

    /**
     * BANK_CARD falls into the else branch and changes nothing, so the card counts as done only
     * when BANK_CARD_SECOND is reported, which clears both sides. A repeated call emits the same
     * state again.
     */
    override fun photoUploaded(photoType: PhotoType) {
        when (photoType) {
            PhotoType.PASSPORT -> {
                passportIsUploaded = true
                photoHolder.currentPassportBitmap = null
                actionsSubject.onNext(DocumentsState.PassportIsDone)
            }
            PhotoType.PROOF_OF_RESIDENCE -> {
                proofOfResidenceIsUploaded = true
                photoHolder.currentProofOfResidenceBitmap = null
                actionsSubject.onNext(DocumentsState.ProofIfResidenceIsDone)
            }
            PhotoType.BANK_CARD_SECOND -> {
                cardIsUploaded = true
                photoHolder.currentCardFrontBitmap = null
                photoHolder.currentCardBackBitmap = null
                actionsSubject.onNext(DocumentsState.CardIsDone)
            }
            else -> Unit
        }
    }

    /**
     * Emits no state, so the subject still replays the last one.
     */
    override fun releaseDocUploadingModel() {
        photoHolder.clear()
        passportIsUploaded = false
        cardIsUploaded = false
        proofOfResidenceIsUploaded = false
    }

    /**
     * Both card types share one flag, so they always agree.
     */
    override fun isUploaded(photoType: PhotoType): Boolean = when (photoType) {
        PhotoType.PASSPORT -> passportIsUploaded
        PhotoType.PROOF_OF_RESIDENCE -> proofOfResidenceIsUploaded
        else -> cardIsUploaded
    }


}
