/*
 * Renders one registration question at a time from the view model's UI state, with a segmented
 * progress bar, a type-specific input area and a bottom bar for moving between questions.
 * QuestionDetailsScreen collects uiState and passes it, together with the navigation controller
 * and view model, to QuestionDetailsContent. The content reads the question at
 * selectedRegistrationQuestionIndex, picks a layout from its type and draws it. Every edit,
 * checkbox toggle or dropdown choice is reported to onQuestionValueChanged with a completion state
 * worked out here. The screen then shows the new value and state when the view model emits an
 * updated uiState. Closing, or pressing forward on the last question, pops the back stack.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.icons.arrowBack
import compose.icons.arrowForward
import compose.icons.arrowOutward
import compose.icons.close
import compose.icons.done
import compose.widgets.CheckBoxHorizontalSlot
import compose.widgets.DropDownSelectBox
import compose.widgets.TextInput

import ru.alrevo.accountComponent.R

/**
 * Entry point bound to a real view model and navigation controller. Both are passed through
 * non-null, so every callback in the content is live here, unlike in the preview.
 */
@Composable
fun QuestionDetailsScreen(
    navController: NavHostController,
    viewModel: LoginRegistrationViewModel
) {
    // collectAsState turns the uiState flow into Compose state, so each emission from the view
    // model recomposes the content with the new question data.
    val uiState by viewModel.uiState.collectAsState()

    // The Scaffold has an empty topBar; the close button and progress bar are drawn inside the
    // content instead.
    AppTheme(){
        Scaffold(
            modifier = Modifier,
            topBar = {},
            content = {
                QuestionDetailsContent(
                    uiState = uiState,
                    navController = navController,
                    viewModel = viewModel
                )
            },
        )
    }
}

/**
 * Also serves as the preview: the PreviewParameter provider supplies uiState, and navController
 * and viewModel default to null. Every interaction therefore goes through ?. and does nothing in
 * the preview. Validity checks that read the view model fall back to false there.
 */
