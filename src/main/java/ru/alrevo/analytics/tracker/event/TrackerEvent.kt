/*
 * Analytics event holding a category, action, priority and method, plus optional key/value params
 * filled through chained withValues calls. The secondary constructors default the priority to LOW
 * and the method to LOG. getEventName lets each handler build its own event name from the category
 * and action strings.
 */
package ru.alrevo.analytics.tracker.event

import ru.alrevo.common.injection.stringOf
import ru.alrevo.common.utils.stringOf

class TrackerEvent(
    private val category: String,
    private val action: String,
    private val priority: EPriority,
    private val method: EMethod
) : ITrackerEvent {

    /**
     * Stays null until the first withValues call, so values() returns null for an event built
     * without params.
     */
    private var params: MutableMap<String, Any?>? = null

    constructor(category: String, action: String) : this(category, action, EPriority.LOW, EMethod.LOG)
    constructor(category: String, action: String, method: EMethod) : this(category, action, EPriority.LOW, method)
    constructor(category: String, action: String, priority: EPriority) : this(category, action, priority, EMethod.LOG)

    override fun category(): String = category
    override fun action(): String = action
    override fun priority() = priority
    override fun method() = method
    override fun values(): Map<String, Any?>? = params
    override fun getEventName(convert: (String, String) -> String): String {
        return convert.invoke(category.stringOf(), action.stringOf())
    }

    /**
     * Merges into the existing params, where repeated keys overwrite earlier values, and returns
     * the same instance so calls can be chained.
     */
    fun withValues(newValues: Map<String, Any?>): TrackerEvent {
        if (params == null) {
            params = mutableMapOf()
        }
        params!!.putAll(newValues)
        return this
    }

    fun withValues(key: String, value: Any): TrackerEvent {
        if (params == null) {
            params = mutableMapOf()
        }
        params!![key] = value
        return this
    }

    override fun toString(): String {
        // Without params the last segment of the string is rendered as the text null.
        val valuesDescription = if (params != null) params!!.stringOf("params") else null
        return "category=$category, " +
                "action=$action, " +
                "priority=$priority, " +
                "method=$method, " +
                "$valuesDescription"
    }
}
