/*
 * Menu entry that opens the subscriptions screen through the fragment, just as
 * OpenSubscriptionsAction does.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

class OpenSubscriptionsMenuAction(private val fragment: InstrumentListFragment): () -> Unit {
    override fun invoke() {
        fragment.openSubscriptionsFragment()
    }
}
