package ru.alrevo.mobile.content.pages.personalAccount.viewModel

/**
 * Универсальная обертка для данных в состоянии вью,
 * содержит в себе информацию о том, есть ли сами данные или нет
 *
 */
class ViewModelWrapper<T>(
    private val t: T,
    override var hasData: Boolean = false
) : IViewModel<T> {

    /**
     * Returns the stored value as is, even when hasData is false.
     */
    override val data: T
        get() = t

}
