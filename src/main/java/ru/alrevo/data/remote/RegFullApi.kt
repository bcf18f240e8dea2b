/*
 * Retrofit interface for the locale-scoped questionnaire endpoint, where GET reads the
 * questionnaire and PATCH submits answers, and both return a Questionnaire.
 */
package ru.alrevo.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.alrevo.personal_account.regfull.entity.AnsweredQuestionnaire
import ru.alrevo.personal_account.regfull.entity.Questionnaire

interface RegFullApi {

    @GET("{use_locale}/questionnaire/")
    suspend fun getQuestionnaire(
        @Path("use_locale") useLocale: String
    ): Questionnaire

    /**
     * The answered questionnaire is serialized as the request body, and the server's resulting
     * Questionnaire is returned.
     */
    @PATCH("{use_locale}/questionnaire/")
    suspend fun submitQuestionnaire(
        @Path("use_locale") useLocale: String,
        @Body answeredQuestionnaire: AnsweredQuestionnaire
    ): Questionnaire
}
