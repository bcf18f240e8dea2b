/*
 * Builder-style helpers for Epoxy: each creates one story model, lets the lambda configure it
 * through its builder interface, and adds it to the collector, so controllers can write
 * storyPageView { ... } inside buildModels.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.storyDescription(modelInitializer: StoryDescriptionModelBuilder.() -> Unit) {
  add(StoryDescriptionModel_().apply(modelInitializer))
}
inline fun ModelCollector.storyPageView(modelInitializer: StoryPageViewModelBuilder.() -> Unit) {
  add(StoryPageViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.storyPageViewWithAction(modelInitializer: StoryPageViewWithActionModelBuilder.() -> Unit) {
  add(StoryPageViewWithActionModel_().apply(modelInitializer))
}
inline fun ModelCollector.storyPageViewWithDescriptionsList(modelInitializer: StoryPageViewWithDescriptionsListModelBuilder.() -> Unit) {
  add(StoryPageViewWithDescriptionsListModel_().apply(modelInitializer))
}
