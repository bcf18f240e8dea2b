/*
 * Kotlin DSL entry that builds an AccountItemViewModel_ and adds it to the collector.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.accountItemView(modelInitializer: AccountItemViewModelBuilder.() -> Unit) {
    add(
        AccountItemViewModel_()
            .apply(modelInitializer)
    )
}
