/*
 * City choice model; CUSTOM_ID marks a user-typed city and UNDEFINED_ID the unselected default
 * that createSafe fills with empty strings.
 */
package ru.alrevo.personal_account.components.registration.common.network.dto

import ru.alrevo.common.utils.stringOf

data class City(
        var id: Int? = null,
        var name: String? = null,
        var state: String? = null
) {
    companion object {
        const val CUSTOM_ID = -2    //для кастомного города
        const val UNDEFINED_ID = -1 //для дефолтного выбора

        fun createSafe() = City(UNDEFINED_ID, "", "")
        /**
         * Each key must parse as an Int id: {"7": x} gives City(7, x.stringOf(), null), while a
         * non-numeric key throws NumberFormatException.
         */
        fun convert(map: Map<String, Any?>): List<City> {
            return if (map.isEmpty()) ArrayList()
            else {
                map.entries.map { entry ->
                    City(entry.key.toInt(), entry.value.stringOf(), null)
                }
            }
        }
    }

    fun isBroken(): Boolean {
        return id == null || name == null
    }
}
