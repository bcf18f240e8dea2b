package ru.alrevo.analytics.tracker.event

/**
 * An analytics event: what happened ([category], [action]), how much it matters and its values.
 */
interface ITrackerEvent {

    fun category(): String

    fun action(): String

    fun priority(): EPriority

    fun method(): EMethod

    fun values(): Map<String, Any?>?

    /**
     * The name a system gives the event, built by [convert] from category and action.
     */
    fun getEventName(convert: (String, String) -> String): String

    /**
     * "category / action", or just the part that is not empty.
     */
    fun getCategoryAction(): String = getEventName { category, action ->
        when {
            category.isEmpty() -> action
            action.isEmpty() -> category
            else -> "$category / $action"
        }
    }

    /**
     * The values for a log line, e.g. " {channel_type=livechat}"; empty when there are none.
     */
    fun getLogValues(): String = values()?.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""
}
