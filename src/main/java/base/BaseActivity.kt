/*
 * Hosts a view-binding screen. onCreate inflates the binding through the subclass and sets its
 * root as content. It then wires the view model's loader, toast and snackbar streams, and calls
 * setupViews, bindObservers and initScreen in that order. The binding lives from onCreate to
 * onDestroy, and reading it outside that window throws. showLoader has no visible effect until
 * setupLoaderLayout supplies a view.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Null before onCreate and after onDestroy; the binding getter turns that null into an
     * exception.
     */
    private var bindingInternal: VB? = null

    protected open val viewModel: BaseViewModel = BaseViewModel()

    private var loaderLayout: View? = null

    protected val binding: VB
        get() = bindingInternal ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be stored before setContentView reads it through the throwing getter.
        bindingInternal = getBinding(layoutInflater)
        setContentView(binding.root)
        setupLoaderObserver()
        // Snackbar messages are anchored to binding.root, so this needs the binding set above.
        setupMessageObserver()
        setupViews()
        bindObservers()
        initScreen()
    }

    override fun onDestroy() {
        bindingInternal = null
        super.onDestroy()
    }

    protected abstract fun getBinding(inflater: LayoutInflater): VB

    protected open fun initScreen() {}

    protected abstract fun setupViews()

    protected abstract fun bindObservers()

    fun showLoader(isShow: Boolean) {
        // Does nothing while no loader view has been given.
        loaderLayout?.isVisible = isShow
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupLoaderObserver() = viewModel.showLoaderLiveData.observe(this) { showLoader(it) }

    private fun setupMessageObserver() {
        viewModel.showToastMessageLiveEvent.observe(this, EventObserver(::showToast))

        viewModel.showSnackbarMessageLiveEvent.observe(this, EventObserver { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        })
    }

    protected fun setupLoaderLayout(loaderLayout: View) {
        this.loaderLayout = loaderLayout
    }
}
