/*
 * Common contract for view data paired with a flag saying whether it is present.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel

interface IViewModel<T> {
    var hasData: Boolean
    val data: T
}
