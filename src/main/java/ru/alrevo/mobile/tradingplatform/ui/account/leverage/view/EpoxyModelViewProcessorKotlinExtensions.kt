/*
 * Lets Epoxy builder code add a LeverageItemViewModel_ configured by the given initializer block.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.leverageItemView(modelInitializer: LeverageItemViewModelBuilder.() -> Unit) {
  add(
      LeverageItemViewModel_()
          .apply(modelInitializer)
  )
}
