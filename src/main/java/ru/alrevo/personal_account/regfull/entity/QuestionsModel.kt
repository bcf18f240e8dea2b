/*
 * Pairs questions with client answers; the screen title is the first question's, or empty when the
 * list is empty.
 */
package ru.alrevo.personal_account.regfull.entity

data class QuestionsModel(
        /**
         * Список вопросов
         */
        val questions: List<Question>,

        /**
         * Список ответов
         */
        val clientAnswers: List<ClientAnswer>
) {
    /**
     * Получение заголовка экрана
     */
    fun getScreenTitle() = questions.firstOrNull()?.screenTitle ?: ""
}
