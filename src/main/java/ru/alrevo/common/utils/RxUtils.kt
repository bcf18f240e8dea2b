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


/**
 * The same as rxError(this, exception, view), for calls made from inside the reporting class.
 */
@JvmName("rxErrorFrom")
fun Any.rxError(exception: Throwable?, view: IAuthView? = null) = rxError(this, exception, view)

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

/**
 * The helpers above under the name Java-style callers use: RxUtils.rxWrap(...), RxUtils.rxError(...).
 */
object RxUtils {

	fun <T : Any> rxWrap(observable: Observable<T>): Observable<T> = ru.alrevo.common.utils.rxWrap(observable)

	fun rxError(from: Any, exception: Throwable?, view: IAuthView? = null) =
		ru.alrevo.common.utils.rxError(from, exception, view)
}
