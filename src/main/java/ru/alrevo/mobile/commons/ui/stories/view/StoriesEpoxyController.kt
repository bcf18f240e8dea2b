/*
 * Turns a list of story page props into Epoxy models, one per page, choosing the richer page model
 * when a page has descriptions or a button and the plain page model otherwise. The
 * controller-level listeners are copied into every model on each build.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import com.airbnb.epoxy.TypedEpoxyController

class StoriesEpoxyController : TypedEpoxyController<List<StoryPageViewProps>>() {

  /**
   * Listeners are read only while models are built, so a change reaches the views only after the
   * next setData.
   */
  var leftSideClickListener: (() -> Unit)? = null
  var rightSideClickListener: (() -> Unit)? = null
  var longClickListener: (() -> Unit)? = null
  var longClickFinishedListener: (() -> Unit)? = null
  var buttonClickListener: (() -> Unit)? = null

  override fun buildModels(data: List<StoryPageViewProps>?) {
    data?.forEachIndexed { i, storyPageViewProps ->
      when {
        (storyPageViewProps.descriptionsArray != null || storyPageViewProps.buttonTextRes != null) -> {
          storyPageViewWithDescriptionsList {
            // Ids come from the list index, so page 0 is story_page_with_descriptions_list0 here
            // or story_page0 in the plain branch.
            id("story_page_with_descriptions_list$i")
            props(storyPageViewProps)
            onButtonClickListener(this@StoriesEpoxyController.buttonClickListener)
            onLeftSideClickListener(this@StoriesEpoxyController.leftSideClickListener)
            onRightSideClickListener(this@StoriesEpoxyController.rightSideClickListener)
            onLongClickListener(this@StoriesEpoxyController.longClickListener)
            onLongClickFinishedListener(this@StoriesEpoxyController.longClickFinishedListener)
          }
        }
        else -> {
          storyPageView {
            id("story_page$i")
            props(storyPageViewProps)
            onLeftSideClickListener(this@StoriesEpoxyController.leftSideClickListener)
            onRightSideClickListener(this@StoriesEpoxyController.rightSideClickListener)
            onLongClickListener(this@StoriesEpoxyController.longClickListener)
            onLongClickFinishedListener(this@StoriesEpoxyController.longClickFinishedListener)
          }
        }
      }
    }
  }
}
