// Stand-in for the legacy Google Analytics SDK (its implementation artifacts are not served): builds hits
// as parameter maps.
package com.google.android.gms.analytics

class HitBuilders {

    open class HitBuilder<T : HitBuilder<T>> internal constructor(type: String) {
        protected val params = linkedMapOf("&t" to type)

        @Suppress("UNCHECKED_CAST")
        protected fun set(key: String, value: String?): T = apply { if (value != null) params[key] = value } as T

        fun build(): Map<String, String> = LinkedHashMap(params)
    }

    class EventBuilder : HitBuilder<EventBuilder>("event") {
        fun setCategory(category: String?) = set("&ec", category)
        fun setAction(action: String?) = set("&ea", action)
        fun setLabel(label: String?) = set("&el", label)
    }

    class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>("screenview")
}
