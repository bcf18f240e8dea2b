/*
 * Provides the Compose widgets for the detail screen of a stocks questionnaire: a segmented
 * progress bar with a close button, the question title, one widget per answer type (radio list,
 * select list, checkbox with document links, free-text input), and a bottom bar with back and
 * forward buttons and an "n • total" counter. None of the widgets keeps its own source of truth.
 * Each one re-reads the question's clientAnswer on every recomposition and reports user actions
 * through callbacks. The caller must update the question list for a change to stay on screen. The
 * navigation widgets take the full question list and the current question id, and they expect the
 * list to be non-empty.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.AppColors
import compose.icons.ArrowOutward
import compose.icons.Cancel
import compose.icons.Error

import ru.alrevo.accountComponent.R

/**
 * Draws one 2dp progress segment per question, with equal weights, followed by a close button. A
 * segment's look depends on its question's answer state relative to the question now shown in
 * detail.
 */
@Composable
fun DetailSegmentedProgressIndicator(
    questionList: List<StockUiQuestion>,
    detailQuestion: StockUiQuestion,
    onClosedClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(
            start = 14.dp,
            end = 4.dp,
            top = 8.dp,
            bottom = 8.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Segments follow the order of questionList, so the bar mirrors the caller's ordering
        // rather than any sequence field.
        questionList.forEach { question ->
            val color = when {
                // The segments are matched by id, not by object equality. A copied question with
                // new answer data still counts as current.
                detailQuestion.id == question.id -> AppColors.contentPrimary
                question.clientAnswer == null -> Color.Transparent
                question.clientAnswer?.answerText?.isEmpty() == true -> Color.Transparent
                // Reached only for a non-empty answer, so the trailing else also covers isValid
                // being false or null.
                question.clientAnswer?.isValid == true -> AppColors.contentAccent
                else -> AppColors.contentNegative
            }
            // Progress is 0 only for a non-current question with no answer; every other segment is
            // full. A question whose answer text is empty gets progress 1 but a transparent color,
            // so only the track color shows. It looks the same as an empty segment.
            val progress = if (detailQuestion.id != question.id
                && question.clientAnswer == null
            ) 0f else 1f

            // Uses the Float-progress overload. The horizontal padding inside each weighted
            // segment leaves a 4dp gap between neighbouring segments.
            LinearProgressIndicator(
                progress = progress,
                color = color,
                trackColor = AppColors.contentQuaternary,
                modifier = Modifier
                    .weight(1f)
                    .height(2.dp)
                    .padding(horizontal = 2.dp, vertical = 0.dp)
            )
        }
        // Uses the same 48dp touch size as the bottom navigation buttons. The icon has no content
        // description.
        IconButton(
            onClick = onClosedClick,
            modifier = Modifier.size(48.dp),
        ) {
            Icon(
                Cancel,
                contentDescription = null
            )
        }
    }
}

/**
 * Centers the question's label and subtitle and skips each one when its string is empty, so a
 * question without text collapses to spacing only.
 */
@Composable
fun DetailQuestionTitle(detailQuestion: StockUiQuestion) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label is the large bold heading, at 24sp and weight 700.
            if (detailQuestion.label.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(
                        vertical = 4.dp,
                    ),
                    text = detailQuestion.label,
                    style = TextStyle(
                        color = AppColors.contentPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight(700),
                    ),
                    textAlign = TextAlign.Center
                )
            }
            if(detailQuestion.subTitle.isNotEmpty()) {
                Text(
                    text = detailQuestion.subTitle,
                    style = TextStyle(
                        color = AppColors.contentSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    ),
                    textAlign = TextAlign.Center,
                )
            }
            // The 16dp spacer is always added, even when both texts are empty, so the content
            // below keeps a fixed offset.
            Spacer(Modifier.size(16.dp))
            // The divider depends only on the label, not on the subtitle. A question with only a
            // subtitle gets no divider under it.
            if (detailQuestion.label.isNotEmpty()) {
                Divider(
                    modifier = Modifier.padding(0.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.divider),
                )
            }
        }
    }
}

