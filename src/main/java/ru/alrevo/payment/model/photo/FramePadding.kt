/*
 * Holds four frame insets, one per side, each defaulting to zero.
 */
package ru.alrevo.payment.model.photo

data class FramePadding(
        var leftInPercent: Float = 0F,
        var rightInPercent: Float = 0F,
        var topInPercent: Float = 0F,
        var bottomInPercent: Float = 0F
)
