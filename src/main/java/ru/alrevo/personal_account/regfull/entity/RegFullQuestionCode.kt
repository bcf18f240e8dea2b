/*
 * Lists the question codes of the full registration form. Each code is tied by Gson's
 * SerializedName to the same string it keeps in value, so a code read from JSON becomes a constant
 * and can also be matched against raw strings.
 */
package ru.alrevo.personal_account.regfull.entity

import com.google.gson.annotations.SerializedName

enum class RegFullQuestionCode(val value: String) {
    /**
     * Гражданство клиента
     */
    @SerializedName("gma_citizenship")
    CITIZENSHIP("gma_citizenship"),

    /**
     * Город
     */
    @SerializedName("gma_city")
    CITY("gma_city"),

    /**
     * Город Китая
     */
    @SerializedName("gma_city_cn")
    CITY_CN("gma_city_cn"),

    /**
     * Дата рождения
     */
    @SerializedName("gma_date_of_birth")
    DATE_OF_BIRTH("gma_date_of_birth"),

    /**
     * Поле для заполнения предыдущего вопроса
     */
    @SerializedName("gma_field_of_work_other")
    FIELD_OF_WORK_OTHER("gma_field_of_work_other"),

    /**
     * Полный адрес
     */
    @SerializedName("gma_full_address")
    FULL_ADDRESS("gma_full_address"),

    /**
     * Пол клиента
     */
    @SerializedName("gma_gender")
    GENDER("gma_gender"),

    /**
     * Дом
     */
    @SerializedName("gma_house")
    HOUSE("gma_house"),

    /**
     * Множественное граджданство
     */
    @SerializedName("gma_multiple_citizenship")
    MULTIPLE_CITEZENSHIP("gma_multiple_citizenship"),

    /**
     * Личный номер Китая
     */
    @SerializedName("gma_national_id_ch")
    NATIONAL_ID_CN("gma_national_id_ch"),

    /**
     * Почтовой индекс Китая
     */
    @SerializedName("gma_post_code_ch")
    POST_CODE_CN("gma_post_code_ch"),

    /**
     * Сфера деятельности
     */
    @SerializedName("gma_seniority")
    SENIORITY("gma_seniority"),

    /**
     * As with the other entries, its wire name and value are the same string.
     */
    @SerializedName("gma_seniority_other")
    SENIORITY_OTHER("gma_seniority_other"),

    /**
     * Источник доходов
     */
    @SerializedName("gma_source_of_funds")
    SOURCE_OF_FUNDS("gma_source_of_funds"),

    /**
     * Поле для запонения источника дохода
     */
    @SerializedName("gma_source_of_funds_other")
    SOURCE_OF_FUNDS_OTHER("gma_source_of_funds_other"),

    /**
     * Штат Китая
     */
    @SerializedName("gma_state_cn")
    STATE_CN("gma_state_cn"),

    /**
     * Штат Нигерии
     */
    @SerializedName("gma_state_ng")
    STATE_NG("gma_state_ng"),

    /**
     * Трудоустрйоство
     */
    @SerializedName("gma_tas")
    TAS("gma_tas"),

    /**
     * Налоги
     */
    @SerializedName("gma_taxes_in")
    TAXES_IN("gma_taxes_in"),

    /**
     * Номер налога
     */
    @SerializedName("gma_tax_id_optional")
    TAX_ID_OPTIONAL("gma_tax_id_optional"),

    /**
     * NATIONAL_ID_CN above carries the same wire name. Gson's enum adapter keeps the later
     * constant for a name, so incoming "gma_national_id_ch" is read as NATIONAL_ID_CH, while both
     * constants are written out as that string.
     */
    @SerializedName("gma_national_id_ch")
    NATIONAL_ID_CH("gma_national_id_ch"),

    /**
     * This constant has no SerializedName, so Gson's name for it is "UNKNOWN". Its value "unknown"
     * matters only to code that reads value, and Gson reads an unlisted JSON code as null rather
     * than as this constant.
     */
    UNKNOWN("unknown")
}
