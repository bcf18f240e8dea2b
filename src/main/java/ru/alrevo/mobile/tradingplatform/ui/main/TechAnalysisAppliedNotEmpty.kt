package ru.alrevo.mobile.tradingplatform.ui.main

// True when at least one tech analysis item is applied.
internal object TechAnalysisAppliedNotEmpty : (Set<String>) -> Boolean {
    /**
     * An empty set means nothing is applied, so this returns false.
     */
    override fun invoke(it: Set<String>): Boolean = it.isNotEmpty()
}