@DevicePreview
@Composable
fun QuestionDetailsContent(
    @PreviewParameter(provider = QuestionDetailsPreview::class) uiState: LoginRegistrationUiState,
    navController: NavHostController? = null,
    viewModel: LoginRegistrationViewModel? = null
){
    // Indexes directly by the selected index, so that index must be a valid position in
    // registrationItemsData. An empty list or an out-of-range index fails here before anything is
    // drawn.
    val currentRegistrationItemData = uiState.registrationItemsData[uiState.selectedRegistrationQuestionIndex]
    // The stored string and boolean values are shown as-is. Inputs only change after the view
    // model stores the edit and emits new state.
    val textInputValue = currentRegistrationItemData.valueString
    val checkBoxValue = currentRegistrationItemData.valueBoolean
    // isError reflects the stored state, not the text being typed, so error styling follows
    // whatever state the last onValueChange reported.
    val isError = currentRegistrationItemData.state == RegistrationItemCompletionState.ERROR
    // True only on the first question. It disables the back button and switches it to its faded
    // colors. For example, with 5 questions this holds at index 0.
    val isPrevEnabled = uiState.selectedRegistrationQuestionIndex == 0
    // True only on the last question. With 5 questions that is index 4 (count 5 minus 1). The
    // forward button then shows the done icon and leaves the screen instead of advancing.
    val isNextEnabled = uiState.selectedRegistrationQuestionIndex == uiState.registrationItemsData.count() - 1

    Column(
        modifier = Modifier.fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top row: the progress segments take all width left over by the close icon at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ){
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 14.dp),
                verticalAlignment = Alignment.Top
            ){
                // One segment per question, each with weight 1f, so they share the row equally
                // whatever the count. The when checks its branches in order, so the current
                // question is always contentPrimary even if it is completed or in error. For
                // example, with 3 items, selected index 1, item 0 COMPLETED and item 2 ERROR, the
                // colors are accent, primary, negative.
                uiState.registrationItemsData.forEachIndexed { index, item ->
                    Box(modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .height(2.dp)
                        .weight(1f)
                        .background(
                            when {
                                index == uiState.selectedRegistrationQuestionIndex -> AppColors.contentPrimary
                                item.state == RegistrationItemCompletionState.COMPLETED -> AppColors.contentAccent
                                item.state == RegistrationItemCompletionState.ERROR -> AppColors.contentNegative
                                else -> AppColors.contentQuaternary
                            }
                        )
                    )
                }
            }

            // The close icon pops the back stack without checking question states. An empty
            // contentDescription gives it no spoken label.
            Icon(
                modifier = Modifier.clickable {
                    navController?.popBackStack()
                }.padding(vertical = 20.dp, horizontal = 16.dp),
                imageVector = close,
                contentDescription = "",
                tint = AppColors.contentSecondary
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The empty if branch skips the centred title and divider for the three checkbox types and
        // CONFIRM_INFORMATION. Those types draw their title in their own layouts below; every
        // other type, including types with no body branch, gets the header.
        if (currentRegistrationItemData.type == RegistrationItemType.CONTACT_ME ||
            currentRegistrationItemData.type == RegistrationItemType.ACCEPT_AGREEMENT ||
            currentRegistrationItemData.type == RegistrationItemType.AGREE_RECEIVE_NEWSLETTERS ||
            currentRegistrationItemData.type == RegistrationItemType.CONFIRM_INFORMATION
        ) {} else {
            // toTitleString on the item type supplies the header text, and the same call gives the
            // label inside the checkbox and confirmation layouts.
            val titleString = currentRegistrationItemData.type.toTitleString()

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = titleString,
                color = AppColors.contentPrimary,
                style = AppTextStyles.title02,
                textAlign = TextAlign.Center,
            )

            // Spacing and a 1 dp full-width line separate the header from the input area.
            Spacer(modifier = Modifier.height(16.dp))

            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.borderRegular)
            )
        }

        // weight(1f) gives the input area all remaining height, which keeps the navigation pill
        // pinned to the bottom whatever the content size.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // One branch per question type. The else branch draws nothing, so any type not listed
            // gets an empty body but still has the header and navigation.
            when (currentRegistrationItemData.type) {
                RegistrationItemType.RISK_WARNING -> {
                    // Only the risk warning text scrolls, because it can be longer than the space
                    // left between the header and the navigation pill.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start
                    ){
                        Text(
                            modifier = Modifier.padding( top = 32.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
                            text = stringResource(R.string.account_risk_warning_content),
                            color = AppColors.contentSecondary,
                            style = AppTextStyles.body02
                        )
                    }
                }

                // CONFIRM_INFORMATION shows its title as body text with no control. Nothing here
                // calls onQuestionValueChanged for it, so its stored state stays as the view model
                // set it.
                RegistrationItemType.CONFIRM_INFORMATION -> {
                    val titleString = currentRegistrationItemData.type.toTitleString()
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding( top = 32.dp, start = 16.dp, end = 16.dp),
                        text = titleString,
                        color = AppColors.contentSecondary,
                        style = AppTextStyles.body02
                    )
                }

                // The checkbox reports the toggle together with a state. Checking gives COMPLETED
                // and unchecking gives NOT_COMPLETED, so the progress segment returns to the
                // neutral color rather than the error color.
                RegistrationItemType.CONTACT_ME -> {
                    CheckBoxHorizontalSlot(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp, start = 8.dp),
                        checked = checkBoxValue,
                        onCheckedChange = { isChecked ->
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueBoolean = isChecked,
                                state = when (isChecked) {
                                    // Only true maps to COMPLETED. The else branch covers false.
                                    true -> RegistrationItemCompletionState.COMPLETED
                                    else -> RegistrationItemCompletionState.NOT_COMPLETED
                                }
                            )
                        },
                        content = {
                            val titleString = currentRegistrationItemData.type.toTitleString()

                            Text(
                                modifier = Modifier.padding(end = 16.dp),
                                text = titleString,
                                color = AppColors.contentPrimary,
                                style = AppTextStyles.body01
                            )

                            Spacer(modifier = Modifier.height(12.dp))

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.borderRegular)
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { openRegistrationPolicy(navController, viewModel) }
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The link row is clickable over its full width and passes the
                                // possibly null navController and viewModel to
                                // openRegistrationPolicy. weight(1f) lets long link text wrap
                                // before the arrow icon.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.auth_module_registration_policy),
                                    color = AppColors.contentAccent,
                                    style = AppTextStyles.body02
                                )

                                Spacer(modifier = Modifier.width(8.dp))

                                // The outward arrow has an empty contentDescription, so the row's
                                // text is the only label.
                                Icon(
                                    imageVector = arrowOutward,
                                    contentDescription = "",
                                    tint = AppColors.contentAccent
                                )

                                // This trailing spacer keeps the arrow off the right edge; the
                                // checkbox slot's start padding covers the left side.
                                Spacer(modifier = Modifier.width(16.dp))
                            }

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.borderRegular)
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            Text(
                                text = stringResource(R.string.auth_module_registration_helper_field_optional),
                                color = AppColors.contentTertiary,
                                style = AppTextStyles.caption
                            )
                        }
                    )
                }

                // Same toggle mapping as CONTACT_ME (unchecked gives NOT_COMPLETED), but without a
                // policy link row.
                RegistrationItemType.AGREE_RECEIVE_NEWSLETTERS -> {
                    CheckBoxHorizontalSlot(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp, start = 8.dp),
                        checked = checkBoxValue,
                        onCheckedChange = { isChecked ->
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueBoolean = isChecked,
                                state = when (isChecked) {
                                    true -> RegistrationItemCompletionState.COMPLETED
                                    else -> RegistrationItemCompletionState.NOT_COMPLETED
                                }
                            )
                        },
                        content = {
                            val titleString = currentRegistrationItemData.type.toTitleString()

                            Text(
                                modifier = Modifier.padding(end = 16.dp),
                                text = titleString,
                                color = AppColors.contentPrimary,
                                style = AppTextStyles.body01
                            )

                            Spacer(modifier = Modifier.height(12.dp))

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.borderRegular)
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            Text(
                                text = stringResource(R.string.auth_module_registration_helper_field_optional),
                                color = AppColors.contentTertiary,
                                style = AppTextStyles.caption
                            )
                        }
                    )
                }

                // Unlike the other two checkbox types, unchecking here reports ERROR. The progress
                // segment for this question then turns contentNegative, and the screen's isError
                // becomes true for it.
                RegistrationItemType.ACCEPT_AGREEMENT -> {
                    CheckBoxHorizontalSlot(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp, start = 8.dp),
                        checked = checkBoxValue,
                        onCheckedChange = { isChecked ->
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueBoolean = isChecked,
                                state = when (isChecked) {
                                    // An unchecked box maps to ERROR rather than NOT_COMPLETED,
                                    // which is the one difference in this mapping from the other
                                    // checkbox types.
                                    true -> RegistrationItemCompletionState.COMPLETED
                                    else -> RegistrationItemCompletionState.ERROR
                                }
                            )
                        },
                        content = {
                            val titleString = currentRegistrationItemData.type.toTitleString()

                            Text(
                                modifier = Modifier.padding(end = 16.dp),
                                text = titleString,
                                color = AppColors.contentPrimary,
                                style = AppTextStyles.body01
                            )

                            Spacer(modifier = Modifier.height(12.dp))

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.borderRegular)
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { openClientAgreement(navController, viewModel) }
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Three link rows follow, for the client agreement, privacy policy
                                // and data transfer policy. Each is separated by a 1 dp line and
                                // passes the possibly null navController and viewModel to its own
                                // open function.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.auth_module_registration_client_agreement),
                                    color = AppColors.contentAccent,
                                    style = AppTextStyles.body02
                                )

                                Spacer(modifier = Modifier.width(8.dp))

                                Icon(
                                    imageVector = arrowOutward,
                                    contentDescription = "",
                                    tint = AppColors.contentAccent
                                )

                                Spacer(modifier = Modifier.width(16.dp))
                            }

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.borderRegular)
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { openPrivacyPolicy(navController, viewModel) }
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The second link row has the same layout as the first, with a
                                // full-width clickable, weighted text and a trailing arrow, and
                                // calls openPrivacyPolicy.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.auth_module_registration_privacy_policy),
                                    color = AppColors.contentAccent,
                                    style = AppTextStyles.body02
                                )

                                Spacer(modifier = Modifier.width(8.dp))

                                Icon(
                                    imageVector = arrowOutward,
                                    contentDescription = "",
                                    tint = AppColors.contentAccent
                                )

                                Spacer(modifier = Modifier.width(16.dp))
                            }

                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppColors.borderRegular)
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { openDataTransferPolicy(navController, viewModel) }
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The third link row calls openDataTransferPolicy.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.auth_module_registration_data_transfer_policy),
                                    color = AppColors.contentAccent,
                                    style = AppTextStyles.body02
                                )

                                Spacer(modifier = Modifier.width(8.dp))

                                Icon(
                                    imageVector = arrowOutward,
                                    contentDescription = "",
                                    tint = AppColors.contentAccent
                                )

                                Spacer(modifier = Modifier.width(16.dp))
                            }
                        }
                    )
                }

                // The focus requester is remembered for this branch. LaunchedEffect(Unit) runs
                // once when the branch enters composition, so the field takes focus when a
                // password question is opened, not on each keystroke.
                RegistrationItemType.PASSWORD -> {
                    val requesterPassword = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterPassword.requestFocus()
                    }

                    // onValueChange checks the new text it, not textInputValue, because uiState
                    // still holds the old value until the view model emits. The state is COMPLETED
                    // only when all five checks pass; any failing check reports ERROR.
                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterPassword)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                                                     val validate1 = viewModel?.isPasswordValid1(it) ?: false
            val validate2 = viewModel?.isPasswordValid2(it) ?: false
            val validate3 = viewModel?.isPasswordValid3(it) ?: false
            val validate4 = viewModel?.isPasswordValid4(it) ?: false
            val validate5 = viewModel?.isPasswordValid5(it) ?: false
                            val isValid = validate1 && validate2 && validate3 && validate4 && validate5

                        viewModel?.onQuestionValueChanged(
                            questionIndex = uiState.selectedRegistrationQuestionIndex,
                            valueString = it,
                            state = if (isValid) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                        )
                    }
                    )

                    // The hint flags are recomputed from the stored value on each recomposition,
                    // so they update once the view model emits the edited text. Without a view
                    // model (preview) every flag is false.
                    val isPasswordValid1 = viewModel?.isPasswordValid1(textInputValue) ?: false
                    val isPasswordValid2 = viewModel?.isPasswordValid2(textInputValue) ?: false
                    val isPasswordValid3 = viewModel?.isPasswordValid3(textInputValue) ?: false
                    val isPasswordValid4 = viewModel?.isPasswordValid4(textInputValue) ?: false
                    val isPasswordValid5 = viewModel?.isPasswordValid5(textInputValue) ?: false

                    // The hints are indented by 34 dp, deeper than the field's 16 dp padding, so
                    // they sit under the input text.
                    Column(
                        modifier = Modifier.padding(start = 34.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each hint pairs a fixed label with the matching isPasswordValid flag, in
                        // the same order as the five checks in onValueChange.
                        PasswordValidationHint("8–20 characters", isPasswordValid1)

                        Spacer(modifier = Modifier.height(6.dp))

                        PasswordValidationHint("At least 1 Small Latin symbol", isPasswordValid2)

                        Spacer(modifier = Modifier.height(6.dp))

                        PasswordValidationHint("At least 1 Capital Latin symbol", isPasswordValid3)

                        Spacer(modifier = Modifier.height(6.dp))

                        PasswordValidationHint("At least 1 digit", isPasswordValid4)

                        Spacer(modifier = Modifier.height(6.dp))

                        // The dollar sign and backslash are escaped Kotlin string characters, so
                        // the label shows them literally.
                        PasswordValidationHint("At least 1 symbol like !@#\$%^&*?`~-_+=;:,./\\|()[]{}<>", isPasswordValid5)
                    }
                }

                // Name field: it takes focus on entry, and each edit is judged by isNameValid. A
                // null view model or a false result reports ERROR, because only an exact true
                // gives COMPLETED.
                RegistrationItemType.NAME -> {
                    val requesterName = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterName.requestFocus()
                    }

                    // The helper text switches to the shared incorrect-field message while the
                    // stored state is ERROR, and otherwise shows the name hint.
                    val helperText = when {
                        isError -> stringResource(R.string.auth_field_is_incorrect)
                        else -> stringResource(R.string.auth_module_registration_name_helper_field_input_text)
                    }

                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterName)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = if (viewModel?.isNameValid(it) == true) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                            )
                        },
                        isError = isError,
                        supportingText = helperText
                    )
                }

                // Surname follows the same pattern as name but uses isLastNameValid and its own
                // hint string.
                RegistrationItemType.SURNAME -> {
                    val requesterLastName = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterLastName.requestFocus()
                    }

                    val helperText = when {
                        isError -> stringResource(R.string.auth_field_is_incorrect)
                        else -> stringResource(R.string.auth_module_registration_surname_helper_field_input_text)
                    }

                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterLastName)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = if (viewModel?.isLastNameValid(it) == true) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                            )
                        },
                        isError = isError,
                        supportingText = helperText
                    )
                }

                // The phone field uses the same pattern with isPhoneValid. A phone keyboard is
                // requested through keyboardOptions.
                RegistrationItemType.PHONE -> {
                    val requesterPhone = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterPhone.requestFocus()
                    }

                    val helperText = when {
                        isError -> stringResource(R.string.auth_field_is_incorrect)
                        else -> stringResource(R.string.auth_module_registration_phone_helper_field_input_text)
                    }

                    // KeyboardType.Phone only changes the soft keyboard layout. It does not stop
                    // other characters being entered, so isPhoneValid still decides the state.
                    val keyboardOptionsLogin = KeyboardOptions(keyboardType = KeyboardType.Phone)

                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterPhone)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = if (viewModel?.isPhoneValid(it) == true) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                            )
                        },
                        isError = isError,
                        supportingText = helperText,
                        keyboardOptions = keyboardOptionsLogin
                    )
                }

                // The email field validates with isEmailValid and requests the email keyboard
                // layout.
                RegistrationItemType.EMAIL -> {
                    val requesterEmail = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterEmail.requestFocus()
                    }

                    val helperText = when {
                        isError -> stringResource(R.string.auth_field_is_incorrect)
                        else -> stringResource(R.string.auth_module_registration_email_helper_field_input_text)
                    }

                    val keyboardOptionsLogin = KeyboardOptions(keyboardType = KeyboardType.Email)

                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterEmail)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = if (viewModel?.isEmailValid(it) == true) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                            )
                        },
                        isError = isError,
                        supportingText = helperText,
                        keyboardOptions = keyboardOptionsLogin
                    )
                }

                // No validator is called for the country: any option picked from
                // registrationCountryOptions is stored as COMPLETED. The dropdown has no focus
                // requester, so nothing takes focus on entry.
                RegistrationItemType.COUNTRY -> {
                    DropDownSelectBox(
                        value = textInputValue,
                        valuesOptions = uiState.registrationCountryOptions,
                        onItemSelected = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = RegistrationItemCompletionState.COMPLETED
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                    )
                }

                // The city field validates with isCityValid. The requester is named like the one
                // in the name branch, but each branch remembers its own instance.
                RegistrationItemType.CITY -> {
                    val requesterName = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterName.requestFocus()
                    }

                    // Unlike the other text fields, city has no hint: the helper is an empty
                    // string unless the stored state is ERROR.
                    val helperText = when {
                        isError-> stringResource(R.string.auth_field_is_incorrect)
                        else -> ""
                    }

                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterName)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = if (viewModel?.isCityValid(it) == true) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                            )
                        },
                        isError = isError,
                        supportingText = helperText
                    )
                }

                // The broker number field always shows the optional-field helper, even when
                // isError is true. The error styling still comes from the isError flag.
                RegistrationItemType.BROKER_NUMBER -> {
                    val requesterBrokerNumber = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        requesterBrokerNumber.requestFocus()
                    }

                    // Because the helper is fixed, a failing isBrokerNumberValid result is shown
                    // only through the field's error styling and the red progress segment.
                    val helperText = stringResource(R.string.auth_module_registration_helper_field_optional)

                    TextInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requesterBrokerNumber)
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        value = textInputValue,
                        onValueChange = {
                            viewModel?.onQuestionValueChanged(
                                questionIndex = uiState.selectedRegistrationQuestionIndex,
                                valueString = it,
                                state = if (viewModel?.isBrokerNumberValid(it) == true) RegistrationItemCompletionState.COMPLETED else RegistrationItemCompletionState.ERROR
                            )
                        },
                        isError = isError,
                        supportingText = helperText
                    )
                }

                else -> {}
            }
        }

        // Bottom navigation pill. RoundedCornerShape(50) means 50 percent corners, so the 64 dp
        // high box has fully round ends. The background and border use the same shape so the
        // outline follows the fill.
        Box(modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .height(64.dp)
            .background(
                color = AppColors.layer02,
                shape = RoundedCornerShape(50)
            )
            .border(
                width = 1.dp,
                color = AppColors.borderRegular,
                shape = RoundedCornerShape(50)
            ),
            contentAlignment = Alignment.Center
        ) {
            // Each nav button has its own interaction source. The unbounded ripple with a 32 dp
            // radius spreads past the 40 dp circle, whose own radius is 20 dp.
            val interactionSourcePrev = remember { MutableInteractionSource() }

            // The back button is aligned to the start inside the centred pill. On the first
            // question it uses the 40 variants of the button and icon colors and is not clickable.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(40.dp)
                    .background(
                        color = when (isPrevEnabled) {
                            true -> AppColors.buttonSecondary40
                            else -> AppColors.buttonSecondary
                        },
                        shape = RoundedCornerShape(50)
                    )
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = interactionSourcePrev,
                        indication = ripple(
                            bounded = false,
                            radius = 32.dp
                        ),
                        enabled = !isPrevEnabled
                    ) {
                        // Goes to index minus one. Because clicks are disabled while isPrevEnabled
                        // is true at index 0, this never asks for index -1.
                        viewModel?.onOpenRegistrationQuestion(uiState.selectedRegistrationQuestionIndex - 1)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier,
                    imageVector = arrowBack,
                    contentDescription = "",
                    tint = when (isPrevEnabled) {
                        // The faded icon tint is paired with the faded background so the disabled
                        // state reads as one control.
                        true -> AppColors.contentAccent40
                        else -> AppColors.contentAccent
                    }
                )
            }

            // One-based counter in the middle of the pill. For example, selected index 2 out of 5
            // questions shows 3 • 5.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = (uiState.selectedRegistrationQuestionIndex + 1).toString(),
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.headline01,
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = "•",
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.headline01,
                )

                Spacer(modifier = Modifier.width(4.dp))

                // The total is the same count that sizes the progress segments and sets the last
                // index used for isNextEnabled.
                Text(
                    text = uiState.registrationItemsData.count().toString(),
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.headline01,
                )
            }

            // The forward button is always enabled. What it does depends on whether the current
            // question is the last one.
            val interactionSourceNext = remember { MutableInteractionSource() }

            Box(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(40.dp)
                    .background(
                        color = AppColors.buttonPrimary,
                        shape = RoundedCornerShape(50)
                    )
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = interactionSourceNext,
                        indication = ripple(
                            bounded = false,
                            radius = 32.dp
                        ),
                        enabled = true
                    ) {
                        // On the last question the screen pops the back stack instead of
                        // advancing, without checking any item states. Otherwise it opens index
                        // plus one. For example, with 5 questions, pressing at index 3 opens 4,
                        // and pressing at index 4 leaves.
                        if (isNextEnabled)
                            navController?.popBackStack()
                        else
                            viewModel?.onOpenRegistrationQuestion(uiState.selectedRegistrationQuestionIndex +1)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The done icon appears exactly when pressing leaves the screen. The arrow appears
                // whenever pressing opens the next question.
                Icon(
                    modifier = Modifier,
                    imageVector = when(isNextEnabled) {
                        true -> done
                        else -> arrowForward
                    },
                    contentDescription = "",
                    tint = AppColors.contentOnColorPrimary
                )
            }
        }

        // The bottom spacer keeps the navigation pill 12 dp above the screen's lower edge.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
