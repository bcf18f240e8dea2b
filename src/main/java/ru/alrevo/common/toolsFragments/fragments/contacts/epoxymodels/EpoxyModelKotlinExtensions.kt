/*
 * Kotlin DSL helpers for building Epoxy lists. Each one creates the generated model for a view
 * class and runs the caller's builder lambda on it. It then adds the model to the ModelCollector.
 * They are inline, so the lambda is inlined at each call site.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import com.airbnb.epoxy.ModelCollector

@Suppress("unused")
inline fun ModelCollector.sendLogsView(modelInitializer: SendLogsViewModelBuilder.() -> Unit) {
    // apply runs the initializer before add, so the model reaches the collector already
    // configured, in the order of the calls.
    add(SendLogsViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.chatItemView(modelInitializer: ChatItemViewModelBuilder.() -> Unit) {
    add(ChatItemViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.socialNetworkItemView(modelInitializer: SocialNetworkItemViewModelBuilder.() -> Unit) {
    add(SocialNetworkItemViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.loadingItemView(modelInitializer: LoadingItemViewModelBuilder.() -> Unit) {
    add(LoadingItemViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.deleteAccountItemView(modelInitializer: DeleteAccountItemViewModelBuilder.() -> Unit) {
    add(DeleteAccountItemViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.contactsItemView(modelInitializer: ContactsItemViewModelBuilder.() -> Unit) {
    add(ContactsItemViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.errorItemView(modelInitializer: ErrorItemViewModelBuilder.() -> Unit) {
    add(ErrorItemViewModel_().apply(modelInitializer))
}

@Suppress("unused")
inline fun ModelCollector.dividerItemView(modelInitializer: DividerItemViewModelBuilder.() -> Unit) {
    add(DividerItemViewModel_().apply(modelInitializer))
}
