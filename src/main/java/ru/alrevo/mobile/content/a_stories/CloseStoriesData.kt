/*
 * Result of the stories screen: shown ids and any acted-on story.
 */
package ru.alrevo.mobile.content.a_stories

data class CloseStoriesData(
    val shownStoriesIds: List<Int>?,
    val storyId: Int?
)
