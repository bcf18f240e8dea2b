/*
 * Builds a Material 3 top app bar for screens with back navigation. The title slot stacks an
 * optional title above an optional smaller subtitle. The navigation slot always shows a back-arrow
 * button that calls the caller's callback. Colors and the title style come from the shared
 * AppColors and AppTextStyles.
 */
package compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import compose.AppColors
import compose.AppTextStyles

/**
 * The opt-in is required because this Material 3 TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegularTopAppBar(modifier: Modifier = Modifier,
                     title: String? = "",
                     subtitle: String? = "",
                     onBackClick: () -> Unit = {}
) {
    TopAppBar(
        title = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A null or empty title leaves out its Text entirely, so with the defaults the
                // column is empty.
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        color = AppColors.contentPrimary,
                        fontWeight = FontWeight.Normal,
                        style = AppTextStyles.screenTitle
                    )
                }
                if (!subtitle.isNullOrEmpty()) {
                    // The subtitle uses a fixed 12sp style rather than a shared text style.
                    Text(text = subtitle, color = AppColors.contentSecondary, style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal))
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // The auto-mirrored arrow flips to point right in right-to-left layouts.
                Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
    )
}
