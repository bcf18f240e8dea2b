/*
 * A registration form widget built around one consent checkbox. The checkbox's checked state is
 * the widget's validity: it is reported to the listener on every toggle and returned as
 * "isClientAgreed" by getData. Tapping the personal-data image opens a dialog that lists the
 * privacy documents for the app locale. Picking a document logs an analytics event and opens its
 * download URL in the browser, using the activity supplied by actInteractor. The unchecked box
 * only fails validation when isCheckRequired is true.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.agreement

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegAgreementBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.ActivityInteractor
import ru.alrevo.common.adapters.BaseListAdapter
import ru.alrevo.common.injection.components.openInBrowser
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.injection.components_sdk.localeIsRu
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocumentFactory
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.agreement.adapter.PrivacyDialogAdapter

class AgreementWidget(
    parent: ViewGroup,
    private val actInteractor: ActivityInteractor?,
    private val isCheckRequired: Boolean = false,
) : AbstractCredentialWidget(parent) {
    private val binding: SdkVRegAgreementBinding = SdkVRegAgreementBinding.bind(parent)
    private val isRuLocale = localeIsRu(appConfig)

    private val pdfDocument: PdfDocument by lazy { PdfDocumentFactory.getPersonalDataAgreement() }

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    /**
     * Nothing is restored, so every new instance starts unchecked, as set in initCheckedTextView.
     */
    override fun restore() {
    }

    override fun initWidget() {
        initCheckedTextView()

        // The dialog is opened first, then interactionListener is told that the user touched the
        // widget.
        binding.imgPersonalData.setOnClickListener {
            openPdfListDialog()
            interactionListener?.invoke()
        }
    }

    private fun openPdfListDialog() {
        val builder = AlertDialog.Builder(context, R.style.Theme_Captcha_Dialog)
        val adapter = getAdapter(isRuLocale)
        // The dialog's position indexes straight into the adapter, so the cast relies on the
        // adapter holding only PdfDocument items.
        builder.setAdapter(adapter) { _, position ->
            val selected = adapter.getItem(position)

            (selected as PdfDocument).apply {
                // The event is tagged with the document's eventName under the "pdf" key, so each
                // document can be counted separately.
                ATrack.track(
                    TrackerEvent(RegEvent.KEY, RegEvent.OPEN_DOC, EPriority.MEDIUM)
                        .withValues("pdf", eventName)
                )
                openWebView(downloadUrl)
            }
        }
        builder.show()
    }

    private fun initCheckedTextView() = binding.run {
        checkedAgreementContainer.show(true)

        // The box is set unchecked before the change listener is attached, so this initial state
        // does not fire onValidStateChanged or the first-interaction check.
        isWidgetValid = false

        chbAgreement.isChecked = isWidgetValid

        // On each toggle the box records the first interaction, mirrors the checked state into
        // isWidgetValid and clears the error only when checked. It then pushes the new validity to
        // the listener. Unchecking leaves any existing error in place.
        chbAgreement.setOnCheckedChangeListener { _, isChecked ->
            checkFirstWidgetInteraction("isClientAgreed")
            isWidgetValid = isChecked

            if (isChecked) chbAgreement.error = null
            listener?.onValidStateChanged(isWidgetValid)
            interactionListener?.invoke()
        }
    }

    override fun validateAndMarkIfIsInvalid(): Boolean {
        // When the check is optional, validation always passes and no error is drawn, while
        // isValid still reports the real checkbox state.
        if (!isCheckRequired) return true

        if (!isWidgetValid) {
            binding.chbAgreement.error =
                binding.chbAgreement.stringFrom(R.string.additional_field_field_must_be_checked)
        }
        return isWidgetValid
    }

    override fun isValid(): Boolean = isWidgetValid

    override val textFieldPreferenceKey: String = ""

    override fun getData(): MutableMap<String, Any> {
        // The value is written into the shared widgetValues map, and that same map is returned
        // rather than a copy.
        widgetValues["isClientAgreed"] = isWidgetValid
        return widgetValues
    }

    /**
     * A fresh adapter is built each time the dialog opens, so the list follows the current
     * appConfig.localeApp.
     */
    private fun getAdapter(isRuLocale: Boolean): BaseListAdapter<View, PdfDocument> =
        PrivacyDialogAdapter().apply {
            setItemList(PdfDocumentFactory.getPrivacy(context, appConfig.localeApp))
        }

    private fun openWebView(url: String) {
        // If there is no interactor, or get() yields null, the call returns quietly and nothing
        // opens.
        val activityContext = actInteractor?.getActivityContext()?.get() ?: return
        // A browser failure is shown as a toast only when the error carries a localized message;
        // otherwise it is dropped silently.
        activityContext.openInBrowser(url) { error ->
            error?.localizedMessage?.let { activityContext.toast(it) }
        }
    }
}
