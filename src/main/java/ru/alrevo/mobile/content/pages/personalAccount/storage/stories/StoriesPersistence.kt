/*
 * Contract for saving and reading whether a story, keyed by integer id, was shown.
 */
package ru.alrevo.mobile.content.pages.personalAccount.storage.stories

interface StoriesPersistence {
    fun setWasShownStory(id: Int, wasShown: Boolean)
    fun isWasShownStory(id: Int): Boolean
}