/**
 * Single-choice list in which exactly one row can look selected. Clicking a row reports that
 * answer's id through onOptionSelected. The question code IS_PROFESSIONAL adds a warning for one
 * specific choice.
 */
@Composable
fun RadioBoxDetailQuestion(
    detailQuestion: StockUiQuestion,
    onOptionSelected: (answerId: Int) -> Unit,
) {
    // The spacer is emitted into the caller's layout, outside the selectable column.
    Spacer(modifier = Modifier.size(32.dp))
    // Options are shown in ascending sequence order, whatever order the list arrives in. The
    // professional check below indexes into this sorted list, not the raw one.
    val possibleAnswers = detailQuestion.possibleAnswers.sortedBy { it.sequence }
    // This remembered state is overwritten on every recomposition by the assignment that follows.
    // It only bridges the moment between a click and the caller's update.
    var selectedItem by remember {
        mutableStateOf<PossibleAnswer?>(null)
    }
    // The selection is rebuilt from clientAnswer each time. If the caller does not store the
    // clicked id, the next recomposition reverts the radio. With no answer, or an answerId
    // matching no option, find returns null and no row is selected.
    selectedItem = possibleAnswers.find { it.answerId == detailQuestion.clientAnswer?.answerId }
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each whole row is the click target, with role RadioButton for accessibility. The
        // RadioButton itself has a null onClick, so it does not handle clicks on its own.
        possibleAnswers.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (selectedItem == item),
                        onClick = {
                            selectedItem = item
                            onOptionSelected(item.answerId)
                        },
                        role = Role.RadioButton,
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = item.answerText,
                    style = TextStyle(
                        color = AppColors.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                    ),
                    modifier = Modifier.weight(1f),
                )
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = (item == selectedItem),
                    onClick = null,
                    colors = RadioButtonDefaults
                        .colors(
                            selectedColor = AppColors.contentAccent,
                            unselectedColor = AppColors.contentTertiary,
                            disabledSelectedColor = AppColors.contentTertiary,
                            disabledUnselectedColor = AppColors.contentTertiary,
                        )
                )
            }
            Divider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.divider),
            )
        }
        // The warning appears only for the IS_PROFESSIONAL question when the second option in
        // sequence order is selected. The size check keeps possibleAnswers[1] from throwing on a
        // one-option list. For example, with sequences 1 and 2, choosing the sequence-2 option
        // shows the warning.
        if (QuestionCodeWithCustomLogic.IS_PROFESSIONAL.code == detailQuestion.questionCode
            && possibleAnswers.size > 1 && possibleAnswers[1] == selectedItem
        ) {
            // This string comes from the app module's R, while the divider colors come from the
            // account component's R.
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 4.dp,
                ),
                text = stringResource(
                    id = ru.alrevo.mobile.tradingplatform.R.string.stocks_questionnaire_not_accept_professional_subscribers
                ),
                style = TextStyle(
                    color = AppColors.contentNegative,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                ),
            )
        }
        // The tooltip is shown only when its text is non-empty and sits inside the selectable
        // column, under the options.
        if (detailQuestion.tooltip.isNotEmpty()) {
            Tooltip(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 4.dp,
                ),
                text = detailQuestion.tooltip
            )
        }
    }
}

/**
 * Same single-choice behaviour as RadioBoxDetailQuestion: options sorted by sequence, selection
 * derived from clientAnswer on each recomposition, and a click reporting the answer id. It has no
 * question-code-specific warning.
 */
