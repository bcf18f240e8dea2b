package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

/**
 * Сравнивает значения двух объектов для сортировки убывания
 * @param selector функция выбора значения сортировки, значение которой должно реализовывать Comparable
 */
class InstrumentListViewModelSortByDescendingComparator<T>(
    private val selector: (T) -> Comparable<*>?
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped for descending order, so null values come last.
        return compareValues(selector(o2), selector(o1))
    }
}
