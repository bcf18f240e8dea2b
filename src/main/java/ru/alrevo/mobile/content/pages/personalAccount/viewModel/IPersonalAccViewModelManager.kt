/*
 * Declares the manager for the personal account welcome screen: it adds a welcome view model
 * builder, chosen by welcome state, on top of IMainVmManager.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel

import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.WelcomeFragment
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.IMainVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models.WelcomeVModel

interface IPersonalAccViewModelManager : IMainVmManager {
    fun getWelcomeScreenViewModel(state: WelcomeFragment.WelcomeState): WelcomeVModel
}
