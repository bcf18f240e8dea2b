/*
 * Kotlin DSL builders, one per row view. Each creates that view's Epoxy model, runs the caller's
 * block on it to set props, and adds it to the collector. Controllers can then write calls such as
 * balanceItemView { ... } inside their model-building code.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.accountVerificationItemView(
    modelInitializer: AccountVerificationItemViewModelBuilder.() -> Unit
) {
    // Props are set by the initializer before add, so the model joins the collector fully
    // configured.
    add(AccountVerificationItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.balanceItemView(modelInitializer: BalanceItemViewModelBuilder.() -> Unit) {
    add(BalanceItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.noAccountsItemView(modelInitializer: NoAccountsItemViewModelBuilder.() -> Unit) {
    add(NoAccountsItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.skeletonItemView(modelInitializer: SkeletonItemViewModelBuilder.() -> Unit) {
    add(SkeletonItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.storiesListItemView(modelInitializer: StoriesListItemViewModelBuilder.() -> Unit) {
    add(StoriesListItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.storyItemView(modelInitializer: StoryItemViewModelBuilder.() -> Unit) {
    add(StoryItemViewModel_().apply(modelInitializer))
}
