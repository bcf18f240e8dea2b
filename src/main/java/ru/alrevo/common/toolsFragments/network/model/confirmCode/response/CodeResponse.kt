/*
 * Gson model of a confirmation-code reply; every field is nullable, so any key missing from the
 * JSON leaves its property null.
 */
package ru.alrevo.common.toolsFragments.network.model.confirmCode.response

import com.google.gson.annotations.SerializedName

data class CodeResponse(@SerializedName("success") var success: Boolean?,
                        @SerializedName("timer") var timer: Timer?,
                        @SerializedName("error") var error: String?,
                        @SerializedName("text") var text: String?,
                        @SerializedName("params") var params: CodeParams?)
