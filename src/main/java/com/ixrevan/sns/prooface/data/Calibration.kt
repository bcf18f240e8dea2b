/*
 * Holds a calibration result that Gson reads from the status, values and error keys.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

data class Calibration(
    @SerializedName("status") var status: String? = null,
    @SerializedName("values") var values: List<CalibrationValue>? = null,
    @SerializedName("error") var error: String? = null,
) {
    fun hasStatus(): Boolean = this.status != null

    companion object {
        /**
         * Shared preset for a failed calibration; hasStatus is true for both presets.
         */
        val FAILURE = Calibration(status = "fail", error = "Zero calibration range")
        val SKIPPED = Calibration(status = "skipped")
    }
}
