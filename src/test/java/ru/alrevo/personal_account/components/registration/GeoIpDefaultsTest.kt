/*
 * Builds a RegistrationInteractor over a fake IRegService that answers getGeoIpData with a fixed
 * response. It then reads getGeoIp synchronously to see what the form would get. One case sends an
 * empty response; the other sends a full country with a city that has no id.
 */
package ru.alrevo.personal_account.components.registration

import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.alrevo.AppConfig
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.network.IRegService
import ru.alrevo.personal_account.components.registration.common.network.dto.City
import ru.alrevo.personal_account.components.registration.common.network.dto.Country
import ru.alrevo.personal_account.components.registration.common.network.dto.Data
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse

/**
 * The registration form reads the geo-IP country and city without null checks: the interactor
 * must hand it safe defaults for missing or broken data and keep what is whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeoIpDefaultsTest {

    private fun interactorAnswering(response: GeoIPResponse): RegistrationInteractor {
        // A JDK dynamic proxy implements the whole interface. Any method other than getGeoIpData
        // throws, so the test fails if getGeoIp calls anything else.
        val service = Proxy.newProxyInstance(
            IRegService::class.java.classLoader,
            arrayOf(IRegService::class.java)
        ) { _, method, _ ->
            if (method.name == "getGeoIpData") Observable.just(response)
            else throw UnsupportedOperationException(method.name)
        } as IRegService
        // Locale "en" is set on both configs the interactor takes.
        val appConfig = AppConfig(RuntimeEnvironment.getApplication()).apply { localeApp = "en" }
        return RegistrationInteractor(service, appConfig, AccountNetConfig("https", "example.test", locale = "en"))
    }

    @Test
    fun missingDataBecomesSafeCountryAndCity() {
        // blockingFirst waits for the first emission, and Observable.just emits at once.
        val result = interactorAnswering(GeoIPResponse()).getGeoIp().blockingFirst()

        // With no data at all, a country with an empty code and a city with the undefined id are
        // both filled in.
        assertEquals("", result.data!!.country!!.code2l)
        assertEquals(City.UNDEFINED_ID, result.data!!.city!!.id)
    }

    @Test
    fun brokenCityIsReplacedAndWholeCountryKept() {
        val country = Country().apply { id = "7"; text = "Cyprus"; code2l = "CY"; phoneCode = "357" }
        val response = GeoIPResponse().apply {
            data = Data().apply {
                this.country = country
                // The city has a name but no id.
                city = City(id = null, name = "Limassol", state = null)
            }
        }

        val result = interactorAnswering(response).getGeoIp().blockingFirst()

        assertEquals("CY", result.data!!.country!!.code2l)
        // The city is swapped for one with the undefined id, while the country keeps its code.
        assertFalse(result.data!!.city!!.isBroken())
        assertEquals(City.UNDEFINED_ID, result.data!!.city!!.id)
    }
}
