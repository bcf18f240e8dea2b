/*
 * Compose widgets for the document center's main screen. ProfileVerificationDocument draws a
 * verification card whose background, tints, icons and caption depend on whether the card is
 * active and on its nullable DocumentStatus. OtherDocument draws a plain tappable list row with a
 * divider. The preview functions render every status case plus the null and inactive cases.
 * Neither widget keeps state: the caller passes in all data and the click handler.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.DevicePreview
import compose.icons.AssignmentInd
import compose.icons.ChevronRight
import compose.icons.Home
import compose.icons.InsertDriveFile

import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.domain.ToIcon
import ru.alrevo.new_compose_screens.document_center.domain.ToStatusText

/**
 * Preview of the identity card: one active card per DocumentStatus entry, then an active card with
 * no status, then an inactive one, so it draws entries.size + 2 cards.
 */
@DevicePreview
@Composable
fun IDStatesPreview() {
    Column {
        for (state in DocumentTypeListResponse.DocumentStatus.entries) {
            Spacer(Modifier.height(8.dp))
            ProfileVerificationDocument(
                isActive = true,
                title = "Identity Document",
                subtitle = "Passport, national ID card of Driving License",
                typeAlias = "identity_document",
                documentStatus = state
            )
        }
        Spacer(Modifier.height(8.dp))
        ProfileVerificationDocument(
            isActive = true,
            title = "Identity Document",
            subtitle = "Passport, national ID card of Driving License",
            typeAlias = "identity_document",
            documentStatus = null
        )
        Spacer(Modifier.height(8.dp))
        ProfileVerificationDocument(
            isActive = false,
            title = "Identity Document",
            subtitle = "Passport, national ID card of Driving License",
            typeAlias = "identity_document",
            documentStatus = null
        )
    }
}

/**
 * Matches the identity preview, but the alias "proof_of_residence" does not contain "identity", so
 * every card here gets the Home icon.
 */
@DevicePreview
@Composable
fun PORStatesPreview() {
    Column {
        for (state in DocumentTypeListResponse.DocumentStatus.entries) {
            Spacer(Modifier.height(8.dp))
            ProfileVerificationDocument(
                isActive = true,
                title = "Proof of Residence",
                subtitle = "Bank Statement, utility bill (electricity, water, phone, internet, TV) tenancy contract or residence certificate",
                typeAlias = "proof_of_residence",
                documentStatus = state
            )
        }
        Spacer(Modifier.height(8.dp))
        ProfileVerificationDocument(
            isActive = true,
            title = "Proof of Residence",
            subtitle = "Bank Statement, utility bill (electricity, water, phone, internet, TV) tenancy contract or residence certificate",
            typeAlias = "proof_of_residence",
            documentStatus = null
        )
        Spacer(Modifier.height(8.dp))
        ProfileVerificationDocument(
            isActive = false,
            title = "Proof of Residence",
            subtitle = "Bank Statement, utility bill (electricity, water, phone, internet, TV) tenancy contract or residence certificate",
            typeAlias = "proof_of_residence",
            documentStatus = null
        )
    }
}

/**
 * Builds one card from the arguments alone. For the background, an inactive card always uses
 * AppColors.background whatever its status. An active card uses layerNegative only for REJECTED or
 * EXPIRED, and layer01 for every other status and for null. Clicks are handled only while isActive
 * is true.
 */
@Composable
fun ProfileVerificationDocument(
    isActive: Boolean,
    title: String,
    subtitle: String,
    typeAlias: String,
    documentStatus: DocumentTypeListResponse.DocumentStatus?,
    onClick: () -> Unit = { },
) {
    // Modifier order matters here. The 8dp horizontal padding comes first, so it sits outside the
    // card as a margin. The clip comes before background, border and clickable, so the click
    // ripple stays inside the rounded 12dp shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                // Rejected and expired documents are highlighted
                if (isActive) {
                    if (documentStatus == DocumentTypeListResponse.DocumentStatus.REJECTED
                        || documentStatus == DocumentTypeListResponse.DocumentStatus.EXPIRED
                    ) AppColors.layerNegative
                    else AppColors.layer01
                } else AppColors.background,
                shape = RoundedCornerShape(12.dp)
            )
            .border(1.dp, AppColors.borderRegular, RoundedCornerShape(12.dp))
            .clickable(isActive) {
                // Reached only for active cards, because clickable is given isActive as its
                // enabled flag.
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The type icon is picked by a case-insensitive substring test. For example,
                // "identity_document" gives AssignmentInd, while "proof_of_residence" or any other
                // alias without "identity" gives Home. The icon is pinned to the start, opposite
                // the status icon.
                Icon(
                    imageVector =
                        if (typeAlias.contains("identity", true)) AssignmentInd
                        else Home,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterStart),
                    tint = if (isActive) AppColors.contentTertiary else AppColors.contentQuaternary
                )
                // The status icon shares the Box with the type icon and is pinned to the opposite
                // edge. It is drawn even when the status is null.
                documentStatus.ToIcon(
                    modifier = Modifier.align(
                        Alignment.CenterEnd
                    ),
                    isActive = isActive
                )
            }
            // The 12dp gap separates the icon row from the title.
            Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                color = if (isActive) AppColors.contentPrimary else AppColors.contentQuaternary,
                style = AppTextStyles.body01
            )
            // The status text replaces the subtitle only when the card is active and has a status.
            // An inactive card with a REJECTED status still shows its subtitle, though its
            // background and status icon still change.
            if (isActive && documentStatus != null) {
                documentStatus.ToStatusText(
                    style = AppTextStyles.caption
                )
            } else {
                // The subtitle always uses the quaternary colour, so it looks the same on active
                // and inactive cards.
                Text(
                    text = subtitle,
                    color = AppColors.contentQuaternary,
                    style = AppTextStyles.caption
                )
            }
        }
    }
}

@DevicePreview
@Composable
fun OtherDocumentsPreview() {
    Column {
        // The first three rows rely on the default subtitle.
        OtherDocument(title = "Client registration form")
        OtherDocument(title = "Bank statement")
        OtherDocument(title = "Confirmation of electronic fund transfer")
        OtherDocument(title = "Other", subtitle = "As requested by Northwind")
    }
}

/**
 * Renders a full-width tappable row: a file icon, the title, a trailing chevron, and a thin
 * divider underneath. The whole Column, divider included, is the click target, and it is always
 * enabled.
 */
@Composable
fun OtherDocument(
    title: String,
    subtitle: String = "",
    onClick: () -> Unit = { },
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = InsertDriveFile,
                contentDescription = "",
                modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                tint = AppColors.contentTertiary
            )
            // weight(1f) gives the title all the width the two icons leave over. This keeps the
            // chevron pinned to the end, and a long title wraps instead of pushing the chevron off
            // the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.body01
                )
            }
            Icon(
                imageVector = ChevronRight,
                contentDescription = "",
                modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                tint = AppColors.contentTertiary
            )
        }
        // Divider line. The start padding is applied before background, so the colour fills only
        // the area after the padding, leaving a 16dp blank inset at the start.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(AppColors.borderRegular)
        )
    }
}
