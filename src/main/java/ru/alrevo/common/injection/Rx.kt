/*
 * Disposes only a non-null Disposable that is not yet disposed; null is ignored.
 */
package ru.alrevo.common.injection

import io.reactivex.disposables.Disposable

fun Disposable?.safeDispose() {
    if (this?.isDisposed == false) dispose()
}
