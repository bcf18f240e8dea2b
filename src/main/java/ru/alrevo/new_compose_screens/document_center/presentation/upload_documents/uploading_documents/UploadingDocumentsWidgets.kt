/*
 * Previews, in a device frame, two confirmation bottom sheets of the document center stacked in
 * one column: a delete confirmation with the Delete icon and a quit confirmation with the Help
 * icon. Each sheet receives only its icon, texts from string resources and two button labels, with
 * no button actions passed, so the preview shows the layout alone.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.DevicePreview
import compose.icons.Delete
import compose.icons.Help
import compose.widgets.CommonBottomSheetDialogContent
import ru.alrevo.accountComponent.R

@DevicePreview
@Composable
fun Preview() {
    // The bare Modifier sets no size, so the column wraps its content and the sheets stack top to
    // bottom at their natural height.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        CommonBottomSheetDialogContent(
            topIcon = Delete,
            title = stringResource(id = R.string.document_center_delete_dialog_header),
            subtitle = stringResource(id = R.string.document_center_delete_dialog_description),
            topButtonText = stringResource(id = R.string.document_center_delete_dialog_confirm),
            bottomButtonText = stringResource(id = R.string.document_center_quit_dialog_cancel),
        )

        // Same parameters as the sheet above, but with the quit texts and the Help icon; it is
        // drawn below the delete sheet.
        CommonBottomSheetDialogContent(
            topIcon = Help,
            title = stringResource(id = R.string.document_center_quit_dialog_header),
            subtitle = stringResource(id = R.string.document_center_quit_dialog_description),
            topButtonText = stringResource(id = R.string.document_center_quit_dialog_confirm),
            bottomButtonText = stringResource(id = R.string.document_center_quit_dialog_cancel),
        )
    }
}
