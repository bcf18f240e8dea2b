/*
 * Inflates a view binding as the activity content and connects the view model's loader flag and
 * messages to a loader view and toasts. onCreate runs a fixed order: binding, content view, both
 * observers, then the subclass hooks setupViews, bindObservers and initScreen, so every hook can
 * use binding. The sibling fragment and dialog bases call showLoader and showToast here when this
 * activity hosts them.
 */
package com.zensavia.uicore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; binding throws when read outside that window.
     */
    private var bindingInternal: VB? = null
    /**
     * Stays null until setupLoaderLayout is called, so showLoader does nothing before then.
     */
    private var loaderLayout: View? = null

    protected val binding: VB
        get() = bindingInternal ?: error("attempt to get binding before onCreateView or after onDestroyView")

    /**
     * Subclasses override this to use their own view model; this default is built with a plain
     * constructor call, not a ViewModelProvider.
     */
    protected open val viewModel = BaseViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which reads binding.root.
        bindingInternal = getBinding(layoutInflater)
        setContentView(binding.root)
        setupLoaderObserver()
        setupMessageObserver()
        setupViews()
        bindObservers()
        initScreen()
    }

    override fun onDestroy() {
        bindingInternal = null
        super.onDestroy()
    }

    fun showLoader(isShow: Boolean) {
        loaderLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupLoaderObserver() {
        viewModel.showLoaderLiveData.observe(this) {
            showLoader(it)
        }
    }

    private fun setupMessageObserver() {
        viewModel.showMessageLiveEvent.observe(this, EventObserver {
            showToast(it)
        })
    }

    protected fun setupLoaderLayout(loaderLayout: View) {
        this.loaderLayout = loaderLayout
    }

    protected open fun initScreen() {}

    protected abstract fun getBinding(inflater: LayoutInflater): VB

    protected abstract fun setupViews()

    protected abstract fun bindObservers()

}
