/*
 * Shows a two-tab screen that hosts a login controller and a registration controller in a
 * ViewPager, with each page backed by its own Conductor router. onViewBound links the tabs to the
 * pager, attaches the adapter and the tab listener, and opens the registration tab once when
 * params carries a true flag. onDestroyView undoes that wiring in reverse. The adapter sets a page
 * router's root only the first time that router is configured: login at position 0, registration
 * at 1.
 */
package ru.alrevo.personal_account.components

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.viewpager.RouterPagerAdapter
import com.google.android.material.tabs.TabLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.preference.Key
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassController
import ru.alrevo.personal_account.components.registration.user_credential.UCredentialController

class AuthRegController : BaseAccountConductorView(), IAuthRegView {

    /**
     * Both child controllers are created once per instance and become page roots, so the same
     * objects are reused for the life of this controller.
     */
    val registrationController = UCredentialController()
    val loginController = LoginPassController()

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun initPresenter(): LifeCyclePresenter<*>? {
        return null
    }

    override fun initComponent() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_auth_reg_main
    }

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = pagerAdapter
        tabLayout.addOnTabSelectedListener(tabListener)

        // The flag is removed only when it is true, so a later rebind of the view falls back to
        // the login tab. A false value stays in params, and a non-Boolean value makes the cast
        // throw.
        if (params.containsKey(Key.OPEN_REGISTRATION_TAB)) {
            val openAuthTab: Boolean =
                params[Key.OPEN_REGISTRATION_TAB] as Boolean
            if (openAuthTab) {
                params.remove(Key.OPEN_REGISTRATION_TAB)
                // Index 1 is the registration page, matching the position used in configureRouter.
                tabLayout.selectTab(tabLayout.getTabAt(1))
            }
        }
    }

    override fun onDestroyView(view: View) {
        activity?.let {
            // The adapter is detached only when the activity is not changing configuration, so on
            // rotation the page routers stay attached to the pager.
            if (!it.isChangingConfigurations) {
                viewPager.adapter = null
            }
        }
        // The listener and the tab-to-pager link are dropped before super so the tab layout keeps
        // no reference to this view's pager.
        tabLayout.removeOnTabSelectedListener(tabListener)
        tabLayout.setupWithViewPager(null)
        super.onDestroyView(view)
    }

    private val pagerAdapter = object : RouterPagerAdapter(this) {
        override fun getCount(): Int {
            return 2
        }

        override fun configureRouter(router: Router, position: Int) {
            // A router that already has a root is left alone, so a restored page keeps its
            // controller.
            if (!router.hasRootController()) {
                loginController.setParameters(params)
                if (position == 1) { // registration
                    // The registration event fires when that page's router first gets a root,
                    // which happens when the pager creates the page and not necessarily when the
                    // tab is tapped.
                    ATrack.track(
                        TrackerEvent(
                            AuthEvent.KEY,
                            AuthEvent.REGISTER_BUTTON_PRESSED,
                            EPriority.HIGH
                        )
                    )
                }
                val controller = if (position == 0) {
                    loginController
                } else {
                    registrationController
                }
                router.setRoot(RouterTransaction.with(controller))
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            if (position == 0) return getString(R.string.auth_module_enter)
            else return getString(R.string.auth_module_login_view_register)
        }
    }

    /**
     * Lazy, so the instance added in onViewBound is the same one removed in onDestroyView.
     */
    private val tabListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 1) {
                    registrationController.onResumeView()
                }
            }
        }
    }
}
