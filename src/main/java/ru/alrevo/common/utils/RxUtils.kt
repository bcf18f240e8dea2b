@file:JvmName("RxUtils")

package ru.alrevo.common.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.alrevo.accountComponent.R
import ru.alrevo.common.log.Log
import ru.alrevo.common.mvpir.IAuthView

fun <T : Any> rxWrap(observable: Observable<T>): Observable<T> = observable
	.subscribeOn(Schedulers.io())
	.observeOn(AndroidSchedulers.mainThread())


fun rxError(from: Any, exception: Throwable?, view: IAuthView? = null) {
	Log.e(from, exception)
	val msg = stringOf(exception?.message)
	view?.also {
		val postfixMsg = when {
			"timeout" == msg -> it.getString(R.string.alrevo_sdk_server_error_descr)
			msg.contains("Unable to resolve host") -> it.getString(R.string.alrevo_sdk_server_error_descr)
			else -> msg
		}
		it.onError(postfixMsg)
		it.showMessage(postfixMsg)
	}
}


/**
 * helper function to safely un-subscribe on input disposable
 */
fun rxUnsubscribe(disposable: Disposable?) {
	if (disposable != null && disposable.isDisposed.not())
		disposable.dispose()
}

/**
 * helper function to safely un-subscribe on all disposables inside a Composite
 */
fun rxUnsubscribe(compositeDisposable: CompositeDisposable) {
	compositeDisposable.clear()
}
