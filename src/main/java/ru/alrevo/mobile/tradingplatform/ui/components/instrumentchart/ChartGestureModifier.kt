/*
 * Switches chart gestures between a normal mode and a long-press mode. In normal mode the rollover
 * modifier is off and the other modifiers are on. A long press reverses this, reports the press
 * point and isSpecificChart to the listener, and seeds a visible cross-over view with the touch
 * point. Up, scroll and fling each restore normal mode. While the cross-over view is visible, move
 * events are forwarded to it.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.view.MotionEvent
import androidx.core.view.isVisible
import com.ixvevio.charting.modifiers.ChartModifierBase
import com.ixvevio.charting.modifiers.GestureModifierBase
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier.CrossOverModifierView

class ChartGestureModifier(
    private val rolloverModifier: ChartModifierBase,
    private val otherModifiers: List<ChartModifierBase>,
    private val isSpecificChart: Boolean = false,
    private val onLongPressListener: ((Float, Float, Boolean) -> Unit)? = null,
    private val crossOverModifier: CrossOverModifierView? = null
) : GestureModifierBase() {

    /**
     * Starts in normal mode so the modifiers are consistent before any gesture arrives.
     */
    init {
        rolloverModifier.isEnabled = false
        otherModifiers.forEach { modifierBase ->
            modifierBase.isEnabled = true
        }
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        onLongPressListener?.invoke(e.x, e.y, isSpecificChart)
        // The touch point is passed only when the cross-over view is already visible.
        crossOverModifier?.takeIf { it.isVisible }?.setLastTouchPoint(e)
        rolloverModifier.isEnabled = true

        otherModifiers.forEach { modifierBase ->
            modifierBase.isEnabled = false
        }
        //Disable other modifiers to allow MotionEvents for crossOverModifier

    }

    override fun onUp(e: MotionEvent?) {
        super.onUp(e)
        // Lifting the finger ends long-press mode whether or not a long press happened.
        rolloverModifier.isEnabled = false
        //onLongPress isn't handle, so enable other modifiers
        otherModifiers.forEach { modifierBase ->
            modifierBase.isEnabled = true
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        rolloverModifier.isEnabled = false
        //onLongPress isn't handle, so enable other modifiers
        otherModifiers.forEach { modifierBase ->
            modifierBase.isEnabled = true
        }
        // Returning true reports the scroll as handled after the modes are reset.
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        rolloverModifier.isEnabled = false
        //onLongPress isn't handle, so enable other modifiers
        otherModifiers.forEach { modifierBase ->
            modifierBase.isEnabled = true
        }
        return true
    }

    override fun onTouch(args: ModifierTouchEventArgs?) {
        super.onTouch(args)
        crossOverModifier
            //если лонг прохнул
            ?.takeIf { it.isVisible }
            //если коснулись
            ?.takeIf { args?.e?.action == MotionEvent.ACTION_MOVE }
            ?.run {
                // The action check above passed only if args and its event are non-null, so the
                // forced unwrap is reached only with an event present.
                dispatchTouchEvent(args?.e!!)
            }
    }
}
