package ru.alrevo.common.network.proxy

import android.app.Application
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The proxy switch is kept in the SDK preferences, so a manager made later (e.g. after a
 * restart) must route through the proxy another one enabled, and go direct again once disabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProxyManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun enabledProxyIsUsedByANewManagerUntilDisabled() {
        assertEquals(Proxy.NO_PROXY, ProxyManager(context).getProxy())

        ProxyManager(context).enableProxy()

        val proxy = ProxyManager(context).getProxy()
        assertEquals(Proxy.Type.SOCKS, proxy.type())
        val address = proxy.address() as InetSocketAddress
        assertEquals(getLocalProxyConfig().port, address.port)
        assertEquals(true, ProxyManager(context).isEnable())

        ProxyManager(context).disableProxy()

        assertEquals(Proxy.NO_PROXY, ProxyManager(context).getProxy())
    }
}
