/*
 * Gives fragments a shared base that inflates a view binding, keeps it only while the view exists,
 * and connects the view model's loader, toast and snackbar streams to the screen. onCreateView
 * stores the subclass's binding, onViewCreated attaches base observers and then runs the subclass
 * hooks in a fixed order, and onDestroyView clears the binding.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if read outside that
     * window.
     */
    private var bindingInternal: VB? = null
    protected open val viewModel = BaseViewModel()

    val binding: VB
        get() = bindingInternal
            ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun setupViews()

    protected abstract fun bindObservers()

    protected open fun initScreen() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingInternal = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Base observers are attached before the subclass hooks and are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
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
        // The loader is shown only when the host activity is a BaseActivity; any other host
        // ignores it.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            (activity as? BaseActivity<*>)?.showLoader(it)
        }
    }

    private fun setupMessageObserver() {
        // EventObserver shows each message once, so a re-created view does not repeat a toast that
        // was already handled.
        viewModel.showToastMessageLiveEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.showSnackbarMessageLiveEvent.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        })
    }

}
