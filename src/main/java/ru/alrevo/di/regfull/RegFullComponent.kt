/*
 * Dagger subcomponent for the full registration screen; it hands out a Provider, so the view model
 * is obtained with get() only when needed.
 */
package ru.alrevo.di.regfull

import dagger.Subcomponent
import javax.inject.Provider
import ru.alrevo.personal_account.regfull.RegFullVewModel

@RegFullScope
@Subcomponent(modules = [RegFullModule::class])
interface RegFullComponent {
    fun regFullViewModel(): Provider<RegFullVewModel>

    @Subcomponent.Builder
    interface Builder {
        fun build(): RegFullComponent
        fun regFullModule(regFullModule: RegFullModule): Builder
    }
}
