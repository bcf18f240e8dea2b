/*
 * Dialog base that inflates a binding in onCreateView, then runs the observers and subclass hooks
 * in onViewCreated in the same order as the activity base. Loader and message updates from its
 * view model are forwarded to the host activity's showLoader and showToast, and are dropped when
 * the host is not a BaseActivity. The binding is cleared in onDestroyView, so it is readable only
 * while the view exists.
 */
package com.zensavia.uicore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    private var bindingInternal: VB? = null
    protected val binding: VB
        get() = bindingInternal ?: error("attempt to get binding before onCreateView or after onDestroyView")

    protected open val viewModel = BaseViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

    private fun setupLoaderObserver() {
        // Tied to the view lifecycle, so this observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            (activity as? BaseActivity<*>)?.showLoader(it)
        }
    }

    private fun setupMessageObserver() {
        viewModel.showMessageLiveEvent.observe(this, EventObserver {
            (activity as? BaseActivity<*>)?.showToast(it)
        })
    }

    protected open fun initScreen() {}

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun setupViews()

    protected abstract fun bindObservers()

}
