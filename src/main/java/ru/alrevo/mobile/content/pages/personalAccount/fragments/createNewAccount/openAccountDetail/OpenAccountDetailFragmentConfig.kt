/*
 * Tells the base fragment how to build this screen's view binding from the generated layout
 * binding class.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.mobile.databinding.FgPersonalOpenAccDetailBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment

internal class OpenAccountDetailFragmentConfig : BaseFragment.Config<FgPersonalOpenAccDetailBinding> {
    /**
     * Passes the inflater, optional parent and attach-to-parent flag straight to inflate.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgPersonalOpenAccDetailBinding =
        FgPersonalOpenAccDetailBinding::inflate
}
