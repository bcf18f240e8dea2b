/*
 * Draws the top bar of the payment document details screen: a fixed document center title, a back
 * arrow that pops the navigation back stack, and a background of AppColors.background. The
 * file-level opt-in is needed because TopAppBar is an experimental Material 3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import compose.AppColors

@Composable
fun PaymentDocumentDetailsTopBar(
    navController: NavHostController
) {
    TopAppBar(
        title = { Text(stringResource(ru.alrevo.accountComponent.R.string.document_center_screen_title)) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                // The auto-mirrored arrow flips in right-to-left layouts, and the content
                // description labels the button for screen readers.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(ru.alrevo.accountComponent.R.string.back_arrow_button_description)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
    )
}
