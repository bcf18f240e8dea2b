/*
 * Runs a remote city search for the chosen country and the typed prefix. The found cities go to a
 * handler, not to publishResults, which does nothing. setCountry must be called before filtering,
 * and setPublishResultHandler decides where results go. The optional listener hears when a request
 * starts and when it finishes or fails. The server reply becomes a City list: an array reply
 * counts as no cities, and an object reply is read through its "data" entry.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.find_city

import android.widget.Filter
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.alrevo.common.utils.rxError
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.network.dto.City
import ru.alrevo.personal_account.components.registration.common.network.dto.Country

open class RemoteCityFilter(
        private val interactor: RegistrationInteractor,
        private val listener: OnFilteringListener? = null
) : Filter() {

    private var country: Country? = null
    /**
     * Gets the city list on the main thread after each successful search. With no handler set, the
     * results are dropped.
     */
    private var publishResultHandler: ((Any) -> Unit)? = null

    fun setCountry(country: Country) {
        this.country = country
    }

    fun setPublishResultHandler(handler: (Any) -> Unit) {
        publishResultHandler = handler
    }

    override fun convertResultToString(resultValue: Any?): CharSequence {
        // A City with a null name gives an empty string, and so does any value that is not a City.
        return if (resultValue is City) resultValue.name ?: "" else ""
    }

    override fun performFiltering(prefix: CharSequence?): FilterResults {

        val results = FilterResults().apply {
            values = ArrayList<City>()
            count = 0
        }

        // Without a country or a prefix, no request is made, onStart is not called, and the empty
        // results built above are returned.
        if (country != null && prefix != null) {

            listener?.onStart()

            interactor.findCities(country!!.code2l, prefix.toString())
                    .flatMap {
                        // An array reply means no cities. Any other reply is read as a JSON
                        // object: when its "data" entry is a map, City.convert turns it into
                        // cities, and otherwise the result is an empty list.
                        when (it) {
                            is MutableList<*> -> Observable.just(ArrayList<City>())

                            else -> {
                                val data = (it as LinkedTreeMap<*, *>)["data"]

                                @Suppress("UNCHECKED_CAST")
                                when (data) {
                                    is MutableMap<*, *> -> Observable.just(City.convert(data as MutableMap<String, Any>))
                                    else -> Observable.just(ArrayList<City>())
                                }
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { list ->
                                results.values = list
                                results.count = list.size

                                listener?.onComplete()

                                publishResultHandler?.invoke(results.values)
                            },
                            {
                                // onComplete also runs on error, so a failed request ends with
                                // onComplete just as a successful one does.
                                listener?.onComplete()
                                rxError(it)
                            }
                    )
        }

        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // do nothing
    }
}
