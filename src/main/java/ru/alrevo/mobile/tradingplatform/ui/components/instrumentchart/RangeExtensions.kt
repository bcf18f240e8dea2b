package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange

/**
 * Returns a new DoubleRange covering both ranges, for example [1,5] expanded with [3,8] gives
 * [1,8].
 */
fun IRange<Double>.expand(newRange: IRange<Double>): IRange<Double> {
  val min = kotlin.math.min(this.min, newRange.min)
  val max = kotlin.math.max(this.max, newRange.max)
  return DoubleRange(min, max)
}
