/*
 * Shows city search results as a filterable list of text rows. Text typed into the attached view
 * goes to RemoteCityFilter, and the cities it finds replace the adapter items through the publish
 * handler set here. A country must be passed to setCountry first, because the filter makes no
 * request without one.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.find_city

import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import ru.alrevo.accountComponent.R
import ru.alrevo.common.adapters.BaseListAdapter
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.network.dto.City
import ru.alrevo.personal_account.components.registration.common.network.dto.Country

/**
 * Адаптер городов
 */
class RemoteCityAdapter(
        interactor: RegistrationInteractor,
        listener: OnFilteringListener? = null
) : BaseListAdapter<TextView, City>(), Filterable {
    override fun getLayoutId(): Int = R.layout.i_sp_list_country

    override fun bindView(view: TextView, item: City) {
        view.text = item.name
    }

    private val filer = RemoteCityFilter(interactor, listener).apply {
        // If the result is not a mutable list, the cast gives null and the current items stay.
        // Otherwise the old items are dropped even when the new list is empty.
        setPublishResultHandler {
            @Suppress("UNCHECKED_CAST")
            val citiesList = it as? MutableList<City>
            citiesList?.apply {
                itemList.clear()
                if (isNotEmpty()) itemList.addAll(this)
                notifyDataSetChanged()
            }
        }
    }

    fun setCountry(country: Country) {
        filer.setCountry(country)
    }

    override fun getFilter(): Filter = filer
}
