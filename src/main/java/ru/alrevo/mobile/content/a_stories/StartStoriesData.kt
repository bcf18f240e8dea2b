/*
 * Input that opens the stories screen: visible stories, selection, user state.
 */
package ru.alrevo.mobile.content.a_stories

data class StartStoriesData(
    val visibleStoryIds: ArrayList<Int>,
    val visibleStoryNames: ArrayList<String>,
    val selectedStoryId: Int,
    val userState: String
)
