/*
 * Supplies sample states for rendering the current-features screen in previews: one loading state,
 * one error state and one populated state. A preview function that takes this provider as a
 * preview parameter is drawn once per value, in sequence order. The populated state holds four
 * verification steps with statuses DONE, IN_PROGRESS, UNFINISHED and DISABLED and actions NONE,
 * DOCUMENTS and QUESTIONNAIRE, so those variants can be compared side by side.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.alrevo.mobile.domain.model.features.VerificationPrivilege
import ru.alrevo.mobile.domain.model.features.VerificationStep
import ru.alrevo.mobile.domain.model.features.VerificationStepAction
import ru.alrevo.mobile.domain.model.features.VerificationStepStatus

/**
 * Internal visibility keeps this sample data inside the module; it holds only fixed literals and
 * does no loading.
 */
internal class CurrentFeaturesUiStateProvider : PreviewParameterProvider<CurrentFeaturesUiState> {
    /**
     * The first two entries set one flag each and leave every other field at the state's defaults.
     * In the third, some privileges omit a description and others have very long names or
     * descriptions, so both text wrapping and the no-description layout show up. The last two
     * steps share name, description and privileges and differ only in status and action, which
     * shows how those two fields alone change a row.
     */
    override val values: Sequence<CurrentFeaturesUiState> = sequenceOf(
        CurrentFeaturesUiState(isLoading = true),
        CurrentFeaturesUiState(isError = true),
        CurrentFeaturesUiState(
            steps = listOf(
                VerificationStep(
                    name = "Register",
                    description = "Done",
                    status = VerificationStepStatus.DONE,
                    action = VerificationStepAction.NONE,
                    privileges = listOf<VerificationPrivilege>(
                        VerificationPrivilege(
                            name = "Open Demo accounts"
                        ),
                        VerificationPrivilege(
                            name = "Deposit Demo accounts and be happy to have so much this unreal money",
                            description = "its a really long destription to check out how this view operates with long texts"
                        ),
                        VerificationPrivilege(
                            name = "Trade on demo accounts with virtual funds and win lots of stuff"
                        ),
                    )
                ),
                VerificationStep(
                    name = "Complete profile",
                    description = "In Progress",
                    status = VerificationStepStatus.IN_PROGRESS,
                    action = VerificationStepAction.DOCUMENTS,
                    privileges = listOf<VerificationPrivilege>(
                        VerificationPrivilege(
                            name = "Open live accounts",
                            description = "A description"
                        ),
                        VerificationPrivilege(
                            name = "Supporting documents may be required",
                            description = "Deposit live accounts"
                        ),
                        VerificationPrivilege(
                            name = "Trade on live accounts"
                        ),
                    )
                ),
                VerificationStep(
                    name = "Verify your identity",
                    description = "Upload documents required for your country",
                    status = VerificationStepStatus.UNFINISHED,
                    action = VerificationStepAction.QUESTIONNAIRE,
                    privileges = listOf<VerificationPrivilege>(
                        VerificationPrivilege(
                            name = "Open live accounts",
                            description = "A description"
                        ),
                    )
                ),
                VerificationStep(
                    name = "Verify your identity",
                    description = "Upload documents required for your country",
                    status = VerificationStepStatus.DISABLED,
                    action = VerificationStepAction.NONE,
                    privileges = listOf<VerificationPrivilege>(
                        VerificationPrivilege(
                            name = "Open live accounts",
                            description = "A description"
                        ),
                    )
                ),
            )
        )
    )
}
