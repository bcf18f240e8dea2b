package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany

/**
 * Interface for AboutCompany Presenter
 */
interface AboutCompanyPresenter {
    /**
     * Called when user want to open new account
     */
    fun openNewAccount()

    /**
     * Open google play link
     */
    fun openGooglePlay()
}
