/*
 * Decides where app start goes from the result of FindFastestHostService. If the host search has
 * finished, the ping response is checked for a required app update, and then onboarding or
 * MainActivity opens. Otherwise, on the production environment with a network, the first launch
 * waits for the remote backend URLs. It then sets the restart flag in RestartAppRepository and
 * restarts the process. A launch with the flag already set retries once through the proxy, and
 * after that shows a connection error dialog. That dialog's retry clears the proxy and the flag,
 * so the sequence starts over.
 */
package ru.alrevo.mobile.content.a_splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import base.EventObserver
import extensions.isNetworkTransportAvailable
import java.net.Proxy
import java.util.Date
import javax.inject.Inject
import kotlin.system.exitProcess
import okhttp3.ResponseBody
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.common.startupDataUpdater.model.AppVersion
import ru.alrevo.data.repository.RestartAppRepository
import ru.alrevo.mobile.arch.components.activity.IncomingActionActivity
import ru.alrevo.mobile.commons.predictable.LaunchFactory
import ru.alrevo.mobile.commons.storage.AppUpdatePersistence
import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistence
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.a_onboarding.OnboardingActivity
import ru.alrevo.mobile.content.a_splash.app_update.UpdateDialogFragment
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.di.componentsHolder

class SplashActivity : IncomingActionActivity() {

    companion object {
        /**
         * This is 86,400,000 ms. The optional-update dialog is skipped until this much time has
         * passed since passUpdateForOneDay stored its timestamp.
         */
        private const val ONE_DAY_IN_MILLS = 24 * 60 * 60 * 1000L
    }

    @Inject
    internal lateinit var actionHandler: IIncomingActionHandler

    @Inject
    internal lateinit var launchFactory: LaunchFactory

    @Inject
    lateinit var appUpdatePersistence: AppUpdatePersistence

    @Inject
    lateinit var onboardingFlagsPersistence: OnboardingFlagsPersistence

    @Inject
    internal lateinit var sdk: AlrevoSdk

    @Inject
    lateinit var restartAppRepository: RestartAppRepository

    @Inject
    lateinit var proxyManager: ProxyManager

    @Inject
    lateinit var environmentManager: EnvironmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // If appComponent is null, the lateinit fields stay unset, and the first read of any of
        // them throws UninitializedPropertyAccessException.
        componentsHolder.appComponent?.inject(this)
        installSplashScreen()
        super.onCreate(savedInstanceState)
        launchFactory.execute()
        initSplashRouting()
    }

    private fun initSplashRouting() {

        // The restart flag works as a step counter. False means wait for the remote URLs, true
        // means try the proxy once, and a completed search resets it to false.
        if (FindFastestHostService.isHostSearchCompleted) {
            checkAppVersion(FindFastestHostService.pingResponse)
            restartAppRepository.setFindHostAutoRestartInvoke(false)
            Log.d("FindHost", "Connnected")
        } else if (isNetworkTransportAvailable() && environmentManager.isProdEnvSelected) {

            if (!restartAppRepository.isFindHostAutoRestartInvoke()) {
                waitingRemoteBackendUrlsThenRestart()
            } else {
                // The proxy retry runs only while the proxy is off and ProxyManager reports a
                // direct connection. Otherwise the retry would repeat the same route, so the error
                // dialog is shown.
                if (!proxyManager.isEnable() && proxyManager.getProxy().type() == Proxy.Type.DIRECT) {
                    Log.d("FindHost", "Enable proxy and retry")
                    proxyManager.enableProxy()
                    restartAppRepository.setFindHostAutoRestartInvoke(true)
                    restartApp()
                } else {
                    showConnectionErrorDialog()
                }
            }
        } else {
            showConnectionErrorDialog()
        }


    }

    private fun waitingRemoteBackendUrlsThenRestart() {
        Log.d("FindHost", "Waiting for firebase result")
        FindFastestHostService.remoteBackendUrlsLiveData.observe(
            this@SplashActivity,
            EventObserver {
                val isRemoteBackendUrls = it.getOrNull()
                Log.d("FindHost", "Observe result from remote firebase")
                // If there is no result, or no entry has a usable protocol, the proxy is enabled
                // before the restart. In every case the flag is set, so the next launch does not
                // wait here again.
                if (isRemoteBackendUrls == null || !isRemoteBackendUrls.isAtLeastOneValidUrl()) {
                    proxyManager.enableProxy()
                }
                restartAppRepository.setFindHostAutoRestartInvoke(true)
                restartApp()
            }
        )
    }

    private fun applyDefaultSettings() {
        // Resets both proxy and flag, so the launch after a manual retry begins from the waiting
        // step.
        proxyManager.disableProxy()
        restartAppRepository.setFindHostAutoRestartInvoke(false)
    }

    private fun showConnectionErrorDialog() {
        // Showing a fragment on a finishing activity is avoided.
        if (!isFinishing) {
            ConnectionErrorDialogFragment().apply {
                retryClickBlock = {
                    applyDefaultSettings()
                    restartApp()
                }
            }.show(supportFragmentManager, null)
        }
    }

    private fun checkAppVersion(versionResponse: ResponseBody?) {
        sdk.startupUpdater.checkVersion(versionResponse) {
            when (it) {
                is AppVersion.PassUpdate -> {
                    passUpdate()
                }

                is AppVersion.MayUpdate -> {
                    // For example, if the dialog was last dismissed 25 hours ago, the difference
                    // of 90,000,000 ms exceeds the limit and the dialog shows. If it was 2 hours
                    // ago, the app moves on without it.
                    if (Date().time - appUpdatePersistence.lastTimeTheDialogWasShown > ONE_DAY_IN_MILLS) {
                        UpdateDialogFragment().apply {
                            setDialogParams(false, it.url, it.btnTitle, it.title, it.desc)
                        }.show(supportFragmentManager, null)
                    } else {
                        passUpdate()
                    }
                }

                is AppVersion.ForceUpdate -> {
                    // A forced update always shows the dialog and never calls passUpdate here.
                    UpdateDialogFragment().apply {
                        setDialogParams(true, it.url, it.btnTitle, it.title, it.desc)
                    }.show(supportFragmentManager, null)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Closes every activity in this task, so Back leaves the app.
        finishAffinity()
        super.onBackPressed()
    }

    fun passUpdate() {
        if (!onboardingFlagsPersistence.isShownForUser()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        } else {
            // The incoming intent is retargeted rather than replaced, so its extras and data reach
            // MainActivity. The flags assignment replaces any existing flags with NEW_TASK only.
            intent.setClass(
                this,
                MainActivity::class.java
            )

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

    fun passUpdateForOneDay() {
        // Storing the current time makes the MayUpdate branch skip the dialog for the next 24
        // hours.
        appUpdatePersistence.lastTimeTheDialogWasShown = Date().time
        passUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        componentsHolder.appComponent?.inject(this)
        super.onNewIntent(intent)
    }

    override fun checkActions() {

    }

    private fun restartApp() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // Ending the process means the new SplashActivity starts with fresh in-memory state,
        // including FindFastestHostService's completion flag. Only what RestartAppRepository and
        // ProxyManager hold guides the next routing step.
        exitProcess(0)
    }
}
