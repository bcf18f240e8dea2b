package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView

/**
 * Interface for AboutCompany Fragment
 */
interface IAboutCompanyView : MvpView {
    /**
     * Set image ids
     */
    fun setImages(imageIds: List<Int>)

    /**
     * Set alrevo years
     */
    fun setAlrevoYears(years: Int)

    /**
     * Navigate to [directions]
     */
    fun navigateTo(directions: NavDirections)

    /**
     * Opens app in google play by [appId]
     */
    fun openPlayMarket(appId: String)
}
