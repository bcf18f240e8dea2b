/*
 * Lazily builds one SignalCenterComponent and keeps it until destroySignalCenterComponent clears
 * it. After that, the next read builds a new graph with new scoped instances.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di

object SignalCenterComponentsHolder {

    private var component: SignalCenterComponent? = null

    val signalCenterComponent: SignalCenterComponent
        get() {
            if (component == null) {
                component = DaggerSignalCenterComponent.builder()
                    .documentCenterModule(SignalCenterModule())
                    .build()
            }
            return component!!
        }

    fun destroySignalCenterComponent() {
        component = null
    }
}
