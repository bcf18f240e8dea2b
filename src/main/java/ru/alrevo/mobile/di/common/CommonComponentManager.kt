/*
 * Holds the one CommonComponent for the process, builds it lazily, and lets it be dropped and
 * rebuilt.
 */
package ru.alrevo.mobile.di.common

import android.app.Application

object CommonComponentManager {

    private var commonComponent: CommonComponent? = null

    /**
     * The second null check inside the lock keeps two racing threads from building two components;
     * the Application is used only on that first build.
     */
    fun createComponent(context: Application): CommonComponent {
        return commonComponent ?: synchronized(this) {
            commonComponent ?: initComponent(context)
        }
    }

    private fun initComponent(context: Application): CommonComponent {
        commonComponent = DaggerCommonComponent.builder()
            .sdkModule(SdkModule(context))
            .build()
        return commonComponent!!
    }

    /**
     * Throws IllegalStateException until createComponent has run, and again after release.
     */
    fun getDataSourcesComponent(): CommonComponent = commonComponent ?: error("CommonComponent must be initialized")

    /**
     * The next createComponent then builds a new graph with new scoped instances.
     */
    fun releaseDataSourcesComponent() {
        commonComponent = null
    }
}
