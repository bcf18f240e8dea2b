/*
 * Gson-mapped error report with an optional name, message and list of video device labels; every
 * field defaults to null.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class ClientError(
    @SerializedName("clientErrorName") val clientErrorName: String? = null,
    @SerializedName("clientErrorMessage") val clientErrorMessage: String? = null,
    @SerializedName("videoDevices") val videoDevices: List<VideoDevice>? = null
) {
    class VideoDevice(
        @SerializedName("label") val label: String? = null
    )
}
