/*
 * Adds a documentItemView { } builder that creates the row's Epoxy model, applies the caller's
 * block and adds it to the collector.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.documents

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.documentItemView(modelInitializer: DocumentItemViewModelBuilder.() -> Unit) {
    add(DocumentItemViewModel_().apply(modelInitializer))
}
