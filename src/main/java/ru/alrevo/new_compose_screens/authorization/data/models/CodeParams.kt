/*
 * Carries a nullable leftSeconds count, read by Moshi from the params object.
 */
package ru.alrevo.new_compose_screens.authorization.data.models

import com.squareup.moshi.Json

data class CodeParams(@Json(name = "leftSeconds") val leftSeconds: Long?)