@Composable
fun SelectBoxDetailQuestion(
    detailQuestion: StockUiQuestion,
    onOptionSelected: (answerId: Int) -> Unit,
) {
    Spacer(modifier = Modifier.size(32.dp))
    val possibleAnswers = detailQuestion.possibleAnswers.sortedBy { it.sequence }
    var selectedItem by remember {
        mutableStateOf<PossibleAnswer?>(null)
    }
    // Resetting from clientAnswer means the shown choice follows the caller's state; a click that
    // is not stored is undone on the next recomposition.
    selectedItem = possibleAnswers.find { it.answerId == detailQuestion.clientAnswer?.answerId }
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        possibleAnswers.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (selectedItem == item),
                        onClick = {
                            selectedItem = item
                            onOptionSelected(item.answerId)
                        },
                        role = Role.RadioButton,
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = item.answerText,
                    style = TextStyle(
                        color = AppColors.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                    ),
                    modifier = Modifier.weight(1f),
                )
                RadioButton(
                    modifier = Modifier.padding(start = 8.dp),
                    selected = (item == selectedItem),
                    onClick = null,
                    colors = RadioButtonDefaults
                        .colors(
                            selectedColor = AppColors.contentAccent,
                            unselectedColor = AppColors.contentTertiary,
                            disabledSelectedColor = AppColors.contentTertiary,
                            disabledUnselectedColor = AppColors.contentTertiary,
                        )
                )
            }
            // A divider follows every option, including the last one, indented 16dp to line up
            // with the row text.
            Divider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.divider),
            )
        }
    }
    // This tooltip is placed after the column, so it lands in the caller's layout rather than in
    // the selectable group.
    if (detailQuestion.tooltip.isNotEmpty()) {
        Tooltip(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 4.dp,
            ),
            text = detailQuestion.tooltip
        )
    }
}

/**
 * A single checkbox whose label is the first possible answer's text, rendered from HTML to plain
 * text. The question's document links are listed beneath it as tappable rows.
 */
@Composable
fun CheckBoxDetailQuestion(
    detailQuestion: StockUiQuestion,
    onLinkClicked: (URL: String) -> Unit,
    onAnswerChecked: (answerId: Int, clientChecked: Boolean) -> Unit,
) {
    // Like the radio widgets, this state is recomputed from clientAnswer on each recomposition.
    // The checked look lasts only if the caller records the change.
    val checkedState = remember { mutableStateOf(false) }
    // Checked means the stored answerId is positive. A null answer, a null id, or an id of 0 or
    // below all render unchecked. For example, answerId 7 gives checked and 0 gives unchecked.
    checkedState.value = detailQuestion.clientAnswer?.answerId?.let {
        it > 0
    } ?: false

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A toggle reports the first possible answer's id, or -1 when there are no possible
        // answers, together with the new checked value. The caller tells check from uncheck by the
        // boolean, not by the id.
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onAnswerChecked(
                    detailQuestion.possibleAnswers.firstOrNull()?.answerId
                        ?: -1,
                    checkedState.value
                )
            },
            modifier = Modifier,
            colors = CheckboxDefaults.colors(
                checkedColor = AppColors.contentAccent,
                uncheckedColor = AppColors.contentTertiary,
                checkmarkColor = AppColors.background,
            )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Html.fromHtml with FROM_HTML_MODE_LEGACY is turned into a String, so markup is
            // stripped to plain text and any spans or links inside the HTML are lost. A missing
            // first answer yields an empty label.
            Text(
                modifier = Modifier.padding(
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
                text = Html.fromHtml(
                    detailQuestion.possibleAnswers.firstOrNull()?.answerText
                        ?: "",
                    Html.FROM_HTML_MODE_LEGACY,
                ).toString(),
                style = TextStyle(
                    color = AppColors.contentPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                ),
            )

            // Each link row has a divider above it, and the whole row opens the link through
            // onLinkClicked with the item's raw link string.
            if (detailQuestion.links.isNotEmpty()) {
                detailQuestion.links.forEach { docItem ->
                    Divider(
                        modifier = Modifier.padding(0.dp),
                        thickness = 1.dp,
                        color = AppColors.divider,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onLinkClicked(docItem.link)
                            }
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = docItem.title,
                            style = TextStyle(
                                color = AppColors.contentAccent,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                            )
                        )
                        Icon(
                            imageVector = ArrowOutward,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            contentDescription = null,
                            tint = AppColors.contentAccent,
                        )
                    }
                }

                // This tooltip is nested inside the links check, so it shows only when the
                // question has at least one link and a non-empty tooltip.
                if (detailQuestion.tooltip.isNotEmpty()) {
                    Tooltip(
                        modifier = Modifier.padding(
                            end = 16.dp,
                        ),
                        text = detailQuestion.tooltip,
                    )
                }
            }
        }
    }
}

/**
 * Binds a free-text question to TextInputErrorPlaceHolder. The shown value is taken from
 * clientAnswer, and every edit is sent back through onValueChange.
 */
