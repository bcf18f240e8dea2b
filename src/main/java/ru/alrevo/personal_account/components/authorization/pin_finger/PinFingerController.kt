/*
 * Pin-code login screen that binds its widgets, gets its presenter by injection and passes
 * keyboard presses and the back/skip button to that presenter. The presenter then drives the
 * screen through the IPincodeView methods: the user name, the state message, filled pin circles, a
 * shake on a wrong code and the fingerprint area. initPresenter uses both presenter and keyboard,
 * so it needs initComponent and onViewBound to have run first, or a lateinit access throws. The
 * injected presenter must also implement KeyboardButtonClickedListener and LifeCyclePresenter,
 * because it is cast to both.
 */
package ru.alrevo.personal_account.components.authorization.pin_finger

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import javax.inject.Inject
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.log.Log
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.widget.circle_progress.CircleProgressView
import ru.alrevo.common.widget.pincode_keyboard.KeyboardButtonClickedListener
import ru.alrevo.common.widget.pincode_keyboard.KeyboardView
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView

class PinFingerController : BaseAccountConductorView(), IPincodeView {

    @Inject
    protected lateinit var presenter: IPincodePresenter

    private lateinit var tvUserFullName: TextView
    private lateinit var tvPinCodeState: TextView
    private lateinit var btnSkipBack: TextView
    private lateinit var pinCircles: CircleProgressView
    private lateinit var keyboard: KeyboardView

    override fun getLayoutId(): Int = R.layout.fg_auth_pincode

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)

        setTitle(R.string.auth_module_authorization)

        tvUserFullName = bindView(R.id.tvUserFullName)
        tvPinCodeState = bindView(R.id.tvPinCodeState)
        btnSkipBack = bindView(R.id.btnSkipBack)
        pinCircles = bindView(R.id.pin_code_round_view)
        keyboard = bindView(R.id.pin_code_keyboard_view)

        // The on-screen button and the system back press both go through onBackOrSkipButtonClick,
        // so the presenter decides whether this means going back or skipping.
        btnSkipBack.setOnClickListener { presenter.onBackOrSkipButtonClick() }
    }

    override fun handleBack(): Boolean {
        var handled = false
        // Before injection there is no presenter to ask, so the method returns false and the back
        // press is left to the default handling.
        if (::presenter.isInitialized) {
            presenter.onBackOrSkipButtonClick()
            handled = true
        }
        return handled
    }

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        // Each key press goes straight to the presenter. If its class does not implement this
        // listener, the cast throws when the presenter is set up.
        keyboard.keyboardButtonClickedListener = presenter as KeyboardButtonClickedListener
        return presenter as LifeCyclePresenter<*>
    }

    override fun setAccountFullName(fullName: String) {
        this.tvUserFullName.text = fullName
    }

    override fun setPinCodeStateText(@StringRes messageId: Int) {
        this.tvPinCodeState.setText(messageId)
    }

    override fun setNavigateBackButtonText(@StringRes messageId: Int) {
        // When resources is null, the method returns early and the button keeps its current text.
        this.btnSkipBack.text = resources?.getString(messageId) ?: return
    }

    override fun setPinProgress(progress: Int) {
        // Progress above the number of circles is only logged and the circles are left unchanged.
        // For example, with 4 circles, 5 is rejected, while 4 still reaches activate.
        if (progress > pinCircles.getSize()) Log.e(this, "PinProgress cant change progress to", progress)
        else pinCircles.activate(progress)
    }

    override fun shakePinCodeView() {
        val shake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
        pinCircles.startAnimation(shake)
    }

    /**
     * The !! throws when no application context is available, so this must only be called while
     * the view has one.
     */
    override fun getFgpManager(): FingerprintManagerCompat = FingerprintManagerCompat.from(applicationContext!!)

    override fun showFgpContainer(show: Boolean) {
        keyboard.fingerprintVisibility(show)
    }
}
