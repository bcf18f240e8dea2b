/*
 * View contract that the personal main presenter drives. It receives the combined screen model,
 * navigation requests, story launch parameters, a user reset and starts of the document center and
 * payment verification flows.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main

import androidx.navigation.NavDirections

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.CommonViewModel

interface IPersonalMainView : MvpView {

    fun setViewModel(viewModel: CommonViewModel)
    fun navigateTo(navDirections: NavDirections)
    fun resetMParticleUser()
    fun showStoryPages(visibleStoryIds: ArrayList<Int>, visibleStoryNames: ArrayList<String>, selectedStoryId: Int)
    fun navigateToNewDocumentCenterFlow()
    fun navigateToPaymentVerificationFlow()
}
