/*
 * Supplies the base router, holding the activity interactor and the preference repository. Both
 * are set in init. Subclasses use them to navigate, and trackRouting sends analytics events for
 * entry points. A host that is not an ActivityInteractor can supply one later through
 * setActivityInteractor.
 */
package ru.alrevo.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.common.mvpir.IRouter
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.components.authorization.common.generateParamsForTrackEvent

abstract class BaseRouter : IRouter {

    protected lateinit var actInteractor: ActivityInteractor
    protected lateinit var prefRepository: PreferenceRepository

    override fun init(
        activity: AppCompatActivity,
        controllerContainer: ViewGroup,
        prefRepository: PreferenceRepository,
        savedInstanceState: Bundle?
    ) {
        // If the activity does not implement ActivityInteractor the field stays unset, and
        // isInteractorInitialized reports false.
        if (activity is ActivityInteractor) {
            actInteractor = activity
        }
        this.prefRepository = prefRepository
    }

    override fun setActivityInteractor(interactor: ActivityInteractor) {
        actInteractor = interactor
    }

    protected open fun trackRouting(enterPoint: EnterPoint) {
        val params = generateParamsForTrackEvent(enterPoint)
        // When no parameters are generated for the entry point, nothing is tracked.
        params?.run { ATrack.track(this) }
    }

    /**
     * Returning false tells the caller the router did not handle back, so default handling goes
     * on.
     */
    override fun onBackPressed(): Boolean = false

    fun isInteractorInitialized() = this::actInteractor.isInitialized
}
