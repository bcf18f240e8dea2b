/*
 * Renders the rows of a document details screen, each a small caption above a value, with an
 * optional trailing icon and a divider beneath. DocumentDetailsItem takes plain strings and shows
 * a warning icon only when asked. DocumentDetailsItemStatus gets its caption from a string
 * resource and its value text and icon from the status, through the ToStatusText and ToIcon
 * extensions. Both rows use the same padding and divider layout, so a layout change must be made
 * in both.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.document_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.DevicePreview
import compose.icons.warning

import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.domain.ToIcon
import ru.alrevo.new_compose_screens.document_center.domain.ToStatusText

@DevicePreview
@Composable
fun Preview() {
    Column {
        DocumentDetailsItem("Uploaded at", "2 Feb 2013, 12:45:32 PM")
        DocumentDetailsItem("Expiration date", "2 Feb 2023", true)
        // One status row is drawn for each DocumentStatus entry, so a newly added status shows up
        // in the preview without editing it.
        DocumentTypeListResponse.DocumentStatus.values().forEach {
            DocumentDetailsItemStatus(documentStatus = it)
        }
    }
}

@Composable
fun DocumentDetailsItem(title: String, value: String, isWarning: Boolean = false) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the icon leaves free, which keeps the
            // icon pinned to the end edge.
            Column(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(text = title, color = AppColors.contentSecondary, style = AppTextStyles.caption)
                Text(text = value, color = AppColors.contentPrimary, style = AppTextStyles.body01)
            }
            // With isWarning false no icon is placed, and the text column spans the whole row.
            if (isWarning) {
                Icon(
                    imageVector = warning,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp),
                    tint = AppColors.contentWarning
                )
            }
        }
        // The 16.dp start inset lines the divider up with the text's horizontal padding; the
        // divider runs to the end edge.
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 1.dp,
            color = AppColors.borderRegular
        )
    }
}

@Composable
fun DocumentDetailsItemStatus(documentStatus: DocumentTypeListResponse.DocumentStatus) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(text = stringResource(R.string.document_info_status), color = AppColors.contentSecondary, style = AppTextStyles.caption)
                documentStatus.ToStatusText(style = AppTextStyles.body01)
            }
            // ToIcon is called for every status and decides what, if anything, is drawn.
            documentStatus.ToIcon(Modifier.padding(end = 16.dp))
        }
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 1.dp,
            color = AppColors.borderRegular
        )
    }
}
