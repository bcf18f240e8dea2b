package ru.alrevo.common.toolsFragments.viewModelManager

/**
 * A model a screen shows; [getData] is null while [hasData] is false.
 */
interface IViewModel<T> {
    var hasData: Boolean
    fun getData(): T?
}
