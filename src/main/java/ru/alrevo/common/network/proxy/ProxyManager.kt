/*
 * Persists one proxy configuration in app preferences and turns it into OkHttp and JVM proxy
 * objects. The settings live as JSON under Key.PROXY. getHolder decodes them once and caches the
 * ProxyHolder, so later enable and disable calls change that cached object and write it back.
 * getProxy and getAuthenticator read the holder when they are called, so the objects they return
 * reflect the settings at that moment.
 */
package ru.alrevo.common.network.proxy

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.alrevo.common.preference.GsonEntityConverter
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository

class ProxyManager(private val context: Context) : IProxyManager {

    private val sharedPref: PreferenceRepository

    init {
        // The preferences file is named after the package, and mode 0 is private.
        val sp = context.getSharedPreferences(context.applicationInfo.packageName, 0)
        val parser = Gson()
        val converter = GsonEntityConverter(parser)
        sharedPref = PreferenceRepository(sp, converter)
    }

    override fun getProxy(): Proxy {
        val holder = getHolder()
        return if (holder != null && holder.isEnabled) {
            val address = InetSocketAddress(holder.host, holder.port)
            Proxy(Proxy.Type.SOCKS, address)
        } else {
            Proxy.NO_PROXY
        }
    }

    override fun getAuthenticator(): Authenticator {
        val holder = getHolder()
        // When nothing is stored, the proxy is disabled or it has no credentials, OkHttp gets NONE
        // and proxy challenges go unanswered.
        return if (holder != null && holder.isEnabled && holder.hasAuth) {
            object : Authenticator {
                @Throws(IOException::class)
                override fun authenticate(route: Route?, response: Response): Request {
                    val credential = Credentials.basic(holder.username, holder.password)
                    val rb = response.request.newBuilder()
                        .header("Proxy-Connection", "Keep-Alive")
                        .header("Proxy-Authorization", credential)
                    // A Proxy-Authorization header already on the challenged request overrides the
                    // fresh Basic credential.
                    val authorization = response.request.header("Proxy-Authorization")
                    if (authorization != null) {
                        rb.header("Proxy-Authorization", authorization)
                    }
                    return rb.build()
                }
            }
        } else Authenticator.NONE
    }


    override fun enableProxy() {
        if (sharedPref.has(Key.PROXY)) {
            getHolder()?.apply {
                isEnabled = true
            }.also {
                sharedPref.save(Key.PROXY, it)
            }
        } else getLocalProxyConfig().also {
            holder = it
            sharedPref.save(Key.PROXY, it)
        }
    }

    override fun disableProxy() {
        // With nothing stored there is nothing to switch off, so the call does nothing.
        if (sharedPref.has(Key.PROXY)) {
            getHolder()?.apply {
                isEnabled = false
            }.also {
                sharedPref.save(Key.PROXY, it)
            }
        }
    }

    fun isEnable(): Boolean {
        val proxy = getHolder()
        return proxy?.isEnabled ?: false
    }

    override fun setupAuth() {
        getHolder()?.run {
            if (isEnabled && hasAuth) {
                val authenticator = object : java.net.Authenticator() {
                    // The credentials are copied once here, so later changes to the holder do not
                    // reach the installed default.
                    private val authentication = PasswordAuthentication(username, this@run.password.toCharArray())

                    override fun getPasswordAuthentication(): PasswordAuthentication {
                        return authentication
                    }
                }
                // setDefault replaces the process-wide java.net authenticator for all code running
                // in the app.
                java.net.Authenticator.setDefault(authenticator)
            }
        }
    }

    private var holder: ProxyHolder? = null

    private fun getHolder(): ProxyHolder? {
        return if (hasKey()) {
            // Preferences are decoded only on the first call, and the cached object is reused
            // afterwards even if the stored JSON changes elsewhere.
            if (holder == null) {
                holder = restore()
            }
            return holder
        } else null
    }

    private fun hasKey(): Boolean {
        return sharedPref.has(Key.PROXY)
    }

    private fun restore(): ProxyHolder {
        val defValue = ProxyHolder()
        return try {
            sharedPref.restore(Key.PROXY, ProxyHolder::class.java, defValue)
        } catch (e: JsonSyntaxException) {
            Log.d("restore proxy holder", e.message ?: "")
            // Malformed stored JSON falls back to a disabled holder with port -1, which getProxy
            // treats as no proxy.
            defValue
        }
    }
}
