/*
 * Exposes the single argument-free navigation action from the proof of residence camera screen to
 * its preview screen, as a NavDirections value.
 */
package ru.alrevo.documents.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.accountComponent.R

class ProofOfResidencePhotoFragmentDirections private constructor() {
    companion object {

        fun actionProofOfResidencePhotoFragmentToProofOfResidencePreviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_proofOfResidencePhotoFragment_to_proofOfResidencePreviewFragment)
    }
}
