/*
 * Hosts the registration credentials form together with a PDF document widget in a bottom sheet.
 * onViewBound finds the views and wires the listeners. initComponent builds the PDF widget from
 * mainView. initPresenter attaches the presenter and hands it the widget container. The presenter
 * toggles the proceed button through enableProceedRegistrationButton. onDestroyView detaches the
 * PDF presenter.
 */
package ru.alrevo.personal_account.components.registration.user_credential

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.enable
import ru.alrevo.common.log.Log
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.utils.postUI
import ru.alrevo.common.utils.releaseDateFormatters
import ru.alrevo.personal_account.common.BackNavigable
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.IPdfDocumentPresenter
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.PdfDocumentView
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.PdfDocumentWidget

class UCredentialController : BaseAccountConductorView(), IUCredentialView, LayoutContainer, BackNavigable {

    @Inject lateinit var presenter: IUCredentialPresenter
    @Inject lateinit var pdfPresenter: IPdfDocumentPresenter
    private var pdfView: PdfDocumentView? = null

    private lateinit var credentialWidgetContainer: ViewGroup
    private lateinit var btnProceedRegistration: MaterialButton
    private lateinit var chbAgreeEmail: CheckBox
    private var tvAgreement: TextView? = null
    /**
     * Makes the agree_to_contact interaction event fire once per controller instance; later
     * toggles still notify the presenter.
     */
    private var agreedToContactWasInteracted = false


    /**
     * Injection happens in the constructor, so both presenters exist before any view callback.
     */
    init {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fg_reg_credential
    override val containerView: View? get() = mainView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        Log.d(this, "onCreateView")
        return super.onCreateView(inflater, container, savedViewState)
    }

    override fun onViewBound(view: ViewGroup) {
        Log.e(this, "onViewBound")
        setTitle(R.string.auth_module_authorization)
        credentialWidgetContainer = view.findViewById(R.id.credentialWidgetContainer)
        btnProceedRegistration = view.findViewById(R.id.btn_next)
        chbAgreeEmail = view.findViewById(R.id.chbAgreeEmail)
        tvAgreement = view.findViewById(R.id.tvAgreement)

        btnProceedRegistration.setOnClickListener { presenter.onContinueSubmit() }
        // Fires only on changes, not for the initial state, so the presenter hears the consent
        // value only once the user toggles it.
        chbAgreeEmail.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNewsLetterAllowStateChanged(isChecked)
            presenter.onInteract()
            if (!agreedToContactWasInteracted) {
                presenter.trackWidgetWasInteractedEvent("agree_to_contact")
                agreedToContactWasInteracted = true
            }
        }
    }

    override fun initComponent() {
        Log.e(this, "initComponent")
        // mainView!! throws if the view is not yet created.
        val bottomSheetContainer: ViewGroup = mainView!!.findViewById(R.id.bottomSheet)
        val scrollViewContainer: ScrollView = mainView!!.findViewById(R.id.scrollView)
        // presenter::onInteract is bound to the credentials presenter, so PDF widget interactions
        // count as form interaction.
        pdfView = PdfDocumentWidget(bottomSheetContainer, scrollViewContainer, pdfPresenter, presenter::onInteract)
        pdfPresenter.attachView(pdfView!!)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        Log.e(this, "initPresenter")
        presenter.attachView(this, params)
        // credentialWidgetContainer is lateinit; running this before onViewBound throws.
        presenter.addWidget(credentialWidgetContainer, actInteractor)
        return presenter
    }

    override fun enableProceedRegistrationButton(enable: Boolean) {
        Log.e(this, "enableProceedRegistrationButton " + enable)
        btnProceedRegistration.enable(enable)
    }

    override fun onResumeView() {
        // Scheduled with a 300 delay on every resume, so returning to this screen runs init again.
        postUI(300L) { presenter.init() }
    }

    override fun onDestroyView(view: View) {
        Log.e(this, "detachView")
        pdfPresenter.detachView()
        // The PDF presenter is detached first, so it stops calling into the widget being dropped.
        pdfView = null
        releaseDateFormatters()
        super.onDestroyView(view)
    }

}
