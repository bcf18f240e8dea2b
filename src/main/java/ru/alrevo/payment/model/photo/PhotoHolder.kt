/*
 * Keeps up to four image bitmaps in nullable slots, one per document kind; clear() empties every
 * slot at once.
 */
package ru.alrevo.payment.model.photo

import android.graphics.Bitmap

class PhotoHolder {
    var currentPassportBitmap: Bitmap? = null
    var currentCardFrontBitmap: Bitmap? = null
    var currentCardBackBitmap: Bitmap? = null
    var currentProofOfResidenceBitmap: Bitmap? = null

    /**
     * Only drops the references; the bitmaps are not recycled here.
     */
    fun clear() {
        currentPassportBitmap = null
        currentCardFrontBitmap = null
        currentCardBackBitmap = null
        currentProofOfResidenceBitmap = null
    }
}
