package ru.alrevo.registration.widget.user_credential.full_name

import ru.alrevo.common.Model

/**
 * Emptiness depends only on the original names; edited firstName and lastName are ignored.
 */
data class FLOnModel(
  /** Имя */
  val firstName: String = "",
  /** Фамилия */
  val lastName: String = "",
  /** Исходное имя */
  val originalFirstName: String = "",
  /** Исходная фамилия */
  val originalLastName: String = ""
) : Model {

  /** Признак пустоты данных */
  override fun isEmpty(): Boolean = originalFirstName.isEmpty() || originalLastName.isEmpty()
}
