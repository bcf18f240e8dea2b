/*
 * Holds the navigation action from the card front-side preview to the back-side camera screen, so
 * the front side is captured before the back.
 */
package ru.alrevo.documents.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.accountComponent.R

class CardFrontSidePreviewFragmentDirections private constructor() {
    companion object {
        fun actionCardFrontSidePreviewFragmentToCardBackSideFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cardFrontSidePreviewFragment_to_cardBackSideFragment2)
    }
}
