/*
 * Locks the host activity to portrait while a Compose DisposableEffect is active, and releases the
 * lock when the effect leaves composition.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import android.content.pm.ActivityInfo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class OrientationLockEffect(
    private val fragment: InstrumentListFragment,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        // Applied when the effect enters composition; requireActivity throws if the fragment is
        // not attached.
        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return object : DisposableEffectResult {
            override fun dispose() {
                // Sets unspecified instead of restoring an earlier value, which leaves orientation
                // to the system.
                fragment.requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
}
