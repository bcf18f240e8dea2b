package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * Сущность для анкеты клиента
 */
data class Questionnaire(

        /**
         * полностью ли заполнена анкета (true - да)
         */
        @SerializedName("isRegFull")
        val isRegFull: Boolean,

        /**
         * Список вопросов
         */
        @SerializedName("questions")
        val questions: List<Question>,

        /**
         * Список ответов
         */
        @SerializedName("client_answers")
        val clientAnswers: List<ClientAnswer>
) : BaseResponse()
