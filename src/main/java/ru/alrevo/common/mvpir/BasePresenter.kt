/*
 * Base presenter that keeps a nullable view, a parameter map and RxJava subscriptions. attachView
 * stores the view, merges params and then calls the didAttachView hook. detachView only drops the
 * view, while onDestroy also disposes every subscription.
 */
package ru.alrevo.common.mvpir

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.alrevo.common.log.Log

abstract class BasePresenter<V : IAuthView> : LifeCyclePresenter<V> {

    open var view: V? = null
        protected set

    open var params: MutableMap<String, Any> = mutableMapOf()
        protected set

    protected open var disposable: Disposable? = null

    @Suppress("RedundantVisibilityModifier")
    protected open var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun attachView(view: V, params: Map<String, Any>) {
        Log.d(this, "iPresenter - iView attached", view)
        this.view = view
        // putAll merges rather than replaces, so keys from earlier attaches stay and a repeated
        // key takes the newest value.
        this.params.putAll(params)
        didAttachView()
    }

    override fun onResume() {
        Log.d(this, "iPresenter - onResume received")
    }

    override fun onPause() {
        Log.d(this, "iPresenter - onPause received")

    }

    override fun onStart() {
        Log.d(this, "iPresenter - onStart received")
    }

    override fun onStop() {
        Log.d(this, "iPresenter - onStop received")
    }

    override fun detachView() {
        Log.d(this, "iPresenter - iView is detached")
        view = null
    }

    override fun onDestroy() {
        disposeAll()
        view = null
    }

    protected open fun didAttachView() {}

    private fun disposeAll() {
        Log.d(this, "iPresenter - dispose all")
        disposable?.dispose()
        // clear disposes the held subscriptions but, unlike dispose, leaves the container able to
        // accept new ones.
        compositeDisposable.clear()
    }

}
