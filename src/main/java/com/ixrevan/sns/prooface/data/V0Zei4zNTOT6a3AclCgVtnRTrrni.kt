package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what applies; Gson skips null fields by
 * default.
 */
class V0Zei4zNTOT6a3AclCgVtnRTrrni(
    @SerializedName("clientErrorName") val clientErrorName: String? = null,
    @SerializedName("clientErrorMessage") val clientErrorMessage: String? = null,
    @SerializedName("videoDevices") val videoDevices: List<FUbJQC8709clpPsy>? = null
) {
    class FUbJQC8709clpPsy(
        @SerializedName("label") val label: String? = null
    )
}
