/*
 * Helpers that let a controller's buildModels declare account-list rows as builder blocks: each
 * creates its generated Epoxy model, configures it, then adds it.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.accountHeaderItemView(modelInitializer: AccountHeaderItemViewModelBuilder.() -> Unit) {
    // apply runs the caller's lambda first, so the model already has its id and props when add
    // receives it.
    add(AccountHeaderItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.labelTypeItemView(modelInitializer: LabelTypeItemViewModelBuilder.() -> Unit) {
    add(LabelTypeItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.accountItemView(modelInitializer: AccountItemViewModelBuilder.() -> Unit) {
    add(AccountItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.emptyAccountsItemView(modelInitializer: EmptyAccountsItemViewModelBuilder.() -> Unit) {
    add(EmptyAccountsItemViewModel_().apply(modelInitializer))
}
