/*
 * Sends install data, AppsFlyer conversion data and the Firebase push token to the backend for
 * this installation. registerStartApp builds the install request off the main thread, posts it as
 * JSON, then uploads any pending conversion data once. getAndRegisterFirebaseToken fetches the FCM
 * token and registers it. Each request keeps its own Disposable.
 */
package ru.alrevo.analytics.mobstat

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mparticle.MParticle

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.common.utils.isForChina

class MobstatPresenter(
    private val interactor: MobstatInteractor,
    private val appConfig: AppConfig,
    private val prefRepo: PreferenceRepository,
    private val gson: Gson
) {
    /**
     * Starting as disposed keeps these fields non-null before the first request.
     */
    private var regInstallIdDisposable: Disposable = Disposables.disposed()
    private var regInstallConversionDisposable: Disposable = Disposables.disposed()
    private var regFirebaseDisposable: Disposable = Disposables.disposed()

    fun registerStartApp() {
        if (appConfig.appInstallationId == null) {
            Log.e(
                this,
                "Can't register starting application event, because appInstallationId is NULL"
            )
            return
        }
        // Ends any earlier install request, so repeated calls keep a single subscription.
        regInstallIdDisposable.safeDispose()
        regInstallIdDisposable = getRequest()
            .flatMap { interactor.registerInstall(appConfig.appInstallationId!!, gson.toJson(it)) }
            .subscribe(
                {
                    Log.d(this, "Install registered successfully")
                    regInstallIdDisposable.safeDispose()
                },
                {
                    Log.e(this, it)
                }
            )
        // Runs right after subscribing, not after success, so the conversion upload does not wait
        // for install registration.
        checkConversionData()
    }

    private fun checkConversionData() {
        // Example: after onConversionDataSuccess the flag is false, so the upload runs; once it
        // succeeds the flag is true and later starts skip it. Before any AppsFlyer data the key is
        // absent and nothing is sent.
        if (prefRepo.has(Key.APPSFLYER_CONVERSION_SEND) && conversionWasNotSent()) {
            val map = prefRepo.restore(Key.APPSFLYER_CONVERSION_REQUEST, Map::class.java)
            regInstallConversionDisposable.safeDispose()
            // The appInstallationId!! below relies on registerStartApp, the only caller, having
            // checked it for null.
            regInstallConversionDisposable = RxUtils.rxWrap(
                interactor.registerInstallConversion(
                    appConfig.appInstallationId!!,
                    gson.toJson(map)
                )
            )
                .subscribe(
                    {
                        Log.d(this, "checkConversionData was sent")
                        // Removing and then saving true leaves only the flag and drops the stored
                        // payload; a failure changes nothing, so the next start retries.
                        prefRepo.remove(Key.APPSFLYER_CONVERSION_SEND)
                        prefRepo.remove(Key.APPSFLYER_CONVERSION_REQUEST)
                        prefRepo.save(Key.APPSFLYER_CONVERSION_SEND, true)
                        regInstallConversionDisposable.safeDispose()
                    },
                    {
                        Log.e(this, "Conversion failed: ${it.message}")
                    }
                )
        }
    }

    private fun conversionWasNotSent(): Boolean {
        val conversionSendState = prefRepo.restore(
            Key.APPSFLYER_CONVERSION_SEND,
            Boolean::class.java,
            false
        )!!

        return conversionSendState.not()
    }

    fun getAndRegisterFirebaseToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        this,
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@addOnCompleteListener
                }
                val token = task.result
                // Builds that isForChina matches skip the mParticle push registration; the backend
                // registration below still runs.
                if (!isForChina(BuildConfig.BUILD_TYPE)) {
                    MParticle.getInstance()?.logPushRegistration(token, FirebaseApp.getInstance().options.gcmSenderId)
                }
                registerFirebaseToken(token)
            }
    }

    fun registerFirebaseToken(token: String) {
        if (appConfig.appInstallationId == null) {
            Log.e(
                this,
                "Can't register firebase token, because appInstallationId is NULL"
            )
            return
        }

        // Success stores FIREBASE_TOKEN_SENT as true; a failure only logs and leaves the flag
        // unchanged.
        regFirebaseDisposable =
            RxUtils.rxWrap(interactor.registerFirebaseToken(appConfig.appInstallationId!!, token)).subscribe(
                {
                    prefRepo.save(Key.FIREBASE_TOKEN_SENT, true)
                    if (!regFirebaseDisposable.isDisposed) {
                        regFirebaseDisposable.dispose()
                    }
                },
                {
                    Log.e(this, "Register firebasePushToken failed: ${it.message}")
                }
            )
    }

    private fun getRequest(): Observable<InstallRequest> {
        // defer runs createRequest at subscription time on the io scheduler, not on the calling
        // thread.
        return Observable.defer {
            Observable.just(createRequest())
        }.subscribeOn(Schedulers.io())
    }

    private fun createRequest(): InstallRequest {
        return InstallRequest().apply {
            this.advertisingId = appConfig.initAngGetAdvertId()
            this.applicationName = appConfig.appName
            this.appsFlyerId = appConfig.appsFlyerId
            this.appVersion = appConfig.getVersionName()
            // Sends the display name of the device language, not a locale code.
            this.deviceLocale = appConfig.localeDevice.displayLanguage
            this.deviceName = appConfig.deviceName
            this.devicePlatform = appConfig.devicePlatform
            this.deviceToken = appConfig.firebaseToken
            this.platformVersion = appConfig.platformVersion
            this.pushLocale = appConfig.localeApp
            this.timezone = appConfig.timezone
            this.vendorId = appConfig.initAngGetVendorId()
        }
    }
}
