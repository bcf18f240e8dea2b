/*
 * Turns a single account into active-account view props wrapped in an Optional.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toActiveAccountProps

/**
 * The view model supplies the resource reader that the props conversion uses for its text.
 */
private class ActiveAccountPropsMapper(private val model: TradingMainViewModel) :
    Function1<Account, Optional<ActiveAccountView.Props>> {
    override fun invoke(it: Account): Optional<ActiveAccountView.Props> {
        // toOptional wraps the props so they fit streams of optional props.
        return it.toActiveAccountProps(model.resourceReader).toOptional()
    }
}
