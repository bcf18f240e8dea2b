/*
 * Navigation contract that also exposes the activity interactor and handles back presses. init
 * takes the activity, the container for controllers, preferences and saved state; routeTo opens an
 * entry point with params; popCurrent returns a Boolean.
 */
package ru.alrevo.common.mvpir

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ru.alrevo.common.ActivityInteractorHolder
import ru.alrevo.common.OnBackPressHandler
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener

interface IRouter : ActivityInteractorHolder, OnBackPressHandler {
    fun init(
        activity: AppCompatActivity,
        controllerContainer: ViewGroup,
        prefRepository: PreferenceRepository,
        savedInstanceState: Bundle?
    )

    fun routeTo(enterPoint: EnterPoint, params: Map<String, Any>, dialogListener: OnSubmitListener? = null)

    fun popCurrent(): Boolean
}
