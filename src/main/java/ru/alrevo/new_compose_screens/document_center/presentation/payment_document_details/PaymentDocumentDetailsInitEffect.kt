/*
 * Starts the first load of the document; keying LaunchedEffect on Unit runs it once per entry into
 * composition, even if typeAlias or id later change.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun PaymentDocumentDetailsInitEffect(
    viewModel: PaymentDocumentDetailsViewModel,
    typeAlias: String,
    id: Long
) {
    LaunchedEffect(Unit) {
        viewModel.onInit(typeAlias, id)
    }
}
