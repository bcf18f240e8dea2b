/*
 * Draws the Compose widgets for the payment-details screen: a clickable payment document row and a
 * text block that can collapse and expand. PaymentDocument picks its leading icon and its subtitle
 * from the document status and the optional expiry date. It then adds a trailing chevron and an
 * inset divider. ExpandableText keeps two remembered flags: whether the text is expanded, and
 * whether the toggle is shown. The toggle flag is recomputed from each text layout, so the toggle
 * can only appear after the first layout pass. Preview shows both widgets in a device preview.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_details

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.DevicePreview
import compose.icons.chevronRight
import compose.icons.done

import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.domain.ToIcon
import ru.alrevo.new_compose_screens.document_center.domain.ToStatusText

/**
 * Default for collapsedMaxLine in ExpandableText. This is the number of lines shown before the
 * text is truncated with an ellipsis.
 */
const val DEFAULT_MINIMUM_TEXT_LINE = 3

/**
 * Shows each PaymentDocument branch in turn. An approved document with no date gets the
 * status-text subtitle. An approved document with a date gets the expiration line. A processing
 * document gets the ToIcon leading icon. Below them is an ExpandableText long enough to need the
 * toggle.
 */
@Composable
@DevicePreview
fun Preview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PaymentDocument("•••• 1234", documentStatus = DocumentTypeListResponse.DocumentStatus.APPROVED)
        PaymentDocument("•••• 1234", "Feb 12, 2024", documentStatus = DocumentTypeListResponse.DocumentStatus.APPROVED)
        PaymentDocument("Feb 12, 2023, 10:24:32 PM", documentStatus = DocumentTypeListResponse.DocumentStatus.PROCESSING)
        Spacer(Modifier.height(16.dp))
        ExpandableText(
            modifier = Modifier.padding(horizontal = 16.dp),
            textColor = AppColors.contentSecondary,
            style = AppTextStyles.body02,
            text = "Upload scans or photos of the front and back side of your credit or debit card. " +
                    "For the front side of the card, the cardholder name, the issuing bank, the expiration date and " +
                    "the first six and last 4 digits of the card number (0000 00\u0445\u0445 \u0445\u0445\u0445\u0445 0000) should all be visible. " +
                    "The remaining digits of the card number should be covered. For the back side of the card, " +
                    "the card security code (CVV or CVC) should be covered, but the cardholder's signature should be visible.",
            showMoreLessStyle = AppTextStyles.body02,
            showMoreLessColor = AppColors.contentAccent
        )
    }
}

/**
 * A full-width row whose whole area calls onClick. dateExpire is shown only for APPROVED
 * documents. For any other status it is ignored and the status text is shown instead.
 */
@Composable
fun PaymentDocument(
    title: String,
    dateExpire: String? = null,
    documentStatus: DocumentTypeListResponse.DocumentStatus,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // APPROVED gets a fixed done icon here. Every other status delegates its icon to the
            // ToIcon extension, with the same 16dp/12dp padding so titles stay aligned.
            if (documentStatus == DocumentTypeListResponse.DocumentStatus.APPROVED) {
                Icon(
                    imageVector = done,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                    tint = AppColors.contentTertiary,
                )
            } else {
                documentStatus.ToIcon(modifier = Modifier.padding(start = 16.dp, end = 12.dp))
            }
            // weight(1f) lets the text column take all width left after the two icons, which keeps
            // the chevron pinned to the end.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = title,
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.body01,
                )
                // Both conditions are required. For example, APPROVED with "Feb 12, 2024" shows
                // the formatted expiration string. APPROVED without a date, or PROCESSING with a
                // date, falls through to the status text.
                if (dateExpire != null && documentStatus == DocumentTypeListResponse.DocumentStatus.APPROVED) {
                    Text(
                        text = stringResource(R.string.document_type_expiration_date, dateExpire),
                        color = AppColors.contentTertiary,
                        style = AppTextStyles.caption,
                    )
                } else {
                    // The explicit tertiary color is passed only in the APPROVED-without-date
                    // case. Other statuses pass null and leave the color choice to ToStatusText.
                    documentStatus.ToStatusText(AppTextStyles.caption,
                        color = if (documentStatus == DocumentTypeListResponse.DocumentStatus.APPROVED) AppColors.contentTertiary else null)
                }
            }
            Icon(
                imageVector = chevronRight,
                contentDescription = "",
                modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                tint = AppColors.contentTertiary,
            )
        }
        // The modifier order matters here. The start padding is applied before background, so the
        // 1dp divider line starts 16dp in from the left edge instead of spanning the full width.
        Box(modifier = Modifier.height(1.dp)
            .fillMaxWidth()
            .padding(start = 16.dp)
            .background(AppColors.borderRegular))
    }
}

/**
 * Shows text cut to collapsedMaxLine lines with an ellipsis, plus a clickable show-more/show-less
 * label. The label appears only when the text actually needs more lines than the limit.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    textColor: Color,
    style: TextStyle = LocalTextStyle.current,

    text: String,
    collapsedMaxLine: Int = DEFAULT_MINIMUM_TEXT_LINE,
    showMoreText: String = "Show More",
    showLessText: String = "Show Less",
    showMoreLessStyle: TextStyle = LocalTextStyle.current,
    showMoreLessColor: Color
) {
    // Remembered across recompositions. It switches the Text between the collapsed line limit and
    // no limit.
    var isExpanded by remember { mutableStateOf(false) }
    // Starts false and is set from onTextLayout. Changing it there triggers a recomposition that
    // adds or removes the toggle.
    var isShowMoreLessVisible: Boolean by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // animateContentSize animates the height change when maxLines switches between the
        // collapsed and the expanded value.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            color = textColor,
            maxLines = if (isExpanded) Int.MAX_VALUE else collapsedMaxLine,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                // The toggle is needed when the collapsed text is cut off or the expanded text is longer than the collapsed limit
                isShowMoreLessVisible =
                    (textLayoutResult.lineCount == collapsedMaxLine && textLayoutResult.hasVisualOverflow) ||
                            (textLayoutResult.lineCount > collapsedMaxLine && !textLayoutResult.hasVisualOverflow)
            },
            style = style
        )
        // Worked example with the default limit of 3. Text that wraps to 7 lines lays out
        // collapsed as 3 lines with overflow, so the toggle shows. Expanded, it lays out as 7
        // lines without overflow, so the toggle stays. Text that fits in 2 lines, or in exactly 3,
        // never shows it.
        if (isShowMoreLessVisible) {
            Spacer(Modifier.height(8.dp))
            val buttonText = if (isExpanded) showLessText else showMoreText
            Text(
                text = buttonText,
                modifier = Modifier.clickable {
                    // Flipping this changes maxLines, which re-runs the layout and the visibility
                    // check above, and also swaps the label text.
                    isExpanded = !isExpanded
                },
                color = showMoreLessColor,
                style = showMoreLessStyle
            )
        }
    }
}