@Composable
fun InputFieldDetailQuestion(
    detailQuestion: StockUiQuestion,
    onValueChange: (String) -> Unit = {},
) {
    // The FocusRequester is remembered so the same instance survives recompositions while it is
    // attached to the field modifier.
    val regexDefault = remember { FocusRequester() }
    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .focusRequester(regexDefault)
        .padding(
            horizontal = 16.dp,
            vertical = 26.dp,
        )

    // The field is controlled. If the caller does not write the new text into clientAnswer, typing
    // will not show up.
    TextInputErrorPlaceHolder(
        modifier = modifier,
        value = detailQuestion.clientAnswer?.answerText ?: "",
        onValueChange = onValueChange,
        placeholder = detailQuestion.title,
        isError = detailQuestion.clientAnswer?.isValid == false,
        supportingErrorText = detailQuestion.regexErrorMessage,
        tooltipText = detailQuestion.tooltip,
        cancelTrailingIcon = Cancel,
        errorTrailingIcon = Error,
        onRemoveTrailingIconClick = {
            onValueChange("")
        },
    )
}

/**
 * Text field with a trailing icon and supporting text that both depend on error state. Note that
 * isError defaults to true when the caller omits it.
 */
@Composable
fun TextInputErrorPlaceHolder(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    placeholder: String = "",
    isError: Boolean = true,
    supportingErrorText: String = "",
    tooltipText: String = "",
    minLines: Int = 1,
    cancelTrailingIcon: ImageVector,
    errorTrailingIcon: ImageVector,
    onRemoveTrailingIconClick: () -> Unit = {},
) {
    TextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        readOnly = false,
        placeholder = { Text(placeholder) },
        trailingIcon = {
            if (isError) {
                Icon(
                    errorTrailingIcon,
                    contentDescription = null,
                    tint = AppColors.contentNegative
                )
            } else if (value.isNotEmpty()) {
                IconButton(
                    onClick = { onRemoveTrailingIconClick() },
                ) {
                    Icon(
                        cancelTrailingIcon,
                        contentDescription = null
                    )
                }
            }
        },
        supportingText = {
            Column {
                if (isError && supportingErrorText.isNotEmpty()) {
                    Text(supportingErrorText)
                }
                if (tooltipText.isNotEmpty()) {
                    Tooltip(text = tooltipText)
                }
            }
        },
        isError = isError,
        minLines = minLines,
        colors = textFieldDetailQuestionnaireColors(),
    )
}

/**
 * Pill-shaped bottom bar with a back button, an "index • total" counter and a forward button. Its
 * enabled state and icons are derived from where currentQuestionId sits in questionList. The list
 * must be non-empty, because first() and the last-index lookup throw on an empty list.
 */
@Composable
fun DetailBottomNavigation(
    currentQuestionId: Int,
    questionList: List<StockUiQuestion>,
    onGoForwardClick: () -> Unit,
    onGoBackClick: () -> Unit,
) {
    // The gradient's two stops are the same color, so it paints a solid background behind the
    // circle-shaped Surface.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 0.dp,
                bottom = 12.dp,
            )
            .height(64.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppColors.background,
                        AppColors.background,
                    )
                )
            ),
        shape = CircleShape,
        border = BorderStroke(
            width = 1.dp,
            color = AppColors.borderRegular,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The side boxes have weight 1 and the counter has weight 2, so the counter takes half
            // the width and stays centered between the buttons.
            Box(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Back is disabled only on the first question, compared by id. The back icon's
                // color follows the same condition.
                IconButton(
                    onClick = onGoBackClick,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(48.dp)
                        .background(AppColors.layerTranslucent),
                    enabled = questionList.first().id != currentQuestionId,
                ) {
                    detailBottomNavigationBackContent(questionList, currentQuestionId)
                }
            }

            Row(
                modifier = Modifier
                    .weight(2F)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the 1-based position of the current question. For example, a question at
                // index 2 of 5 reads "3 • 5". If the id is not in the list, indexOfFirst returns
                // -1 and the counter reads 0.
                Text(
                    text = (questionList.indexOfFirst {
                        it.id == currentQuestionId
                    } + 1).toString(),
                    style = TextStyle(
                        color = AppColors.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                    ),
                )
                Text(
                    text = "\u2022",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = TextStyle(
                        color = AppColors.contentTertiary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                    ),
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = questionList.size.toString(),
                    style = TextStyle(
                        color = AppColors.contentTertiary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                    ),
                )
            }

            Box(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Forward has no enabled flag, so it stays clickable on the last question. Only
                // its icon changes there.
                IconButton(
                    onClick = onGoForwardClick,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(48.dp)
                        .background(AppColors.contentAccent),
                ) {
                    detailBottomNavigationForwardContent(questionList, currentQuestionId)
                }
            }
        }
    }
}

