/*
 * Shared mutable hasBlock flag, which the state's setup reads to choose starting values.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

interface OpenAccountDetailBlock {
    var hasBlock: Boolean
}
