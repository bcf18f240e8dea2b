/*
 * Hosts the personal-account flow in one activity. It injects its dependencies, applies the
 * configured theme, then reads an EnterPoint from the launching intent. It hands navigation to
 * AccountManager's router inside the controller container. Back presses go to the manager first, a
 * touch-down closes the keyboard, and autofill is switched off for the whole window. On destroy it
 * clears the manager's SMS result launcher and releases a component from ComponentHolder.
 */
package ru.alrevo.personal_account.common

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import ru.alrevo.AlrevoSdk
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.MainLayoutBinding
import ru.alrevo.common.BaseActivity
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.EnterPoint

open class AccountActivity : BaseActivity<MainLayoutBinding>() {

    @Inject
    protected lateinit var accountManager: AccountManager

    @Inject
    protected lateinit var prefRepository: PreferenceRepository

    @Inject
    protected lateinit var sdk: AlrevoSdk

    override fun getLayoutId(): Int = R.layout.main_layout
    override val toolbar: Toolbar
        get() = binding.toolbar

    override fun getBinding(inflater: LayoutInflater) =
        MainLayoutBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before sdk is read on the next line. The theme is set before
        // super.onCreate so that it applies to the views created there.
        initComponent()
        // -1 is treated as no override; any other value is passed to setTheme.
        if (sdk.appConfig.theme != -1) setTheme(sdk.appConfig.theme)
        super.onCreate(savedInstanceState)
        disableAutoFill()

        val enterPoint =
            intent
                .extras
                ?.getSerializable(AccountManager.EXTRA_ENTER_POINT) as? EnterPoint

        // A missing extra and an extra of another type both give null. In either case the activity
        // shows a message and closes without setting up routing.
        if (enterPoint == null) {
            showToastMessage("The EnterPoint doesn't set")
            finish()
            return
        }

        showNavigationBackButton(false)

        accountManager.initRouter(
            this,
            binding.controllerContainer as ViewGroup, prefRepository, savedInstanceState
        )

        // Starts navigation at the entry point with an empty argument map.
        accountManager.personalAccountRouter.routeTo(enterPoint, mutableMapOf())

        accountManager.registerForSmsActivityResult(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN closes the keyboard. The event is still dispatched as usual, so no
        // touch is consumed here.
        if (ev.action == MotionEvent.ACTION_DOWN) closeKeyboard()
        return super.dispatchTouchEvent(ev)
    }

    private fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.setTitle(title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
    }

    override fun setToolbarVisibility(isVisible: Boolean) {
        if (isVisible) supportActionBar?.show()
        else supportActionBar?.hide()
    }

    override fun onBackPressed() {
        // The manager returns true when it has handled back itself; only when it returns false
        // does the activity fall back to the default behaviour.
        if(!accountManager.onBackPressed()) super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit uses no enter animation and slides this screen out
        // to the right.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // Drops the manager's reference to the launcher tied to this activity before the activity
        // is destroyed.
        accountManager.smsMessageResultLauncher = null
        ComponentHolder.releaseAuthComponent()
        super.onDestroy()
    }

    private fun disableAutoFill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the decor view and all its descendants from autofill. The flag exists only
            // from API 26, hence the version check.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }
}
