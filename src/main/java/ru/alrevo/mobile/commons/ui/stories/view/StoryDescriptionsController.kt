/*
 * Builds one description row model per props entry, with ids taken from the list index, so the
 * first row is story_description0.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import com.airbnb.epoxy.TypedEpoxyController

class StoryDescriptionsController :
  TypedEpoxyController<List<StoryDescription.StoryDescriptionProps>>() {

  override fun buildModels(data: List<StoryDescription.StoryDescriptionProps>?) {
    data?.forEachIndexed { i, descriptionProps ->
      storyDescription {
        id("story_description$i")
        props(descriptionProps)
      }
    }
  }
}
