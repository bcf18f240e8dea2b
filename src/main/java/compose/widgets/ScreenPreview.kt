package compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import compose.AppTheme

/**
 * Frame of a screen preview: the app theme with a top bar titled [toolbarTitle] above [content].
 */
@Composable
fun ScreenPreview(toolbarTitle: String = "", content: @Composable () -> Unit) {
    AppTheme {
        Column {
            RegularTopAppBar(title = toolbarTitle)
            content()
        }
    }
}
