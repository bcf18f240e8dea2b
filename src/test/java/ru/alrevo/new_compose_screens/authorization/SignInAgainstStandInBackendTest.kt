package ru.alrevo.new_compose_screens.authorization

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.common.network.interceptors.ResponseModifierInterceptor
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants.Environment
import ru.alrevo.mobile.data.EnvironmentConstants.EnvironmentUrl
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * Signs in against the stand-in backend (stubs/server) through the app's CUSTOM environment, its
 * Retrofit services built as AuthorizationModule builds them, its cookie jar and its 4xx-to-200
 * interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInAgainstStandInBackendTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() = backend.shutdown()

    /** The app's Retrofit for the environment chosen in the settings (AuthorizationModule.provideRetrofit). */
    private fun retrofit(): Retrofit {
        val environmentManager = EnvironmentManager(context)
        val custom = Gson().toJson(BackendState.customEnvironment("127.0.0.1:${backend.server.port}"))
        environmentManager.saveCustomEnvironment(Gson().fromJson(custom, CustomEnvironment::class.java))
        environmentManager.applyNewEnvironment(Environment.CUSTOM)
        assertEquals(Environment.CUSTOM, environmentManager.currentEnvironment)
        val urls = environmentManager.currentEnvironmentUrls
        val netConfig = AccountNetConfig(urls[EnvironmentUrl.BACK_PROTOCOL]!!, urls[EnvironmentUrl.BACK_HOST]!!, urls[EnvironmentUrl.BACK_API_VERSION]!!, "en")
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(ResponseModifierInterceptor())
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context)))
            .build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(netConfig.url.toString())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Test
    fun signsInWithTheRightPasswordOnlyAndListsTheUsersAccounts() = runBlocking {
        val retrofit = retrofit()
        val authorization = retrofit.create(AuthorizationService::class.java)
        val accounts = retrofit.create(TradingAccountParamsService::class.java)
        val user = backend.state.users.first { !it.secondStep }

        val refused = authorization.login(user.login, user.password + "x", "device-1", 1, "install-1", "en", "en")
        assertFalse(refused.success)
        assertEquals(AuthError.AUTH.value, refused.error)
        assertNull(accounts.getAllTradingAccounts("en", null, null, null, null).data)

        val signedIn = authorization.login(user.login, user.password, "device-1", 1, "install-1", "en", "en")
        assertTrue(signedIn.success)
        assertEquals(user.clientId, signedIn.clientData?.clientId)

        val listed = accounts.getAllTradingAccounts("en", null, null, null, null).data!!.items!!
        assertEquals(user.accounts.map { it.number to it.balance.toFloat() }, listed.map { it.number to it.balance })
        val live = accounts.getAllTradingAccounts("en", null, null, null, 0).data!!.items!!
        assertEquals(user.accounts.filter { !it.isDemo }.map { it.number }, live.map { it.number })
    }
}
