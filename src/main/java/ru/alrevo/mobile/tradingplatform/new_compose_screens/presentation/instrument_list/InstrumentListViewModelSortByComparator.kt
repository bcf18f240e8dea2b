package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

/**
 * Сравнивает значения двух объектов для сортировки
 * @param selector функция выбора значения сортировки, значение которой должно реализовывать Comparable
 */
class InstrumentListViewModelSortByComparator<T>(
    private val selector: (T) -> Comparable<*>?
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // compareValues orders null before any value, so items without a value come first.
        return compareValues(selector(o1), selector(o2))
    }
}
