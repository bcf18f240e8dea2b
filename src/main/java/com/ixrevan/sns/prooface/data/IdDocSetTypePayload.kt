/*
 * Gson-mapped wrapper holding one nullable idDocSetType string.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class IdDocSetTypePayload(
    @SerializedName("idDocSetType") val idDocSetType: String?
)
