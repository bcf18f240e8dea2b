/*
 * Kotlin DSL entry points for adding the tradingAccount item models to an Epoxy ModelCollector.
 * Each function creates a fresh model and runs the caller's initializer on it through the model's
 * builder interface. The model is added only after the initializer returns, so every prop set in
 * the block is in place when the collector receives it.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.accountActionItemView(
    modelInitializer: AccountActionItemViewModelBuilder.() -> Unit
) {
    add(AccountActionItemViewModel_().apply(modelInitializer))
}
fun ModelCollector.buttonsItemView(
    modelInitializer: ButtonsItemViewModelBuilder.() -> Unit
) {
    add(ButtonsItemViewModel_().apply(modelInitializer))
}
fun ModelCollector.cfdTradingItemView(
    modelInitializer: CfdTradingItemViewModelBuilder.() -> Unit
) {
    add(CfdTradingItemViewModel_().apply(modelInitializer))
}
fun ModelCollector.fundButtonsItemView(
    modelInitializer: FundButtonsItemViewModelBuilder.() -> Unit
) {
    add(FundButtonsItemViewModel_().apply(modelInitializer))
}
fun ModelCollector.fundsItemView(
    modelInitializer: FundsItemViewModelBuilder.() -> Unit
) {
    add(FundsItemViewModel_().apply(modelInitializer))
}
fun ModelCollector.leverageItemView(
    modelInitializer: LeverageItemViewModelBuilder.() -> Unit
) {
    add(LeverageItemViewModel_().apply(modelInitializer))
}
fun ModelCollector.newAccountItemView(
    modelInitializer: NewAccountItemViewModelBuilder.() -> Unit
) {
    add(NewAccountItemViewModel_().apply(modelInitializer))
}
