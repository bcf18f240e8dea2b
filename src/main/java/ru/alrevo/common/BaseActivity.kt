/*
 * Supplies the host activity that puts ActivityInteractor and LayoutHolder into practice on top of
 * AppCompatActivity. onCreate builds the view binding, sets it as the content view and installs
 * the subclass's toolbar as the action bar. Fragments and controllers reach the activity through
 * the interactor methods. Only one loading dialog lives at a time. setActivityResult packs an
 * AuthState into the result intent and closes the activity.
 */
package ru.alrevo.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.components.openKeyboard
import ru.alrevo.common.injection.components.setupLtr
import ru.alrevo.common.injection.components.toast
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    ActivityInteractor, LayoutHolder {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
    /**
     * Non-null only while a loading dialog created by showLoadingProgress has not yet been
     * dismissed.
     */
    private var loadingProgress: AlertDialog? = null

    protected abstract fun getBinding(inflater: LayoutInflater): VB

    abstract val toolbar: Toolbar?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before setContentView and initToolbar, so toolbar can read views
        // from the binding.
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setupLtr()
    }

    /**
     * A null toolbar is allowed; the activity is then left without a support action bar.
     */
    private fun initToolbar() = setSupportActionBar(toolbar)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow shown by showNavigationBackButton arrives here and behaves like the
                // system back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getActivityContext() = WeakReference<Context>(this)

    override fun showToastMessage(message: String) = toast(message)

    override fun showToastMessage(messageId: Int) = toast(messageId)

    override fun getStringRes(stringId: Int) = getString(stringId)

    /**
     * The state is passed under AccountManager.AUTH_STATE as a Serializable; the activity finishes
     * right away, so nothing runs on it after this call.
     */
    override fun setActivityResult(code: Int, state: AuthState) {
        val intent = Intent()
        intent.putExtras(Bundle().apply {
            putSerializable(AccountManager.AUTH_STATE, state)
        })
        setResult(code, intent)
        this@BaseActivity.finish()
    }

    override fun setToolbarTitle(titleId: Int) = setToolbarTitle(getString(titleId))

    /**
     * Both exception types, if thrown while the event is dispatched, are caught and the event is
     * reported as not consumed instead of crashing the activity.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        // A second show request while a dialog exists does nothing, so repeated calls never stack
        // dialogs.
        if (show && loadingProgress == null) {
            val alertDialog =
                AlertDialog.Builder(this, R.style.Theme_Captcha_Dialog)
            val view =
                LayoutInflater.from(alertDialog.context).inflate(R.layout.fg_dlg_loading_progress, null) as ViewGroup
            alertDialog.setView(view)
            alertDialog.setCancelable(false)
            loadingProgress = alertDialog.create()
            loadingProgress?.show()
        } else if (!show) {
            loadingProgress?.let {
                if (it.isShowing) {
                    it.hide()
                }
                it.dismiss()
                loadingProgress = null
            }
        }
    }

    override fun showKeyboard(show: Boolean) {
        if (show) {
            openKeyboard()
        } else {
            closeKeyboard()
        }
    }

    override fun showNavigationBackButton(show: Boolean) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(show)
            setDisplayShowHomeEnabled(show)
        }
    }
}
