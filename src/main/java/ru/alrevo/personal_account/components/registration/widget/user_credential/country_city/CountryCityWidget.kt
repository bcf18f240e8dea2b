/*
 * setParams has to run before initWidget for the geo-IP preselection to happen, since initSpinner
 * reads countryList and geoCountry only once. Each spinner pick updates its field, saves a
 * CountryModel under that spinner's key, and reports validity to the listener. restore picks the
 * saved countries again by two-letter code. getData turns the current picks into the form's string
 * values.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegCountryCityBinding
import ru.alrevo.common.adapters.BaseListAdapter
import ru.alrevo.common.preference.Key
import javax.inject.Inject
import ru.alrevo.personal_account.components.registration.common.ReceiveParams
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.network.FormGeoResponse
import ru.alrevo.personal_account.components.registration.common.network.dto.City
import ru.alrevo.personal_account.components.registration.common.network.dto.Country
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.find_city.RemoteCityFilter

/**
 * Виджет выбора страны (гражданства) и страны проживания.
 * The lists come from the form's countries; until the user picks one, both spinners show the
 * country found by geo IP. The country's phone code is stored under the country key, where the
 * phone widget reads it. The city sent is the geo-IP city as the server finds it in the chosen
 * country of residence; none when it finds no such city there.
 */
class CountryCityWidget(parent: ViewGroup) : AbstractCredentialWidget(parent), ReceiveParams {

    /**
     * Bound to parent itself, so parent must already hold the layout's views.
     */
    private val binding = SdkVRegCountryCityBinding.bind(parent)

    @Inject
    lateinit var interactor: RegistrationInteractor

    private val countryList = mutableListOf<Country>()
    private var geoCountry: Country? = null
    private var geoCity: City? = null
    /**
     * Cleared when each lookup starts, and set only by an answer for the current residence
     * country.
     */
    private var city: City? = null

    /**
     * Null until the spinner reports a pick; isValid needs this and countryOfResidence both set.
     */
    private var country: Country? = null
    private var countryOfResidence: Country? = null

    override val textFieldPreferenceKey: String
        get() = getCountryPrefKey()

    override fun initComponent() {
        // findCity reads the lateinit interactor, so this must have run before the first residence
        // pick, or that read throws.
        ComponentHolder.accountComponent.inject(this)
    }

    override fun setParams(params: Map<String, Any>) {
        // Without the key, the earlier list and geo values stay as they were.
        if (!params.containsKey(Key.FORM_GEO_RESPONSE)) return

        (params[Key.FORM_GEO_RESPONSE] as? FormGeoResponse)?.let {
            // Cleared first, so repeated params replace the list instead of adding to it; null
            // countries leave it empty.
            countryList.clear()
            it.formResponse.countries?.forEach { country -> countryList.add(country) }

            // After a failed geo lookup, geoCountry and geoCity keep their earlier values, which
            // are null on the first call.
            if (it.geoIPResponse.success) {
                geoCountry = it.geoIPResponse.data?.country
                geoCity = it.geoIPResponse.data?.city
            }
        }
    }

    override fun initWidget() {
        initSpinner(binding.spCountry) { selected ->
            country = selected
            saveModel(CountryModel().apply { phoneCode = selected.phoneCode; code2l = selected.code2l }, getCountryPrefKey())
            checkFirstWidgetInteraction("city")
        }
        initSpinner(binding.spCountryOfResidence) { selected ->
            countryOfResidence = selected
            findCity(selected)
            saveModel(CountryModel().apply { phoneCode = selected.phoneCode; code2l = selected.code2l }, getCountryOfResidencePrefKey())
            checkFirstWidgetInteraction("city")
        }
    }

    private fun initSpinner(countrySpinner: Spinner, onSelected: (Country) -> Unit) {
        // Each spinner gets its own adapter over countryList as it stands at this point.
        val adapter = CountryAdapter().apply { setItemList(countryList) }
        countrySpinner.adapter = adapter
        geoCountry?.let {
            // A geo country missing from the list leaves the spinner where it was.
            val (found, position) = findCountryPosition(it.code2l, countryList)
            if (found) countrySpinner.setSelection(position)
        }
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The item is looked up by spinner position, so the spinner and the adapter must
                // stay over the same list.
                onSelected(adapter.getItem(position))
                // Runs after onSelected has set the field, so the reported state includes the new
                // pick.
                listener?.onValidStateChanged(isValid())
                checkInteraction()
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    private fun findCity(country: Country) {
        // Cleared before the early return, so a residence country with no geo city sends empty
        // city and city_id.
        city = null
        val cityName = geoCity?.name
        if (cityName.isNullOrEmpty()) return
        RemoteCityFilter(interactor).apply {
            setCountry(country)
            setPublishResultHandler { found ->
                // A late answer for a country no longer chosen is dropped.
                if (countryOfResidence === country) {
                    // Takes the first City in the result; a result that is not a list, or is
                    // empty, leaves city null.
                    city = (found as? List<*>)?.filterIsInstance<City>()?.firstOrNull()
                }
            }
        }.filter(cityName)
    }

    override fun isValid(): Boolean {
        // Example: citizenship picked but residence not yet gives false.
        isWidgetValid = country != null && countryOfResidence != null
        return isWidgetValid
    }

    /**
     * Same result as isValid; no view is changed here.
     */
    override fun validateAndMarkIfIsInvalid(): Boolean = isValid()

    override fun restore() {
        // A missing model gives an empty code2l, and then selectByCountryCode leaves that spinner
        // as it is.
        val saved = prefRepository.restore(getCountryPrefKey(), CountryModel::class.java, CountryModel())
        val savedResidence = prefRepository.restore(getCountryOfResidencePrefKey(), CountryModel::class.java, CountryModel())
        selectByCountryCode(binding.spCountry, saved?.code2l.orEmpty())
        selectByCountryCode(binding.spCountryOfResidence, savedResidence?.code2l.orEmpty())
    }

    private fun selectByCountryCode(spinner: Spinner, code2l: String) {
        if (code2l.isEmpty()) return
        val (found, position) = findCountryPosition(code2l, countryList)
        if (found) spinner.setSelection(position)
    }

    override fun getData(): Map<String, Any> {
        // country and citizenship both take the citizenship spinner's code, which is empty while
        // nothing is picked.
        widgetValues["country"] = country?.code2l.orEmpty()
        widgetValues["citizenship"] = country?.code2l.orEmpty()
        widgetValues["country_of_residence"] = countryOfResidence?.code2l.orEmpty()
        widgetValues["city"] = city?.name.orEmpty()
        // The id as a decimal string, or empty when no city was found.
        widgetValues["city_id"] = city?.id?.toString().orEmpty()
        return widgetValues
    }

    private class CountryAdapter : BaseListAdapter<TextView, Country>() {
        override fun getLayoutId(): Int = R.layout.i_sp_country

        override fun bindView(view: TextView, item: Country) {
            view.text = item.text
        }
    }
}
