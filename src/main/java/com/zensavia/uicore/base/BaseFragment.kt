/*
 * Fragment base that inflates a binding in onCreateView and, in onViewCreated, registers
 * view-model observers before calling setupViews, bindObservers and initScreen. Loader and message
 * updates are passed to the host activity's showLoader and showToast when the host is a
 * BaseActivity, and are ignored otherwise. Clearing the binding in onDestroyView limits its use to
 * the time the view exists.
 */
package com.zensavia.uicore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var bindingInternal: VB? = null
    /**
     * Throws when read outside onCreateView to onDestroyView, for example from a callback that
     * runs after the view is gone.
     */
    protected val binding: VB
        get() = bindingInternal ?: error("attempt to get binding before onCreateView or after onDestroyView")

    protected open val viewModel = BaseViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingInternal = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoaderObserver()
        setupMessageObserver()
        setupViews()
        bindObservers()
        initScreen()
    }

    override fun onDestroyView() {
        bindingInternal = null
        super.onDestroyView()
    }

    protected open fun initScreen() {}

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun setupViews()

    protected abstract fun bindObservers()

    private fun setupLoaderObserver() {
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            (activity as? BaseActivity<*>)?.showLoader(it)
        }
    }

    private fun setupMessageObserver() {
        // Both observers use viewLifecycleOwner, so each new view registers fresh observers and
        // the old ones are dropped; EventObserver passes on only content that
        // getContentIfNotHandled returns.
        viewModel.showMessageLiveEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity<*>)?.showToast(it)
        })
    }

}
