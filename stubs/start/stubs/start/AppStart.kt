// Starts the app as Android would, with Robolectric standing for Android and the stand-in backend
// (stubs/server) for the app's servers: the environment setting CUSTOM pointing at that server, the
// manifest's Application, its launcher activity, and each activity the app starts from there. Prints
// each screen's texts and saves it as target/start/<n>-<Activity>.png. Run: see README, "Start".
package stubs.start

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivityThread.ActivityThreadReflector
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowContextImpl.ContextImplReflector
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLoadedApk.LoadedApkReflector
import org.robolectric.util.reflector.Reflector.reflector
import ru.alrevo.ComponentHolder
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.data.EnvironmentConstants.Environment
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.di.common.CommonComponentManager
import ru.alrevo.mobile.tradingplatform.di.TradingComponentsHolder
import stubs.server.BackendServer
import stubs.server.BackendState

@RunWith(RobolectricTestRunner::class)
// The process starts bare: the app's own Application is made after the setting is chosen, as on a
// device where the user chose it before this start.
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private val screenshots = File("target/start").apply { deleteRecursively(); mkdirs() }
    private var screens = 0

    @Test
    fun start() {
        val backend = BackendServer(BackendState.load()).start()
        try {
            println("Stand-in backend on ${backend.baseUrl}; users: " + backend.state.users.joinToString { "${it.login} / ${it.password}" })
            val application = startApplication(backend)
            println("Application: ${application.javaClass.name}, environment ${EnvironmentManager(application).currentEnvironment}")

            val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
            println("First start")
            val onboarding = follow(Intent(launcher))
            // The user skips the onboarding (its close button), which takes them to the main screen.
            // A start that does not reach its screens fails, and with it CI.
            val close = onboarding.findViewById<View>(application.resources.getIdentifier("close_button", "id", application.packageName))
                ?: error("The first start did not reach the onboarding; it ended on ${onboarding.javaClass.name}")
            println("Tapping the onboarding's close button")
            close.performClick()
            follow(nextStartedActivity(onboarding) ?: error("The onboarding's close button opened nothing"))
            println("Next start")
            val main = follow(Intent(launcher))
            // The user opens each tab of the bottom navigation.
            val tabs = descendants(main.window.decorView).filterIsInstance<BottomNavigationView>().firstOrNull()
                ?: error("The next start did not reach the main screen; it ended on ${main.javaClass.name}")
            for (index in 1 until tabs.menu.size()) {
                println("Tapping the tab ${tabs.menu.getItem(index).title}")
                tabs.findViewById<View>(tabs.menu.getItem(index).itemId)?.performClick()
                settle(TAB_MILLIS)
                show(main)
            }
        } finally {
            backend.shutdown()
        }
    }

    /** Launches [intent]'s activity and each one it starts in turn, showing each once it has done its start; returns the last. */
    private fun follow(intent: Intent): Activity {
        var activity = launch(intent)
        while (true) {
            val next = nextStartedActivity(activity)
            show(activity)
            activity = launch(next ?: return activity)
        }
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity [activity] starts, waiting up to [WAIT_MILLIS] for the app's background work. */
    private fun nextStartedActivity(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + WAIT_MILLIS
        while (System.currentTimeMillis() < deadline) {
            settle(100)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** Prints the activity and the texts on its screen, and saves the screen as a PNG. */
    private fun show(activity: Activity) {
        val root = activity.window.decorView
        // A user looks at the trading tab once its quotes are in (its quote field shows empty until then).
        settleUntil { descendants(root).none { it is TextView && it.isShown && it.text.isEmpty() && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == "quotation" } }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("== ${activity.javaClass.name}")
        texts.forEach { println("   $it") }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("   dialog:")
            mutableListOf<String>().also { collectTexts(dialog.window!!.decorView, it) }.forEach { println("     $it") }
        }
        println("   screenshot: ${screenshot(root, File(screenshots, "${++screens}-${activity.javaClass.simpleName}.png"))}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.rootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /** A Compose screen's texts, from its semantics as accessibility services read them. */
    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }

    companion object {
        /** The manifest's application android:name. */
        const val APPLICATION = "ru.alrevo.mobile.app.BaseApplication"

        /**
         * The host's part before the launcher starts: the environment setting CUSTOM with [backend]'s
         * URLs, chosen in the bare process as on a device where the user chose it before this start,
         * then the manifest's Application made and created.
         */
        fun startApplication(backend: BackendServer): Application {
            val host = RuntimeEnvironment.getApplication()
            // Settings > Environments: CUSTOM with the server's URLs (EnvironmentsPresenterImpl's two calls).
            val environmentManager = EnvironmentManager(host)
            val gson = Gson()
            environmentManager.saveCustomEnvironment(gson.fromJson(gson.toJson(BackendState.customEnvironment("127.0.0.1:${backend.port}")), CustomEnvironment::class.java))
            environmentManager.applyNewEnvironment(Environment.CUSTOM)
            // The card processor's host (PayNetworkModule) is this server too.
            System.setProperty("payture.url", "${backend.baseUrl}/")
            // A new process starts with blank custom URLs and reads them from the settings; in this JVM
            // an earlier run may have left another server's there.
            EnvironmentConstants.custom[EnvironmentConstants.EnvironmentUrl.BACK_HOST] = ""
            // A new process holds no Dagger graphs yet; in this JVM an earlier run's graphs, built on that
            // run's Application and server URLs, are still held.
            CommonComponentManager.releaseDataSourcesComponent()
            TradingComponentsHolder.tradingComponent = null
            TradingComponentsHolder.tradingFlowComponent = null
            ComponentsHolder.appComponent = null
            ComponentsHolder.destroyPersonalAccComponent()
            ComponentsHolder.releaseAnalyticComponent()
            ComponentsHolder.releaseRatesComponent()
            ComponentHolder.run {
                destroyToolsComponent(); releaseAuthComponent(); destroyPayComponent(); destroyRegFullComponent()
                destroyAuthorizationComponent(); destroyDocumentCenterComponent(); destroyPaymentMethodsComponent(); destroyDocComponent()
            }
            return makeApplication(host)
        }

        /**
         * What ActivityThread.handleBindApplication and LoadedApk.makeApplication do for the manifest's
         * Application: an app context, the instance from the package's AppComponentFactory attached to
         * it, recorded as the package's and the process's application, then its onCreate.
         */
        private fun makeApplication(host: Application): Application {
            val activityThread = RuntimeEnvironment.getActivityThread() as ActivityThread
            val loadedApk = host.mLoadedApk
            val context = reflector(ContextImplReflector::class.java).createAppContext(activityThread, loadedApk)
            val application = loadedApk.appFactory.instantiateApplication(loadedApk.classLoader, APPLICATION)
            Shadow.extract<ShadowApplication>(application).callAttach(context)
            reflector(ContextImplReflector::class.java, context).setOuterContext(application)
            reflector(LoadedApkReflector::class.java, loadedApk).setApplication(application)
            reflector(ActivityThreadReflector::class.java, activityThread).setInitialApplication(application)
            RuntimeEnvironment.application = application
            InstrumentationRegistry.getInstrumentation().callApplicationOnCreate(application)
            return application
        }

        /** Draws [root] (a window's decor view) into [file] as a PNG; returns the file. */
        fun screenshot(root: View, file: File): File {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }

        /** [view] and every view under it. */
        fun descendants(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

        /** Runs the main thread's work for [millis], its clock moving on with the app's background threads. */
        fun settle(millis: Long) {
            val end = System.currentTimeMillis() + millis
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            } while (System.currentTimeMillis() < end)
        }

        /** Runs the main thread until [done] holds (the app's background threads working meanwhile), at most [WAIT_MILLIS]. */
        fun settleUntil(done: () -> Boolean): Boolean {
            val deadline = System.currentTimeMillis() + WAIT_MILLIS
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return true
                Thread.sleep(50)
            }
            return done()
        }

        /**
         * Runs the app until [found] gives a value (not false), at most [WAIT_MILLIS]; else fails naming
         * [what] and what [shows] reads off the screen.
         */
        fun <T : Any> await(what: String, shows: () -> Any?, found: () -> T?): T {
            val deadline = System.currentTimeMillis() + WAIT_MILLIS
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                found()?.takeIf { it != false }?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("no $what; the screen shows ${shows()}")
        }

        const val WAIT_MILLIS = 15_000L
        const val TAB_MILLIS = 3_000L
    }
}
