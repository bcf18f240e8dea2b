package com.ixrevan.sns.prooface.domain

/**
 * Util to calculate average brightness from ByteArray
 */
object BrightnessCalculator {
    /**
     * @param data - ByteArray to calculate brightness
     * @param width - image width
     * @param height - image height
     * @return average brightness in range from 0F to 255F
     */
    fun averageBrightness(data: ByteArray, width: Int, height: Int): Float {
        // A data array shorter than width * height throws and yields 0F.
        return try {
            val size = width * height
            var total = 0F
            for (v in 0 until size) {
                // Signed byte -1 reads as 255, keeping each value in 0..255.
                total += (data[v].toUByte().toInt() and 0xff).toFloat()
            }
            total / size
        } catch (e: Exception) {
            0F
        }
    }
}
