/*
 * Runs the registration phone field: geo parameters pick the parsing region, typed text is
 * debounced, reformatted into international style and saved to preferences, and losing focus
 * triggers validation. setParams fills the country list and the geo country. initWidget then
 * builds the text watcher, the Rx pipeline and the validator from that region. restore fills the
 * field from the saved model or a country dial code. destroyWidget tears down the pipeline and the
 * watcher.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.phone

import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegPhoneEmailBinding
import ru.alrevo.common.injection.components.weakReference
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.text
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.utils.rxError
import ru.alrevo.personal_account.components.authorization.analytics.registration.FieldName
import ru.alrevo.personal_account.components.registration.common.ReceiveParams
import ru.alrevo.personal_account.components.registration.common.network.FormGeoResponse
import ru.alrevo.personal_account.components.registration.common.network.dto.Country
import ru.alrevo.personal_account.components.registration.common.validable_fields.EditTextValidableField
import ru.alrevo.personal_account.components.registration.common.validable_fields.ValidableField
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.CountryModel

class PhoneWidget(parent: ViewGroup) : AbstractCredentialWidget(parent), ReceiveParams {
    private val binding: SdkVRegPhoneEmailBinding = SdkVRegPhoneEmailBinding.bind(parent)

    /**
     * Country from a successful geo-IP lookup; its two-letter code replaces defaultRegion in
     * initWidget.
     */
    private var countryResponse: Country? = null
    private var textWatcher: TextWatcher? = null
    private var defaultRegion: String = "RU"
    private val countryList = mutableListOf<Country>()

    private var model = PhoneModel()

    /**
     * Dial-code prefill set by restore; the pipeline filters out this exact text, so the prefill
     * is neither reformatted nor saved.
     */
    private var initPhoneValue: String? = null

    /**
     * Starts already disposed, so the first safeDispose in initWidget has nothing to cancel.
     */
    private var dis: Disposable = Disposables.disposed()

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun setParams(params: Map<String, Any>) {
        // Without the geo response key nothing changes, and the region stays at its default.
        if (!params.containsKey(Key.FORM_GEO_RESPONSE)) return

        (params[Key.FORM_GEO_RESPONSE] as? FormGeoResponse)?.let {
            // Countries are appended to any added earlier, not swapped in.
            it.formResponse.countries?.forEach { country ->
                countryList.add(country)
            }

            // The geo country is kept only when the lookup reports success and includes a country.
            it.geoIPResponse.let { geoIPResponse ->
                if (geoIPResponse.success) {
                    geoIPResponse.data?.country?.let { country ->
                        countryResponse = country
                    }
                }
            }
        }
    }

    override fun initWidget() {
        // Must run after setParams to take effect; an empty code2l keeps the current region.
        countryResponse?.let {
            if (it.code2l.isNotEmpty()) {
                defaultRegion = it.code2l
            }
        }

        binding.tilPhone.setHelperText(context.getString(R.string.auth_module_registration_phone_helper_field_input_text))

        val debounce = PublishSubject.create<String>()

        textWatcher = binding.etPhone.afterTextChanged {
            checkFirstWidgetInteraction(textFieldPreferenceKey)

            // An emptied field gets its "+" prefix back; only longer input is formatted
            when (it.length) {
                0, 1 -> {
                    if (it.isEmpty()) {
                        Log.e(this, "affected by it.isEmpty(), etPhone.setText(\"+\")")
                        // This setText calls the watcher again with length 1, which the branch
                        // ignores, so the reset does not loop.
                        binding.etPhone.setText("+")
                        binding.etPhone.setSelection(1)
                    }
                }
                else -> debounce.onNext(it)
            }

        }

        // A separate instance from the validator's, used here only for formatting.
        val util = PhoneNumberUtil.createInstance(context.applicationContext)

        dis.safeDispose()
        // Example: typing +79161234567 emits once the text has been unchanged for 600 ms. That
        // text is rewritten in international format, and after 500 ms more it is compared with the
        // model and saved if it differs. doOnError logs failures, and retry resubscribes, so an
        // error does not end the pipeline.
        dis = debounce
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter { it != initPhoneValue }
            .map {
                checkInteraction()

                // The watcher is detached while the formatted text is written, because otherwise
                // setText would feed it back into the subject and format it again. The finally
                // block reattaches the watcher even when parsing fails.
                binding.etPhone.removeTextChangedListener(textWatcher)
                try {
                    val number = util.parse(it, defaultRegion)
                    val r = util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    binding.etPhone.setText(r)
                    binding.etPhone.setSelection(r.length)
                } catch (e: NumberParseException) {
                    // Input that cannot be parsed stays as typed but still flows on to be saved.
                    e.printStackTrace()
                } finally {
                    binding.etPhone.addTextChangedListener(textWatcher)
                }
                // Passes on the text as it was emitted, not the formatted string.
                it
            }
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map {
                // Skips the preference write when the text already matches the model.
                if (model.phone == it) return@map
                model = model.copy(phone = it)
                saveModel(model)
            }
            .doOnError { rxError(this, it) }
            .retry()
            .subscribe()

        val validator = PhoneValidator(weakReference(context))

        // The validator gets the region chosen above; it keeps this value even if the widget's
        // field changes later.
        validator.defaultRegion = defaultRegion

        // The key is the same one getData writes the phone under.
        val field = EditTextValidableField(
            view = binding.tilPhone,
            key = "mobile_phone",
            validator = validator
        )

        setOnFocusChangedListener(
            til = binding.tilPhone,
            et = binding.etPhone,
            field = field,
            eventName = FieldName.PHONE
        )

        addValidableFields(field)

        binding.tilPhone.setupSdkBackground()
    }

    override fun isValid(): Boolean = isWidgetValid

    override fun setOnFocusChangedListener(
        til: TextInputLayout,
        et: EditText,
        field: ValidableField,
        eventName: String
    ) {
        val widget = this
        et.setOnFocusChangeListener { _, hasFocus ->
            widget.isFocused = hasFocus

            if (hasFocus) {
                til.isErrorEnabled = false
                // Puts "+" in an empty field on focus; the watcher sees length 1 and ignores it.
                if (et.text().isEmpty()) et.setText("+")
            } else {
                // Moves the cursor to the end, then validates. The listener hears the result on
                // every focus loss, and a success event is tracked only when the field is valid.
                et.setSelection(et.text.length)
                val isValid = field.validateAndRemark() is ValidationResult.Success
                listener?.onValidStateChanged(isValid)
                if (isValid) {
                    Log.d("TestCA", eventName)
                    widget.trackSuccessfulValidationEvent(field.key)
                }
            }
        }
    }

    override fun restore() {
        model = prefRepository.restore(
            textFieldPreferenceKey,
            PhoneModel::class.java,
            PhoneModel()
        )!!

        if (model.phone.isNotEmpty()) {
            // This setText goes through the watcher, so the restored number is reformatted after
            // the debounce. It equals the model, so it is not saved again.
            binding.etPhone.setText(model.phone)
        } else {
            val countryModel: CountryModel = prefRepository.restore(
                getCountryPrefKey(),
                CountryModel::class.java,
                CountryModel()
            )!!

            // When no dial code was saved but the geo lookup gave a country, the prefill stops if
            // findCountryPosition reports that country missing from countryList. If it is found,
            // the prefill becomes "+" alone, because phoneCode is empty.
            if (countryModel.phoneCode.isEmpty() && countryResponse?.code2l != null) {
                val (b, i) = findCountryPosition(countryResponse!!.code2l, countryList)
                if (!b) return
            }

            // Set before setText so the pipeline's filter drops this value.
            initPhoneValue = "+" + countryModel.phoneCode
            binding.etPhone.setText(initPhoneValue)
        }
    }

    override fun getData(): Map<String, Any> {
        // Reports the last saved model value, not the field's current text, which can lag behind
        // by the debounce delays.
        widgetValues["mobile_phone"] =
            model.phone

        return widgetValues
    }

    override fun destroyWidget() {
        // Disposing first stops pending debounced emissions from writing to the view or to
        // preferences.
        dis.safeDispose()
        binding.etPhone.removeTextChangedListener(textWatcher)
        super.destroyWidget()
    }

    override val textFieldPreferenceKey: String =
        Key.REG_FIELD_PHONE
}
