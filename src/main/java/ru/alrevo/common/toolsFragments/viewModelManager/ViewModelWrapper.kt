/*
 * Holds optional data plus a hasData flag that defaults to false.
 */
package ru.alrevo.common.toolsFragments.viewModelManager

class ViewModelWrapper<T>(private var t: T?, override var hasData: Boolean = false) : IViewModel<T> {
    override fun getData(): T? {
        return t
    }
}
