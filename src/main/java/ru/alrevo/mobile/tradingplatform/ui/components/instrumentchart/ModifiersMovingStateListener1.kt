/*
 * A function object that passes each moving-state flag to the chart view's
 * onMovingStateChangeListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

internal class ModifiersMovingStateListener1(private val receiver: InstrumentChartView) : (Boolean) -> Unit {
  override fun invoke(isMoving: Boolean) = receiver.onMovingStateChangeListener(isMoving)
}
