/*
 * Handles a click on a context-menu item by passing the first value of the item's pair to the
 * filter callback and then dismissing the menu.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal class ContextMenuItemClick(
    private val onFilterItemClicked: (Int) -> Unit,
    private val menuItem: Pair<Int, Int>,
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onFilterItemClicked(menuItem.first)
        onDismiss()
    }
}
