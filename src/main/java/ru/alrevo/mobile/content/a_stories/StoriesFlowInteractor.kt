/*
 * Lets story pages close the flow, optionally reporting a handled action.
 */
package ru.alrevo.mobile.content.a_stories

interface StoriesFlowInteractor {
    fun complete(storyId: Int, storyName: String, shownStoriesIds: List<Int>, handleAction: Boolean)
}
