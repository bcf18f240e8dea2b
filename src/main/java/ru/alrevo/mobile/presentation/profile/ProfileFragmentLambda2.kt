/*
 * Composable that draws a snackbar's data with the app's own AppSnackBar widget.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import compose.widgets.AppSnackBar

@Composable
fun ProfileFragmentLambda2(data: SnackbarData) {
    AppSnackBar(data)
}
