/*
 * Small Compose helpers: dp/pixel conversion using the current composition's density, a modifier
 * that is chained only when a condition holds, and collection of a flow as a side effect tied to
 * the lifecycle.
 */
package extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

@Composable
fun pxToDp(px: Float): Float = with(LocalDensity.current) { px.toDp().value }

/**
 * The lambda builds on a fresh Modifier and its result is appended after this chain; a false
 * condition returns the chain unchanged.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}

@Composable
fun <T> Flow<T>.collectAsEffect(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend (T) -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on Unit, so collection starts once when this enters composition and is not restarted
    // if block or context change.
    LaunchedEffect(Unit) {
        // Collect only while the lifecycle is at least STARTED
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectAsEffect
                .onEach(block)
                .flowOn(context)
                .launchIn(this)
        }
    }
}
