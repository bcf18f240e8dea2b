/*
 * Stateless Compose widgets for a stocks questionnaire screen: a small caption, a snackbar,
 * full-screen loading and error states, and two row styles for questionnaire entries. Each
 * function draws only what its parameters describe and keeps no state. Clicks leave only through
 * the refresh callback, so the caller owns all data and navigation. The two error states share one
 * layout, and the refresh variant adds a button pinned to the bottom. Each row widget emits a row
 * and then a divider as separate siblings, so the divider lands under the row only inside a
 * vertical container such as a Column.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppColors
import compose.icons.chevronRight
import compose.widgets.SecondaryFillMaxButton
import ru.alrevo.accountComponent.R as AccountR
import ru.alrevo.mobile.tradingplatform.R

/**
 * Draws a 12sp caption in the tertiary content colour; with the default empty text it still emits
 * a Text node.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    text: String = ""
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = AppColors.contentTertiary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        )
    )
}

/**
 * An error message gets the negative colour and any other message the contrast layer colour, both
 * with on-colour text; the padding keeps the bar off the side and bottom edges.
 */
@Composable
fun QuestionnaireSnackBar(
    message: String,
    isError: Boolean,
) {
    Snackbar(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        containerColor = if (isError) AppColors.contentNegative else AppColors.layerContrast,
        contentColor = AppColors.contentOnColorPrimary,
    ) {
        // Long messages are cut to two lines with an ellipsis rather than making the snackbar
        // taller.
        Text(
            text = message,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
            )
        )
    }
}

/**
 * Shows a centred accent-coloured spinner that fills all the space its parent offers.
 */
@Composable
fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = AppColors.contentAccent)
    }
}

/**
 * Full-screen error state with a retry button; onRefreshClicked defaults to a no-op, so if the
 * caller passes nothing the button does nothing.
 */
@Composable
fun ErrorRefreshContent(
    errorMessage: String,
    onRefreshClicked: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 1f and 2f spacer weights split the spare height one to two, which puts the image
            // and message a third of the way down: with 300dp spare, 100dp goes above and 200dp
            // below.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_quiet_night),
                contentDescription = null,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = errorMessage,
                style = TextStyle(
                    color = AppColors.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            )
            Spacer(modifier = Modifier.weight(2f))
        }
        // The button is a second Box child aligned to the bottom centre, so it overlays the column
        // rather than taking height from it; because it is drawn later, it sits on top.
        SecondaryFillMaxButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(R.string.stocks_questionnaire_refresh),
            onClick = onRefreshClicked
        )
    }
}

/**
 * Uses the same layout as ErrorRefreshContent but has no button, so the user gets no retry action.
 */
@Composable
fun ErrorMessageContent(
    errorMessage: String,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_quiet_night),
                contentDescription = null,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = errorMessage,
                style = TextStyle(
                    color = AppColors.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            )
            Spacer(modifier = Modifier.weight(2f))
        }
    }
}

/**
 * Row for an unanswered question, with the title on the left and a chevron on the right, followed
 * by a divider.
 */
@Composable
fun EmptyQuestionnaireItem(
    modifier: Modifier,
    title: String,
    maxLines: Int,
) {
    // The weighted title takes all the width the chevron leaves, so the chevron stays at the end
    // and long titles are cut to maxLines with an ellipsis.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        //title
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = AppColors.contentSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        //chevron right icon
        Icon(
            modifier = Modifier
                .padding(start = 12.dp)
                .size(20.dp),
            imageVector = chevronRight,
            contentDescription = null,
            tint = AppColors.contentTertiary
        )
    }

    // The divider is emitted after the Row as a sibling, not inside it. It is inset 12dp from the
    // start and does not get the row's modifier, so the caller's padding or click handling does
    // not reach it.
    Divider(
        modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        thickness = 1.dp,
        color = colorResource(AccountR.color.divider)
    )
}


/**
 * Row for an answered question: an optional small question label above the chosen answer, with a
 * mark icon whose image and tint come from the caller.
 */
@Composable
fun FilledQuestionnaireItem(
    modifier: Modifier,
    clientAnswer: String,
    clientAnswerColor: Color,
    maxLines: Int,
    isQuestionLabelEnabled: Boolean,
    questionTitle: String,
    iconMark: ImageVector,
    iconTint: Color,
) {
    // Here maxLines limits only the label; the answer is always one line with an ellipsis, drawn
    // in clientAnswerColor.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f lets the text column fill the width the icon leaves, which keeps the icon at
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // question label
            if (isQuestionLabelEnabled) {
                // The label appears only when isQuestionLabelEnabled is true, and its 4dp bottom
                // padding separates it from the answer.
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    text = questionTitle,
                    style = TextStyle(
                        color = AppColors.contentSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            // client selected answer
            Text(
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = clientAnswer,
                style = TextStyle(
                    color = clientAnswerColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // mark icon
        Icon(
            modifier = Modifier.padding(start = 12.dp),
            imageVector = iconMark,
            contentDescription = null,
            tint = iconTint
        )
    }
    // Uses the same 12dp-inset divider as EmptyQuestionnaireItem, again emitted as a sibling after
    // the row.
    Divider(
        modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        thickness = 1.dp,
        color = colorResource(AccountR.color.divider)
    )
}
