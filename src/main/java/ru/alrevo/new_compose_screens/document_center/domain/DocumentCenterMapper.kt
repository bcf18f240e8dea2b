/*
 * Maps a document status to the icon, tint and label that the document center screens draw, and
 * sorts files into types by extension. ToIcon accepts a null status and shows the accent Add icon
 * for it; when inactive it greys out every icon. ToStatusText needs a non-null status and lets a
 * color passed by the caller replace the status color. isDocumentFile and getFileTypeFromFileName
 * let callers tell document files from images.
 */
package ru.alrevo.new_compose_screens.document_center.domain

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import compose.AppColors
import compose.icons.Add
import compose.icons.Done
import compose.icons.Email
import compose.icons.Warning
import compose.icons.WatchLater

import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse.DocumentStatus
import ru.alrevo.documents.SupportedDocumentType

/**
 * A null status, or any status not listed below, gives Add tinted contentAccent.
 */
@Composable
fun DocumentStatus?.ToIcon(
    modifier: Modifier = Modifier,
    isActive: Boolean = true
) {
    val icon = when (this) {
        DocumentStatus.APPROVED -> Done
        DocumentStatus.PROCESSING -> WatchLater
        DocumentStatus.REJECTED,
        DocumentStatus.EXPIRED -> Warning
        DocumentStatus.ADDITIONAL_INFO_REQUIRED -> Email
        else -> Add
    }

    // With isActive false every status uses contentQuaternary, while the icon still follows the
    // status.
    val color = if (isActive) when (this) {
        DocumentStatus.APPROVED -> AppColors.contentPositive
        DocumentStatus.PROCESSING -> AppColors.contentWaiting
        DocumentStatus.REJECTED,
        DocumentStatus.EXPIRED -> AppColors.contentNegative
        DocumentStatus.ADDITIONAL_INFO_REQUIRED -> AppColors.contentWarning
        else -> AppColors.contentAccent
    } else AppColors.contentQuaternary

    // The empty contentDescription gives accessibility services no label to read for the icon.
    Icon(
        modifier = modifier,
        imageVector = icon,
        contentDescription = "",
        tint = color
    )
}

@Composable
fun DocumentStatus.ToStatusText(
    style: TextStyle,
    color : Color? = null
) {
    // This when is an expression with no else branch, so it must cover every DocumentStatus value;
    // a new value fails to compile here and in the color mapping below until both handle it.
    val stringRes = when (this) {
        DocumentStatus.APPROVED -> R.string.document_center_status_approved
        DocumentStatus.PROCESSING -> R.string.document_center_status_progress
        DocumentStatus.REJECTED -> R.string.document_center_status_rejected
        DocumentStatus.EXPIRED -> R.string.document_center_status_expired
        DocumentStatus.ADDITIONAL_INFO_REQUIRED -> R.string.document_type_additional_info_required
    }
    // A non-null color argument wins; otherwise the colors match ToIcon's active tints.
    val colorValue = color ?: when (this) {
        DocumentStatus.APPROVED -> AppColors.contentPositive
        DocumentStatus.PROCESSING -> AppColors.contentWaiting
        DocumentStatus.REJECTED,
        DocumentStatus.EXPIRED -> AppColors.contentNegative
        DocumentStatus.ADDITIONAL_INFO_REQUIRED -> AppColors.contentWarning
    }
    Text(
        text = stringResource(stringRes),
        color = colorValue,
        style = style
    )
}

/**
 * DOC, DOCX and PDF count as documents; every other type, including IMG_JPG, gives false.
 */
fun isDocumentFile(supportedDocumentType: SupportedDocumentType): Boolean =
    supportedDocumentType == SupportedDocumentType.DOC ||
            supportedDocumentType == SupportedDocumentType.DOCX ||
            supportedDocumentType == SupportedDocumentType.PDF

/**
 * Matches the text after the last dot, ignoring case: "a.tar.pdf" and "scan.PDF" give PDF, while
 * a name with no dot falls back to IMG_JPG.
 */
fun getFileTypeFromFileName(name: String) = when (name.split(".").last().lowercase()) {
    "doc" -> SupportedDocumentType.DOC
    "docx" -> SupportedDocumentType.DOCX
    "pdf" -> SupportedDocumentType.PDF
    else -> SupportedDocumentType.IMG_JPG
}
