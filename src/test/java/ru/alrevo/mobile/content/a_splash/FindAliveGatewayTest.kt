/*
 * Robolectric tests of the live-host search in FindFastestHostService, run against a local
 * HttpServer that answers every path with a VERSION_OK JSON body. search() runs the service's ping
 * and collector coroutines directly over the given hosts. searchTheChosenHost() calls
 * findAliveGateway for the custom environment instead. The service keeps its results in static
 * state: isHostSearchCompleted, pingResponse and the EnvironmentConstants maps. For that reason
 * setUp resets the flags and tearDown writes the saved maps back.
 */
package ru.alrevo.mobile.content.a_splash

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.alrevo.mobile.app.AppSingleton
import ru.alrevo.mobile.commons.LocaleManager
import ru.alrevo.mobile.commons.model.RequestModifierInfo
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.data.EnvironmentConstants.EnvironmentUrl
import ru.alrevo.mobile.remoteconfig.AppRemoteConfigImpl

/**
 * The live-host search over the backend urls from remote config, against a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FindAliveGatewayTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Snapshots of the shared environment maps, taken when JUnit creates the test instance for
     * each test, so each test's changes can be undone.
     */
    private val savedProd = EnvironmentConstants.prod.toMap()
    private val savedCustom = EnvironmentConstants.custom.toMap()

    @Before
    fun setUp() {
        AppSingleton.init(LocaleManager(context, LocaleManager.availableTranslations))
        FindFastestHostService.isHostSearchCompleted = false
        FindFastestHostService.pingResponse = null
        // Port 0 makes the system pick a free port, which is read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"success":true,"result":{"code":"VERSION_OK"}}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        // putAll writes the saved values back over what the test changed.
        EnvironmentConstants.prod.putAll(savedProd)
        EnvironmentConstants.custom.putAll(savedCustom)
    }

    /**
     * runBlocking returns only after findingJob and both of its children finish, so the assertions
     * see the final state.
     */
    private fun search(hosts: List<String>) = runBlocking {
        // Each host becomes an http BackendUrl with API version 6, the values the prod map is
        // checked for afterwards.
        val backendUrls = RemoteBackendUrls(hosts.map { BackendUrl("http", it) }, "6")
        val okHttpClient = FindFastestHostService.getOkHttpClient(RequestModifierInfo("android mobile 1", "install-id"), context)
        val resultChannel = Channel<PingResult>()
        // The same two coroutines findAliveGateway starts, over the remote urls only.
        FindFastestHostService.findingJob = launch {
            // One coroutine pings the generated urls into the channel and the other consumes the
            // results. The tests show that the first answering host is the one kept.
            launch { pingAllUrls(backendUrls.generatePingUrls("en"), resultChannel, okHttpClient) }
            launch { resultChannel.collectAliveGatewayResults() }
        }
    }

    /** The service's own search, over the CUSTOM environment's host. */
    private fun searchTheChosenHost(host: String) = runBlocking {
        val environmentManager = EnvironmentManager(context).apply { applyNewEnvironment(EnvironmentConstants.Environment.CUSTOM) }
        // The CUSTOM map gets this test's host, the http scheme and version 6 before
        // findAliveGateway runs.
        EnvironmentConstants.custom.putAll(mapOf(EnvironmentUrl.BACK_HOST to host, EnvironmentUrl.BACK_PROTOCOL to "http", EnvironmentUrl.BACK_API_VERSION to "6"))
        FindFastestHostService.findAliveGateway("en", RequestModifierInfo("android mobile 1", "install-id"), environmentManager, context, AppRemoteConfigImpl())
    }

    /**
     * Binds a free port and closes it at once, so a connection to that port is refused. In the
     * first test this gives a refused host followed by the live server.
     */
    private fun closedPort() = ServerSocket(0).use { it.localPort }

    @Test
    fun firstAnsweringHostBecomesTheBackendHost() {
        val live = "127.0.0.1:${server.address.port}"

        search(listOf("127.0.0.1:${closedPort()}", live))

        assertTrue(FindFastestHostService.isHostSearchCompleted)
        assertEquals(live, EnvironmentConstants.prod[EnvironmentUrl.BACK_HOST])
        // The notifier url is the chosen host with /notifier appended.
        assertEquals("$live/notifier", EnvironmentConstants.prod[EnvironmentUrl.NOTIFY_API_URL])
        assertEquals("http", EnvironmentConstants.prod[EnvironmentUrl.BACK_PROTOCOL])
        assertEquals("6", EnvironmentConstants.prod[EnvironmentUrl.BACK_API_VERSION])
    }

    @Test
    fun noAnsweringHostLeavesTheSearchIncompleteAndTheHostUnchanged() {
        search(listOf("127.0.0.1:${closedPort()}"))

        assertFalse(FindFastestHostService.isHostSearchCompleted)
        // With no answer, the prod host keeps the value saved before the test.
        assertEquals(savedProd[EnvironmentUrl.BACK_HOST], EnvironmentConstants.prod[EnvironmentUrl.BACK_HOST])
    }

    @Test
    fun theServicesSearchKeepsTheAnsweringHostAndItsAnswer() {
        val live = "127.0.0.1:${server.address.port}"

        searchTheChosenHost(live)

        assertTrue(FindFastestHostService.isHostSearchCompleted)
        assertNotNull(FindFastestHostService.pingResponse)
        assertEquals(live, EnvironmentConstants.prod[EnvironmentUrl.BACK_HOST])
    }

    @Test
    fun theServicesSearchWithNoAnsweringHostStaysIncomplete() {
        searchTheChosenHost("127.0.0.1:${closedPort()}")

        assertFalse(FindFastestHostService.isHostSearchCompleted)
    }
}
