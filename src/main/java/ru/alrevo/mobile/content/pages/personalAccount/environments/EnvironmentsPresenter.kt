/*
 * Operations the environments screen calls to apply or save an environment.
 */
package ru.alrevo.mobile.content.pages.personalAccount.environments

import ru.alrevo.mobile.data.CustomEnvironment

interface EnvironmentsPresenter {
    fun applyNewEnvironment(environmentName: String)
    fun saveCustomEnvironment(customEnvironment: CustomEnvironment)
}
