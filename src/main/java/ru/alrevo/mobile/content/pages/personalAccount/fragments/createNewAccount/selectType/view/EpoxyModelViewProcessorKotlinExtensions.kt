/*
 * Kotlin DSL helpers that, inside an Epoxy model-building block, create a header or account type
 * model, configure it with the given lambda and add it to the collector.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.accountTypeListHeaderItem(modelInitializer: AccountTypeListHeaderItemModelBuilder.() -> Unit) {
        add(AccountTypeListHeaderItemModel_().apply(modelInitializer))
      }

public inline fun ModelCollector.accountTypeListItem(modelInitializer: AccountTypeListItemModelBuilder.() -> Unit) {
        add(AccountTypeListItemModel_().apply(modelInitializer))
      }
