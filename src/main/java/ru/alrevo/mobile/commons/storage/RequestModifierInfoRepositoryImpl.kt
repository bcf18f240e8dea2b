/*
 * Supplies values that identify requests, read from a SharedPreferences file named after the
 * package. The install id is created on its first read and reused afterwards. The user agent is
 * built from the app version. requestModifierInfo bundles both on every access, and stored client
 * data is parsed from JSON on demand.
 */
package ru.alrevo.mobile.commons.storage

import android.content.Context
import com.google.gson.Gson
import java.util.UUID
import kotlin.text.substringBefore
import ru.alrevo.common.injection.components.packageInfo
import ru.alrevo.common.preference.GsonEntityConverter
import ru.alrevo.common.preference.Key
import ru.alrevo.mobile.commons.model.RequestModifierInfo
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

class RequestModifierInfoRepositoryImpl(context: Context) : RequestModifierInfoRepository {
    private val sharedPrefs =
        context.getSharedPreferences(context.applicationInfo.packageName, Context.MODE_PRIVATE)
    /**
     * One editor is kept for the object's lifetime and is reused by the install id getter.
     */
    private val editor = sharedPrefs.edit()
    private val defaultVersionName = "-1"
    /**
     * If packageInfo yields null, the same "-1" default is used.
     */
    private val versionName = packageInfo(context, defaultVersionName) { it.versionName } ?: defaultVersionName

    /**
     * On the first read a random UUID is generated and committed synchronously, so later reads,
     * even from a new instance, get the same id. After that the stored string is returned.
     */
    override val appInstallId: String?
        get() = if (sharedPrefs.contains(Key.APP_INSTALLATION_ID)) {
            sharedPrefs.getString(Key.APP_INSTALLATION_ID, null)
        } else {
            UUID.randomUUID().toString().apply {
                editor.putString(Key.APP_INSTALLATION_ID, this).commit()
            }
        }

    /**
     * Keeps only the part before the first hyphen: versionName "2.5.0-beta" gives "android mobile
     * 2.5.0". A name with no hyphen is used whole.
     */
    override val userAgent: String
        get() = "android mobile ${versionName.substringBefore('-')}"

    /**
     * Built anew on each access, so reading it may create the install id.
     */
    override val requestModifierInfo: RequestModifierInfo
        get() = RequestModifierInfo(userAgent, appInstallId)

    /**
     * Returns null when no JSON is stored under the account key. Otherwise a fresh converter
     * parses the JSON into ClientData.
     */
    override fun geClientData(): ClientData? {
        val json = sharedPrefs.getString(Key.ACCOUNT, null)

        return if (json != null) {
            val gsonEntityConverter = GsonEntityConverter(Gson())
            gsonEntityConverter.fromString(json, ClientData::class.java)
        }
        else {
            null
        }
    }
}
