/*
 * Presenter contract for the personal main screen. It extends the list controller's callbacks with
 * refresh, logout, story display and first-start and shown-stories bookkeeping.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main

import ru.alrevo.mobile.content.pages.personalAccount.epoxy.PersonalMainController

interface IPersonalMainPresenter : PersonalMainController.PersonalMainCallback {
    fun refreshUsed()
    fun logoutClicked()

    fun showStory(storyId: Int)
    fun isFirstStart(): Boolean
    fun setFirstStart(firstStart: Boolean)
    fun setWasShownStories(storiesIds: List<Int>)
}
