/*
 * Renders a clickable profile card showing a client id, the full name and the verification state,
 * with a decorative image tucked into the lower-left corner. A Box stacks the image beneath a
 * padded Column, so the text draws over it. The header row pairs the id with
 * AccountVerificationBadge and a chevron. The lower block adds a warning line for only two
 * statuses. The card keeps no state and passes every tap to onCardClick.
 */
package ru.alrevo.mobile.presentation.profile.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.icons.ChevronRight

import ru.alrevo.mobile.R
import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

/**
 * The padding in the Card modifier is applied before the card's own border and container, so it
 * spaces the card from its neighbours rather than insetting its content.
 */
@Composable
fun AccountVerificationCard(
    clientId: String,
    firstName: String,
    lastName: String,
    verificationStatus: AccountVerificationStatus,
    onCardClick: () -> Unit
) = Card(
    onClick = onCardClick,
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 6.dp),
    colors = CardDefaults.cardColors(containerColor = AppColors.layer01),
    border = BorderStroke(1.dp, AppColors.borderRegular),
) {
    // Box children default to TopStart, so the Column is laid over the image, which places itself
    // with its own align.
    Box(Modifier) {
        // A fixed 83x78 dp size with Crop scales the drawable to cover that area and trims any
        // overflow. Declared first, it draws beneath the Column.
        Image(
            painter = painterResource(id = R.drawable.ic_profile_card_image),
            contentDescription = "Background Image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .height(78.dp)
                .width(83.dp)
                .align(Alignment.BottomStart)
                // Offset in pixels, shifting the image partly outside the card corner
                .offset { IntOffset(-12, 12) }
                .drawWithCache {
                    // The image is drawn first, then a radial gradient over its bounds. With no
                    // centre or radius given, it centres on the rect with radius half the smaller
                    // side, here 78/2 = 39 dp. Clamp keeps the transparent end colour past that
                    // radius, so the corners stay untouched.
                    onDrawWithContent {
                        drawContent()
                        drawRect(
                            brush = Brush.radialGradient(
                                colors = listOf(Color.Black.copy(alpha = 0.12f), Color.Transparent),
                                tileMode = TileMode.Clamp,
                            ),
                        )
                    }
                },
        )

        // The 16 dp padding keeps all text clear of the card border and its 1 dp stroke.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = clientId,
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.caption,
                )
                // The weighted spacer takes all leftover row width, pushing the badge and chevron
                // to the right edge whatever the id length.
                Spacer(modifier = Modifier.weight(1f))
                AccountVerificationBadge(Modifier, verificationStatus)
                Icon(
                    imageVector = ChevronRight,
                    contentDescription = "",
                    tint = AppColors.contentTertiary,
                )
            }
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                // The names are joined with a single space, so an empty first or last name leaves
                // a leading or trailing space. A long name is cut to one line with an ellipsis.
                Text(
                    text = "$firstName $lastName",
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.title02,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Only NOT_VERIFIED and GRACE_PERIOD add a tip; any other status leaves just the
                // name. GRACE_PERIOD shows the documents-expired text.
                if (verificationStatus == AccountVerificationStatus.NOT_VERIFIED
                    || verificationStatus == AccountVerificationStatus.GRACE_PERIOD) {
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = if (verificationStatus == AccountVerificationStatus.NOT_VERIFIED)
                            stringResource(R.string.account_verification_status_not_verified_tip)
                            else
                                stringResource(R.string.account_verification_status_documents_expired),
                        color = AppColors.contentWarning,
                        style = AppTextStyles.caption,
                    )
                }
            }
        }
    }
}

/**
 * One preview is rendered per params value from VerificationCardPreviewParamsProvider, with a
 * no-op click lambda.
 */
@Composable
@Preview
private fun VerificationCardPreview(@PreviewParameter(VerificationCardPreviewParamsProvider::class) params: VerificationCardPreviewParams) {
    AccountVerificationCard(params.clientId, params.firstName, params.lastName, params.verificationStatus, {})
}
