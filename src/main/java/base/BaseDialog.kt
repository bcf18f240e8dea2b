/*
 * Gives a dialog fragment a view binding. onCreateView inflates the binding through the subclass
 * and stores it. onViewCreated then wires the view model's toast and loader streams and runs
 * setupViews, bindObservers and initScreen. Loader and toast output goes to the hosting activity
 * only when that activity is a BaseActivity; otherwise the output is dropped.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    private var bindingInternal: VB? = null

    protected open val viewModel: BaseViewModel = BaseViewModel()

    protected val binding: VB
        get() = bindingInternal ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept until onDestroyView clears it, so the getter works only while the
        // view exists.
        return getBinding(inflater, container).also { bindingInternal = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMessageObserver()
        setupLoaderObserver()
        setupViews()
        bindObservers()
        initScreen()
    }

    override fun onDestroyView() {
        bindingInternal = null
        super.onDestroyView()
    }

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun initScreen() {}

    protected abstract fun setupViews()

    protected abstract fun bindObservers()

    /**
     * Observes with viewLifecycleOwner, so this observer ends with the dialog's view.
     */
    private fun setupLoaderObserver() = viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
        (activity as? BaseActivity<*>)?.showLoader(it)
    }

    private fun setupMessageObserver() {
        viewModel.showToastMessageLiveEvent.observe(this, EventObserver {
            (activity as? BaseActivity<*>)?.showToast(it)
        })
    }
}
