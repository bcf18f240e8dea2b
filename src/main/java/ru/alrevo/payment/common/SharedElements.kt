/*
 * Holds the transition names that tie matching views across screens, visible only inside this
 * module.
 */
package ru.alrevo.payment.common

internal object SharedElements {
    const val BUTTON = "sharedButton"
    const val TOOLBAR = "sharedBar"
    const val CARD = "sharedCard"
    const val PHOTO_UPLOAD_CARD = "sharedPhotoUploadCard"
    const val PHOTO_UPLOAD_PASSPORT = "sharedPhotoUploadPassport"
    const val PHOTO_UPLOAD_PROOF_OF_RESIDENCE = "sharedPhotoUploadProofOfResidence"
}
