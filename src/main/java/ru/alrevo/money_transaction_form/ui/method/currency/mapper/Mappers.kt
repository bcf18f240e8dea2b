/*
 * Maps a repository currency entry to row props by wrapping it unchanged in
 * CurrencyItemView.Props.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.mapper

import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.ui.method.currency.view.CurrencyItemView

fun CurrencyCodeAndAlias.toUiModel(): CurrencyItemView.Props = CurrencyItemView.Props(this)
