/*
 * Turns an OnboardingPage into view props. The image name is resolved to a drawable id, and null
 * texts or buttons become empty values.
 */
@file:JvmName("OnboardingDataKt")

package ru.alrevo.mobile.content.a_onboarding

import android.content.Context
import ru.alrevo.mobile.commons.ui.onboarding.view.OnboardingPageViewProps
import ru.alrevo.mobile.extensions.resDrawableIdByName

fun OnboardingPage.toViewProps(context: Context) = OnboardingPageViewProps(
    imageRes = context.resDrawableIdByName(imageName),
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    isBottomTitle = isBottomTitle,
    buttons = buttons ?: arrayListOf()
)