/**
 * Provides the colors for the questionnaire text field. The container color is the same in every
 * state, so only the outline, text, icon and supporting-text colors signal focus and error. The
 * unfocused outline equals the container color, so it shows only when focused (accent) or in error
 * (negative).
 */
@Composable
fun textFieldDetailQuestionnaireColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = AppColors.contentPrimary,
    unfocusedTextColor = AppColors.contentPrimary,
    errorTextColor = AppColors.contentPrimary,

    focusedContainerColor = AppColors.layer01,
    unfocusedContainerColor = AppColors.layer01,
    disabledContainerColor = AppColors.layer01,
    errorContainerColor = AppColors.layer01,

    cursorColor = AppColors.contentAccent,
    selectionColors = TextSelectionColors(
        handleColor = AppColors.contentAccent,
        backgroundColor = AppColors.contentAccent,
    ),
    focusedBorderColor = AppColors.contentAccent,
    unfocusedBorderColor = AppColors.layer01,

    errorBorderColor = AppColors.contentNegative,

    focusedTrailingIconColor = AppColors.contentTertiary,
    unfocusedTrailingIconColor = AppColors.contentTertiary,

    errorTrailingIconColor = AppColors.contentNegative,
    focusedLabelColor = AppColors.contentAccent,
    unfocusedLabelColor = AppColors.contentAccent,

    errorLabelColor = AppColors.contentQuaternary,
    focusedPlaceholderColor = AppColors.contentQuaternary,
    unfocusedPlaceholderColor = AppColors.contentQuaternary,
    disabledPlaceholderColor = AppColors.contentQuaternary,

    focusedSupportingTextColor = AppColors.contentTertiary,
    unfocusedSupportingTextColor = AppColors.contentTertiary,

    errorSupportingTextColor = AppColors.contentNegative,
)

/**
 * Returns a forward arrow for every question except the last one. On the last question it shows
 * the Add icon rotated 45 degrees, which turns the plus into a cross, tinted with the background
 * color so it stands out on the accent button.
 */
@Composable
private fun detailBottomNavigationForwardContent(
    questionList: List<StockUiQuestion>,
    currentQuestionId: Int
) {
    // Index of the last element: a list of 5 gives index 4. An empty list makes this -1, and the
    // lookup below then throws.
    val size = questionList.size - 1
    // The last question is identified by id, so a duplicate id elsewhere in the list would also
    // trigger the last-question look.
    val lastQuestionId = questionList[size].id
    Icon(
        modifier = Modifier.rotate(
            if (lastQuestionId != currentQuestionId) 0F else 45F
        ),
        imageVector = if (lastQuestionId != currentQuestionId) {
            Icons.Filled.ArrowForward
        } else {
            Icons.Filled.Add
        },
        contentDescription = null,
        tint = if (lastQuestionId != currentQuestionId) {
            AppColors.contentPrimary
        } else {
            AppColors.background
        }
    )
}

/**
 * Reuses the forward arrow turned 180 degrees to point back. The tint switches to tertiary on the
 * first question, matching the disabled state of the back button.
 */
@Composable
private fun detailBottomNavigationBackContent(
    questionList: List<StockUiQuestion>,
    currentQuestionId: Int
) {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = null,
        tint = if (questionList.first().id != currentQuestionId) {
            AppColors.contentPrimary
        } else {
            AppColors.contentTertiary
        },
        modifier = Modifier.rotate(180F)
    )
}
