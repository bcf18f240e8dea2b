/*
 * Presenter contract for the welcome screen: it binds a view, opens stories, records shown story
 * ids and takes the screen state, while also handling welcome list callbacks.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome

import ru.alrevo.mobile.content.pages.personalAccount.epoxy.WelcomeController

interface IWelcomePresenter: WelcomeController.WelcomeCallback {
    fun setView(view: IWelcomeView)
    fun showStory(storyId: Int)
    fun setWasShownStories(storiesIds: List<Int>)
    fun setState(state: WelcomeFragment.WelcomeState)
}
