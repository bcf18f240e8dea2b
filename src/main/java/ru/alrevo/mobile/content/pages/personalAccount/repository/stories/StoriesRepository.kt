/*
 * Contract for emitting the client's story list and reading or writing each story's shown flag by
 * id.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.stories

import io.reactivex.Observable
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity.Story

interface StoriesRepository {

    fun getStoriesForClient(): Observable<List<Story>>

    fun isWasShownStory(id: Int): Boolean

    fun setWasShownStory(id: Int, wasShown: Boolean)
}
