/*
 * Commands the welcome presenter can send to its screen: render a view model, start registration,
 * open the story pager for a set of stories, or navigate.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models.WelcomeVModel

interface IWelcomeView: MvpView{
    fun setViewModel(vm: WelcomeVModel)
    fun showRegistration()
    fun showStoryPages(
        visibleStoryIds: ArrayList<Int>,
        visibleStoryNames: ArrayList<String>,
        selectedStoryId: Int
    )
    fun navigateTo(directions: NavDirections)
}
