/*
 * Maps enter points to Conductor controllers and shows them on a router attached in init, which
 * must run before routing works. routeTo copies the caller's params, then getController reuses the
 * controller already tagged with the enter point's name or builds one, adding extra params for
 * some points. setupController then hands over the activity interactor and params. Finally, route
 * pops back to an existing tag or pushes or replaces the stack, after a submit listener is
 * attached for submit views. Back handling goes straight to the Conductor router.
 */
package ru.alrevo.personal_account.common.router

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import ru.alrevo.common.BaseRouter
import ru.alrevo.common.IConductorController
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.BackNavigable
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.components.AuthRegController
import ru.alrevo.personal_account.components.authorization.captcha.CaptchaController
import ru.alrevo.personal_account.components.authorization.captcha.ISubmitView
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.ChPassController
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.ChPassCodeController
import ru.alrevo.personal_account.components.authorization.change_pass.reset.ResetPassController
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeController
import ru.alrevo.personal_account.components.authorization.end_auth.EndController
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerController
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepController
import ru.alrevo.personal_account.components.registration.end_reg.RegEndController
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogController
import ru.alrevo.personal_account.components.registration.reg_code.RegistrationCodeController
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessController
import java.util.LinkedList

internal class AccountRouter : BaseRouter(), IPersonalAccountRouter {

    /**
     * Null until init runs; while null, routing returns early and back calls return false.
     */
    private var conductorRouter: Router? = null
    /**
     * Set to true by the demo route and never reset here, so it stays true for the router's
     * lifetime.
     */
    private var demoMode: Boolean = false

    override fun init(activity: AppCompatActivity, controllerContainer: ViewGroup, prefRepository: PreferenceRepository, savedInstanceState: Bundle?) {
        super.init(activity, controllerContainer, prefRepository, savedInstanceState)

        conductorRouter = Conductor.attachRouter(activity as Activity, controllerContainer, savedInstanceState)
    }

    override fun routeTo(enterPoint: EnterPoint, params: Map<String, Any>, dialogListener: OnSubmitListener?) {
        // Copies the caller's map, because the demo and registration branches write keys into it.
        val params = params.toMutableMap()
        val controller = getController(enterPoint, params)
        setupController(controller, params)
        // Submit views go through routeWithCallback, plain controllers go straight to route, and
        // anything that is neither is set up but not shown.
        if (controller is ISubmitView) {
            routeWithCallback(controller, enterPoint, dialogListener)
        } else if (controller is Controller) {
            route(controller, enterPoint)
        }
    }

    /**
     * A controller already in the backstack under the enter point's name is reused, so the
     * per-point setup in the when, such as demo keys or the registration flag, runs only when a
     * new controller is built.
     */
    private fun getController(point: EnterPoint, params: MutableMap<String, Any>): IConductorController =
            (conductorRouter?.getControllerWithTag(point.name) as? IConductorController
                    ?: when (point) {
                        EnterPoint.DEMO -> initDemoMode(params).run { FlonDialogController() }
                        EnterPoint.AUTO -> getControllerAuto(params)
                        EnterPoint.AUTH_CAPTCHA -> CaptchaController()
                        EnterPoint.AUTH_LOGIN_PASS -> AuthRegController()
                        EnterPoint.AUTH_PIN_CODE -> PinFingerController()
                        EnterPoint.AUTH_SECOND_STEP -> SecondStepController()
                        EnterPoint.AUTH_CHANGE_PASSWORD -> ChPassController()
                        EnterPoint.AUTH_CHANGE_PASSWORD_CODE -> ChPassCodeController()
                        EnterPoint.AUTH_RESET_PASSWORD -> ResetPassController()
                        EnterPoint.AUTH_RESET_PASSWORD_CODE -> ResetPassCodeController()
                        EnterPoint.END -> EndController()
                        EnterPoint.REG_CAPTCHA -> CaptchaController()
                        // Adds the registration-tab flag to params, then builds the same
                        // controller class that the login and client-exists points use.
                        EnterPoint.REG_CREDENTIAL -> params.run {
                            this[Key.OPEN_REGISTRATION_TAB] = true
                        }.run { AuthRegController() }
                        EnterPoint.REG_FLON -> FlonDialogController()
                        EnterPoint.REG_CODE -> RegistrationCodeController()
                        EnterPoint.REG_SUCCESS -> RegSuccessController()
                        EnterPoint.REG_END -> RegEndController()
                        EnterPoint.CLIENT_EXISTS_IN_RABBIT -> AuthRegController()
                    }
                    ).let { it as IConductorController }

    private fun initDemoMode(params: MutableMap<String, Any>) {
        demoMode = true
        // Queues eight auth enter points in FIFO order, from AUTH_CAPTCHA to END, and passes the
        // queue and the demo flag through params.
        LinkedList<EnterPoint>().also {
            it.offer(EnterPoint.AUTH_CAPTCHA)
            it.offer(EnterPoint.AUTH_SECOND_STEP)
            it.offer(EnterPoint.AUTH_CHANGE_PASSWORD)
            it.offer(EnterPoint.AUTH_CHANGE_PASSWORD_CODE)
            it.offer(EnterPoint.AUTH_RESET_PASSWORD)
            it.offer(EnterPoint.AUTH_RESET_PASSWORD_CODE)
            it.offer(EnterPoint.AUTH_PIN_CODE)
            it.offer(EnterPoint.END)
        }.also { demoStack ->
            params[Key.DEMO_MODE] = demoMode
            params[Key.DEMO_STACK] = demoStack
        }
    }

    private fun getControllerAuto(params: MutableMap<String, Any>): IConductorController =
            (params.containsKey(Key.HAS_PINCODE) || prefRepository.has(Key.HAS_PINCODE))
                    .let { hasPin ->
                        when (hasPin) {
                            true -> PinFingerController()
                            false -> AuthRegController()
                        }
                    }

    private fun setupController(conductorController: IConductorController, params: MutableMap<String, Any>) {
        // The interactor is attached only once it is initialized; params are always set, including
        // on reused controllers.
        if (isInteractorInitialized()) {
            conductorController.setActivityInteractor(actInteractor)
        }
        conductorController.setParameters(params)
    }

    private fun route(view: Controller, enterPoint: EnterPoint) {
        // popToTag returns true when the tag is already in the backstack; a null router gives
        // null, which also differs from false, so both cases stop here without pushing.
        if (conductorRouter?.popToTag(enterPoint.name) != false) {
            Log.d(this, "view is popped from stack", enterPoint)
            return
        }

        val transaction = RouterTransaction.with(view)
                .popChangeHandler(HorizontalChangeHandler())
                .pushChangeHandler(HorizontalChangeHandler())
                .apply { tag(enterPoint.name) }
        when (view) {
            is BackNavigable -> conductorRouter?.pushController(transaction)
            else -> conductorRouter?.setRoot(transaction)
        }
    }

    private fun routeWithCallback(view: ISubmitView, enterPoint: EnterPoint, dialogListener: OnSubmitListener?) {
        // A null listener leaves any listener the view already has in place.
        dialogListener?.also { listener ->
            view.setOnSubmitDialogListener(listener)
        }
        route(view as Controller, enterPoint)
    }

    /**
     * Returns false when the router is missing or Conductor has nothing to handle.
     */
    override fun onBackPressed(): Boolean = conductorRouter?.handleBack() ?: false
    override fun popCurrent(): Boolean = conductorRouter?.popCurrentController() ?: false
}
