/*
 * Builds the open-account screens' data from a preparation response kept in memory, and records
 * newly created accounts in the shared TradingAccountsHolder. saveOpenAccResponse stores the
 * response, and getOpenAccTypesList, getOpenAccNamesList and the detail getters all read that
 * stored value, so they give empty lists or null until it is set. getAccountDetailViewModelSync
 * finds an account type by display name and builds a detail view model from per-section block
 * builders, and each builder's first argument tells whether its section is shown.
 * saveCreatedAccount adds the new trading account to the holder as demo or real, then emits it as
 * an Account.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount

import android.content.Context
import io.reactivex.Observable
import java.util.Locale
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.AppSingleton
import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.request.openAccount.OpenAccRequest
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc.OpenNewAccResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing.AccountType as PreparingAccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing.PreparingOpenAccResponse
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing.Specification
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccTypeListItem
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailFragmentState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalAgreementBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalCurrencyListBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDepositBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDetailFragmentViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalLeverageBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalNettingBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalPammIsPublicBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalPlatformBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder


class OpenAccountVmManagerImpl(
    val context: Context,
    val holder: TradingAccountsHolder,
) : IOpenAccountVmManager {

    /**
     * The only mutable state here: null until saveOpenAccResponse is called, overwritten by each
     * later call and never cleared.
     */
    private var openAccResponse: PreparingOpenAccResponse? = null

    /**
     * Read once at construction, so a later change of app locale does not alter the default
     * currency chosen in getCurrencyList.
     */
    private val locale: Locale = AppSingleton.localeManager.appLocale

    override fun saveOpenAccResponse(res: PreparingOpenAccResponse) {
        openAccResponse = res
    }

    override fun getOpenAccTypesList(): Observable<List<OpenAccTypeListItem>> {
        val items = mutableListOf(
            OpenAccTypeListItem(
                R.drawable.ic_personal_candles,
                R.string.my_alrevo_open_trade_account_title,
                R.string.my_alrevo_open_trade_account_description
            ),
            OpenAccTypeListItem(
                R.drawable.ic_personal_charts,
                R.string.my_alrevo_open_demo_account_title,
                R.string.my_alrevo_open_demo_account_description
            ),
        )
        // Both categories are offered only when at least one account group exists; a null
        // response, null data or empty group list gives an empty list.
        return if ((openAccResponse?.data?.accountGroups?.size ?: 0) > 0) {
            Observable.just(items)
        } else {
            Observable.just(mutableListOf<OpenAccTypeListItem>())
        }
    }

    /**
     * Gives an empty string when the number is unknown or the account has no platform display
     * name.
     */
    override fun getTypeForAnalytics(accNumber: String): String =
        holder.getAccByNumber(accNumber)?.platformDisplayName.orEmpty()

    override fun getOpenAccountRequest(
        state: OpenAccountDetailFragmentState
    ): OpenAccRequest {
        // Copies the chosen account type id, the currency and the starting balance from the detail
        // screen state, by position.
        return OpenAccRequest(
            state.accountId,
            state.currency,
            state.balance
        )
    }

    override fun saveCreatedAccount(response: OpenNewAccResponse): Observable<Account> =
        Observable.defer {
            val data = checkNotNull(response.data) { "OpenNewAccResponse must not be null" }
            // The holder is updated before the Account is built, so the new account is stored
            // there even if the caller ignores the emitted value.
            inFullList(data)
            val account = Account(
                data.number.orEmpty(),
                DecimalFactory.valueOf(data.balance ?: 0.0, 2),
                data.currency.orEmpty(),
                data.platformType,
                data.platformDisplayName
            )
            Observable.just(account)
        }

    override fun getCreatedAccountSync(accNumber: String): TradingAcc? {
        return holder.getAccByNumber(accNumber)
    }

    private fun inFullList(account: TradingAcc) {
        // Only an explicit true counts as demo; false or null files the account as REAL.
        if (account.isDemo == true) {
            holder.addNewAccByType(AccountType.DEMO, account)
        } else {
            holder.addNewAccByType(AccountType.REAL, account)
        }
    }

    override fun getAccountDetailViewModel(accName: String): Observable<PersonalDetailFragmentViewModel> {
        // Unlike the deferred methods, an unknown name throws IllegalStateException right here at
        // call time, before any Observable exists.
        val data = getAccountDetailViewModelSync(accName)
            ?: error("Account not found by accName = $accName")

        return Observable.defer { Observable.just(data) }
    }

    override fun getAccountDetailViewModelSync(accName: String): PersonalDetailFragmentViewModel? {
        // Account types from every group are flattened in order and the first whose displayName
        // equals accName is used, so a name repeated across groups resolves to the earliest one.
        val accGroups = openAccResponse?.data?.accountGroups ?: return null
        val accTypes = accGroups.flatMap { it.accountTypes ?: emptyList() }
        val account = accTypes.firstOrNull { it.displayName == accName } ?: return null

        val title = account.viewName.orEmpty()
        val subTitle = account.displayName.orEmpty()
        val body = account.description.orEmpty()
        val platformBlock = detailPlatformBlock(account)
        val depositBlock = detailDepositBlock(account)
        val leverageBlock = detailLeverageBlock(account)
        val nettingBlock = detailNettingBlock(account)
        val isPublicBlock = detailPammIsPublicBlock(account)
        val agreementBlock = detailAgreementBlock(account)
        val currencyBlock = getCurrencyList(account)

        // Arguments are positional: the currency block comes fourth, before the platform block,
        // although it is built last.
        return PersonalDetailFragmentViewModel(
            title,
            subTitle,
            body,
            currencyBlock,
            platformBlock,
            depositBlock,
            leverageBlock,
            nettingBlock,
            isPublicBlock,
            agreementBlock
        )
    }

    private fun getCurrencyList(account: PreparingAccountType): PersonalCurrencyListBlock {
        val isEnable = true
        // Picks the default currency index: RUR under a Russian app locale, otherwise USD,
        // otherwise index 0. For example, [EUR, USD] under an English locale gives 1.
        val currencyID = when {
            locale.language == "ru" && account.currencies?.contains("RUR") == true -> account.currencies?.indexOf(
                "RUR"
            )
            account.currencies?.contains("USD") == true -> account.currencies?.indexOf("USD")
            else -> 0
        }
        val currenciesList = account.currencies.orEmpty()

        // With null or empty currencies the else branch gives index 0 over an empty list; the -1
        // only covers the nullable result of indexOf.
        return PersonalCurrencyListBlock(isEnable, currencyID ?: -1, currenciesList)
    }

    private fun detailAgreementBlock(account: PreparingAccountType): PersonalAgreementBlock {
        // Only an explicit true shows the agreement, and every such account uses the same
        // localized text.
        return if (account.isAgreementRequired == true) {
            val title =
                context.resources.getString(R.string.my_alrevo_open_account_select_detail_agreement_body)
            PersonalAgreementBlock(true, title)
        } else {
            PersonalAgreementBlock(false)
        }
    }

    private fun detailPammIsPublicBlock(account: PreparingAccountType): PersonalPammIsPublicBlock {
        // Shown when viewName contains "pamm" in lowercase; the match is case-sensitive.
        return if (account.viewName?.contains("pamm") == true) {
            val title =
                context.resources.getString(R.string.my_alrevo_open_account_select_detail_is_pamm_private_title)
            PersonalPammIsPublicBlock(true, title)
        } else {
            PersonalPammIsPublicBlock(false)
        }
    }

    private fun detailNettingBlock(account: PreparingAccountType): PersonalNettingBlock {
        // Any non-null netting object shows the block, even one with a null displayName, which
        // then shows as empty text.
        return if (account.netting != null) {
            val title =
                context.resources.getString(R.string.my_alrevo_open_account_select_detail_netting_title)
            PersonalNettingBlock(true, title, account.netting?.displayName.orEmpty())
        } else {
            PersonalNettingBlock(false)
        }
    }

    private fun detailLeverageBlock(account: PreparingAccountType): PersonalLeverageBlock {
        val specification: Specification = account.specification
            ?: return PersonalLeverageBlock(false)
        val leverages = specification.leverages ?: return PersonalLeverageBlock(false)
        // Missing bounds count as 0.0, so both bounds absent, or equal ones such as 100.0 and
        // 100.0, make the leverage fixed.
        val isFixed = (leverages.max ?: 0.0) == (leverages.min ?: 0.0)

        return if (isFixed) {
            val fixedTitle =
                context.resources.getString(R.string.my_alrevo_open_account_select_detail_fixed_leverage)
            // For example, a max of 500.0 gives "1:500"; toInt drops any fraction.
            val maxLeverage = "1:${leverages.max?.toInt()}"
            PersonalLeverageBlock(true, "$fixedTitle: $maxLeverage")
        } else {
            val fixedTitle =
                context.resources.getString(R.string.my_alrevo_open_account_select_detail_floating_leverage)
            val maxLeverage = "1:${leverages.max?.toInt()}"
            // The floating range is written max first: max 500 and min 50 give "1:500 - 1:50".
            val minLeverage = "1:${leverages.min?.toInt()}"
            PersonalLeverageBlock(true, "$fixedTitle: $maxLeverage - $minLeverage")
        }
    }

    private fun detailDepositBlock(account: PreparingAccountType): PersonalDepositBlock {
        val minDeposit = StringBuilder()
        // Each requirement appends its amount cut to an integer (0 if null) and its currency, so
        // 100 USD gives "100 USD, "; a null or empty list leaves the builder empty and hides the
        // block.
        account.tradingRequirements?.forEach { requirement ->
            minDeposit.apply {
                val min = requirement?.minAmount?.toInt() ?: 0
                val cur = requirement?.currency.orEmpty()
                append("$min $cur, ")
            }
        }
        val minDepositString = minDeposit.toString()
        return if (minDepositString.isNotEmpty()) {
            PersonalDepositBlock(true, minDepositString)
        } else {
            PersonalDepositBlock(false)
        }
    }

    private fun detailPlatformBlock(account: PreparingAccountType): PersonalPlatformBlock {
        return if (account.platformName != null) {
            // The block is shown only when the account type names a platform.
            PersonalPlatformBlock(true, account.platformName!!)
        } else {
            PersonalPlatformBlock(false)
        }
    }

    override fun getOpenAccNamesList(
        type: AccountType
    ): Observable<List<OpenAccNameListItem>> =
        Observable.defer {
            val openAccListItems = mutableListOf<OpenAccNameListItem>()
            when (type) {
                AccountType.DEMO -> {
                    openAccResponse?.data?.accountGroups?.forEach { accGroup ->
                        accGroup.accountTypes?.apply {
                            // Only types flagged isDemo true are listed here; a null flag leaves a
                            // type out of both the demo and the real list.
                            filter { it.isDemo == true }.forEach { accType ->
                                val isStarred = accType.viewName?.contains("demo.standard.mt4")
                                    ?: false

                                openAccListItems.add(createListItem(isStarred, accType))
                            }
                        }
                    }
                    // No recommended account found: star the first one
                    val isAnySelected =
                        openAccListItems.firstOrNull { it.isStarred } != null
                    // If no type matched the recommended name, the first one is starred instead,
                    // so a non-empty list always has at least one starred item.
                    if (isAnySelected.not() && openAccListItems.isNotEmpty()) {
                        openAccListItems[0] = openAccListItems[0].copy(isStarred = true)
                    }
                }
                AccountType.REAL -> {
                    openAccResponse?.data?.accountGroups?.forEach { accGroup ->
                        accGroup.accountTypes?.apply {
                            // Only an explicit false counts as real.
                            filter { it.isDemo == false }.forEach { accType ->
                                val isStarred = accType.viewName?.contains("standard.mt4") ?: false

                                openAccListItems.add(createListItem(isStarred, accType))
                            }
                        }
                    }

                    // No recommended account found: star the first one
                    val isAnySelected =
                        openAccListItems.firstOrNull { it.isStarred } != null
                    // Same fallback as the demo branch: the first entry is starred when no name
                    // matched.
                    if (isAnySelected.not() && openAccListItems.isNotEmpty()) {
                        openAccListItems[0] = openAccListItems[0].copy(isStarred = true)
                    }
                }
                else -> Unit
            }
            Observable.just(openAccListItems)
        }

    /**
     * Fields map by position: displayName becomes the id and viewName the title. isChecked always
     * starts false, and a null in-app trading flag reads as false.
     */
    private fun createListItem(
        isStarred: Boolean,
        accountType: PreparingAccountType
    ): OpenAccNameListItem =
        OpenAccNameListItem(
            accountType.displayName.orEmpty(),
            accountType.viewName.orEmpty(),
            accountType.description.orEmpty(),
            isStarred,
            false,
            platformNameToType(accountType.platformName),
            accountType.isTradingInAppEnable ?: false
        )

    /**
     * Matches the whole platform name, ignoring case; any other name, or null, maps to Other.
     */
    private fun platformNameToType(platformName: String?): OpenAccNameListItem.Platform =
        when (platformName?.lowercase(Locale.US)) {
            "metatrader 4" -> OpenAccNameListItem.Platform.Mt4
            "metatrader 5" -> OpenAccNameListItem.Platform.Mt5
            else -> OpenAccNameListItem.Platform.Other
        }
}
