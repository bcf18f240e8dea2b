/*
 * Process-wide error relay: handle pushes non-null throwables into a PublishSubject, and observe
 * exposes it read-only, so only current subscribers receive them.
 */
package ru.alrevo.mobile.commons.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxErrorHandler {

    private val subject: PublishSubject<Throwable> = PublishSubject.create()

    fun observe(): Observable<Throwable> {
        return subject.hide()
    }

    fun handle(t: Throwable?) {
        if (t != null) {
            subject.onNext(t)
        }
    }

}
