/*
 * Exposes the single argument-free navigation action from the passport photo screen to the
 * passport preview screen, as a NavDirections value.
 */
package ru.alrevo.documents.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.accountComponent.R

class PassportPhotoFragmentDirections private constructor() {
    companion object {
        fun actionPassportPhotoFragment2ToPassportPreviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_passportPhotoFragment2_to_passportPreviewFragment)
    }
}
