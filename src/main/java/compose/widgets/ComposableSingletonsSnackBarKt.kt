/*
 * Holds shared composable lambdas that each draw nothing, so callers can pass them wherever
 * content is required but none should appear.
 */
package compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SnackBarKt` {
    val lambda_1: @Composable () -> Unit = {}
    /**
     * Takes the padding a container passes in and ignores it, like lambda_5.
     */
    val lambda_2: @Composable (PaddingValues) -> Unit = {}
    val lambda_3: @Composable () -> Unit = {}
    val lambda_4: @Composable () -> Unit = {}
    val lambda_5: @Composable (PaddingValues) -> Unit = {}
    val lambda_6: @Composable () -> Unit = {}
}
