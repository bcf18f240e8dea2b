/*
 * Holds one flag for whether the banner shows, declared var so it is mutable.
 */
package ru.alrevo.mobile.presentation.profile.tin.states

data class TinBannerUIState(
    var isBannerVisible: Boolean = false
)
