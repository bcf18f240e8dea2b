/*
 * Gson model of one onboarding page. The id, texts and buttons are nullable, while the
 * bottom-title flag and image name are declared non-null.
 */
package ru.alrevo.mobile.content.a_onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingPage(
    val id: String? = "",
    val title: String? = "",
    val subtitle: String? = "",
    @SerializedName("is_bottom_title") val isBottomTitle: Boolean,
    @SerializedName("image_name") val imageName: String,
    val buttons: List<Button>? = arrayListOf()
)
