/*
 * Story with id, string and image resource ids, shown flag and event name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity

data class Story(val id: Int, val name: Int, val wasShown: Boolean, val image: Int, val eventName: String)
