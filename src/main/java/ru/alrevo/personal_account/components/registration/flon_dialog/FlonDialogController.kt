/*
 * Dialog screen where the user checks and edits the transliterated first and last names before
 * registration continues. Its presenter drives it through the view interface: it attaches text
 * watchers and input filters, pushes values through updateField() and toggles the proceed button,
 * while edits flow back through onFieldChanged(). View references are looked up in onViewBound(),
 * so every view-facing method expects that to have run. Pressing proceed logs an analytics event
 * and tells the credential presenter that the credentials are confirmed, and watchers are removed
 * when the view is destroyed.
 */
package ru.alrevo.personal_account.components.registration.flon_dialog

import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.injection.views.addInputFilter
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.enable
import ru.alrevo.common.injection.views.setRightDrawable
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.common.BackNavigable
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.authorization.captcha.ISubmitView
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.registration.user_credential.IUCredentialPresenter
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FlonInputFilter

class FlonDialogController : BaseAccountConductorView(),
    OriginalNameDialogView, LayoutContainer,
    ISubmitView, BackNavigable {

    /**
     * Receives credentialsConfirmed() when proceed is pressed; filled by the injection in
     * initComponent().
     */
    @Inject
    lateinit var maniPresenter: IUCredentialPresenter

    @Inject
    lateinit var presenter: FlonDialogPresenter
    /**
     * Lets the layout container extensions resolve views against the inflated main view.
     */
    override val containerView: View
        get() = mainView

    /**
     * Kept so detachTextWatcher() can remove the exact watcher that attachTextWatcher() installed;
     * null until attached.
     */
    private var fNameWatcher: TextWatcher? = null
    private var lNameWatcher: TextWatcher? = null

    override fun getLayoutId(): Int = R.layout.fg_reg_dlg_confirm_flon

    override fun initComponent() {
        // Fills both lateinit presenters. initPresenter() reads presenter, so accessing it before
        // this injection throws UninitializedPropertyAccessException.
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        // Attaches this view together with the controller's params before handing the presenter to
        // the base class.
        presenter.attachView(this, params)
        return presenter
    }

    override fun onViewBound(view: ViewGroup) {
        setTitle(R.string.auth_module_registration_traslit_title)
        // These lookups fill the lateinit view fields at the bottom of the class; a view-facing
        // method called before this point throws.
        tilOrFirstName = mainView.findViewById(R.id.tilOrFirstName)
        tilOrLastName = mainView.findViewById(R.id.tilOrLastName)
        etFirstName = mainView.findViewById(R.id.etFirstName)
        etLastName = mainView.findViewById(R.id.etLastName)
        btnProceed = mainView.findViewById(R.id.btnProceed)
        setupSdkBackground(tilOrFirstName)
        setupSdkBackground(tilOrLastName)
        etFirstName.setRightDrawable(R.drawable.ic_pencil)
        etLastName.setRightDrawable(R.drawable.ic_pencil)

        btnProceed.setOnClickListener {
            // The event always reports the validation-passed result, because the click handler
            // itself does not check the field contents.
            ATrack.track(TrackerEvent(RegEvent.KEY, RegEvent.DATA_VALIDATION_CONTINUE_CLICKED, EPriority.HIGH).withValues(RegEvent.RESULT, RegEvent.DATA_VALIDATION_PASSED))
            maniPresenter.credentialsConfirmed()
        }
    }

    override fun enableContinueButton(enable: Boolean) {
        btnProceed.enable(enable)
    }

    override fun attachTextWatcher(field: OriginalField) {
        when (field) {
            // Attaching the same field twice overwrites the stored reference, and only the latest
            // watcher can then be removed.
            OriginalField.NAME -> fNameWatcher = etFirstName.afterTextChanged {
                presenter.onFieldChanged(OriginalField.NAME, it)
            }
            OriginalField.LAST_NAME -> lNameWatcher = etLastName.afterTextChanged {
                presenter.onFieldChanged(OriginalField.LAST_NAME, it)
            }
        }
    }

    override fun detachTextWatcher(field: OriginalField) {
        when (field) {
            // Does nothing if no watcher was attached; the reference is kept after removal.
            OriginalField.NAME -> fNameWatcher?.let { etFirstName.removeTextChangedListener(it) }
            OriginalField.LAST_NAME -> lNameWatcher?.let { etLastName.removeTextChangedListener(it) }
        }
    }

    override fun onDestroyView(view: View) {
        // Removed before super, so watchers stop calling the presenter while the view is torn
        // down.
        detachTextWatcher(OriginalField.NAME)
        detachTextWatcher(OriginalField.LAST_NAME)
        super.onDestroyView(view)
    }

    override fun attachInputFilters() {
        etFirstName.addInputFilter(FlonInputFilter())
        etLastName.addInputFilter(FlonInputFilter())
        // Plain assignment, so these fields keep only this variation and lose any input type flags
        // set before.
        etFirstName.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        etLastName.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    override fun updateField(field: OriginalField, value: String) {
        when (field) {
            // setText fires the afterTextChanged watchers, so a value pushed here comes back to
            // the presenter through onFieldChanged() if a watcher is attached.
            OriginalField.NAME -> etFirstName.setText(value)
            OriginalField.LAST_NAME -> etLastName.setText(value)
        }
    }

    override fun setOnSubmitDialogListener(listener: OnSubmitListener) {
        // Forwarded to the presenter, which holds the submit callback.
        presenter.setOnSubmitDialogListener(listener)
    }

    /**
     * Set in onViewBound(). The two layouts get the SDK background, the edit texts get the pencil
     * icon, and the button gets the proceed action.
     */
    lateinit var tilOrFirstName: TextInputLayout
    lateinit var tilOrLastName: TextInputLayout
    lateinit var etFirstName: AppCompatEditText
    lateinit var etLastName: AppCompatEditText
    lateinit var btnProceed: MaterialButton
}
