/*
 * Declares a boolean onboarding display flag that can be read and written.
 */
package ru.alrevo.mobile.commons.storage

interface OnboardingFlagsPersistence {
    fun setIsShown(isShown: Boolean)
    fun isShownForUser() : Boolean
}
