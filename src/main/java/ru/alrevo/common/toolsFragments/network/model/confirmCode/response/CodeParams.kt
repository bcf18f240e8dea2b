/*
 * Gson model for the reply's params, holding leftSeconds, which is null when the key is absent.
 */
package ru.alrevo.common.toolsFragments.network.model.confirmCode.response

import com.google.gson.annotations.SerializedName

data class CodeParams(@SerializedName("leftSeconds") var leftSeconds: Long?)
