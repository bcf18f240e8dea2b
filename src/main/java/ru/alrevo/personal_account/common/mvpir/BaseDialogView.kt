/*
 * Base for authorization views shown as an AlertDialog instead of a controller screen. An
 * ActivityInteractor must be set before show(). show() creates the component, builds the dialog
 * through the subclass hook, shows it and only then creates the presenter. Keyboard control,
 * string lookups and toasts all go through that interactor, while errors are only logged and the
 * loading and empty-data hooks do nothing.
 */
package ru.alrevo.personal_account.common.mvpir

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ru.alrevo.accountComponent.R
import ru.alrevo.common.ActivityInteractor
import ru.alrevo.common.IConductorController
import ru.alrevo.common.log.Log
import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.common.mvpir.ViewMessageType
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener

abstract class BaseDialogView: IAuthView, IConductorController {

    private lateinit var actInteractor: ActivityInteractor
    protected lateinit var dialog: AlertDialog
    protected var submitDialogListener: OnSubmitListener? = null
    protected var params: Map<String, Any> = HashMap()

    override fun setActivityInteractor(interactor: ActivityInteractor) {
        actInteractor = interactor
    }

    override fun setParameters(params: Map<String, Any>) {
        this.params = params
    }

    fun setOnSubmitDialogListener(onSubmitDialogListener: OnSubmitListener) {
        submitDialogListener = onSubmitDialogListener
    }

    fun show() {
        // If the activity context is gone, show returns before anything is created, leaving dialog
        // unassigned.
        val context: Context = actInteractor.getActivityContext().get() ?: return
        initComponent()
        dialog = onBuildDialog(AlertDialog.Builder(context, R.style.SdkAlertDialog))
        dialog.show()
        initPresenter()
    }

    abstract fun initComponent()

    abstract fun onBuildDialog(builder: AlertDialog.Builder): AlertDialog

    abstract fun initPresenter()

    override fun onEmptyData() {
    }

    override fun showLoadingView(show: Boolean) {
    }

    override fun showKeyboard(show: Boolean) {
        actInteractor.showKeyboard(show)
    }

    override fun getString(stringId: Int): String = actInteractor.getStringRes(stringId)

    override fun onError(message: String, messageId: Int, type: ViewMessageType) {
        // An empty message with id -1 means nothing to report; otherwise non-empty text wins over
        // the id, e.g. message "" with id 5 logs getString(5).
        if (message.isEmpty() && messageId == -1) return
        Log.d(this, "iView onError received", if (message.isEmpty()) getString(messageId) else message)
    }

    override fun showMessage(message: String, messageId: Int, type: ViewMessageType) {
        if (message.isEmpty() && messageId == -1) return
        // Same precedence as onError: non-empty text is shown as is, otherwise the resource id is
        // passed to the toast.
        if (message.isNotEmpty()) {
            actInteractor.showToastMessage(message)
        } else {
            actInteractor.showToastMessage(messageId)
        }
    }

    override fun destroyView() {
        // dialog is assigned only in show(), so it is dismissed only after a show() call that got
        // past the context check.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
