/*
 * Builds the navigation action from the front card preview to the back card preview. The action
 * carries no arguments.
 */
package ru.alrevo.documents.fragment.gallery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.accountComponent.R

/**
 * The private constructor leaves the companion's factory as the only entry point.
 */
class CardGalleryFrontPreviewFragmentDirections private constructor() {
  companion object {
    fun actionCardGalleryFrontPreviewFragmentToCardGalleryBackPreviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cardGalleryFrontPreviewFragment_to_cardGalleryBackPreviewFragment)
  }
}
