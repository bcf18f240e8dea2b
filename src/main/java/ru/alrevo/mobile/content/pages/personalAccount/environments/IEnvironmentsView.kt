/*
 * Screen callbacks the presenter uses to fill the spinner, select the current environment and
 * restart the app.
 */
package ru.alrevo.mobile.content.pages.personalAccount.environments

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface IEnvironmentsView : MvpView {
    fun setupEnvironmentSpinner(spinnerItems: List<String>)
    fun setupCurrentEnvironment(spinnerPosition: Int)
    fun restartApp()
}
