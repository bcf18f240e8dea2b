/*
 * Forwards each moving-state flag to onMovingStateChangeListener of the given chart view.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

internal class ModifiersMovingStateListener3(private val receiver: InstrumentChartView) : (Boolean) -> Unit {
  override fun invoke(isMoving: Boolean) = receiver.onMovingStateChangeListener(isMoving)
}
