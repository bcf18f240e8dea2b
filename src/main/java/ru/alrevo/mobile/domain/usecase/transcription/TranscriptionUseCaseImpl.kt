/*
 * Transliterates Cyrillic text to Latin one character at a time, using a fixed lookup table and
 * keeping capitalisation on the first output letter.
 */
package ru.alrevo.mobile.domain.usecase.transcription

class TranscriptionUseCaseImpl : TranscriptionUseCase {

    override fun transcrypt(line: String): String {
        val stringBuilder = StringBuilder()
        // Each character is looked up in a fresh copy of the table, and characters missing from
        // it, such as Latin letters or digits, are dropped from the result.
        line.toCharArray().forEach { c_in ->
            val isUppercase: Boolean = c_in.isUpperCase()
            mutableMapOf<Char, String>().apply {
                putAll(mapRuToEn)
            }.let {
                // Uppercase input is looked up in lowercase, and only the first output letter is
                // raised: 'Щ' gives "sch" and then "Sch", so "Щука" becomes "Schuka".
                if (isUppercase) it[c_in.lowercaseChar()]
                else it[c_in]
            }?.also { out_string ->
                if (isUppercase && out_string.isNotEmpty()) stringBuilder.append(out_string[0].uppercaseChar()).append(
                    out_string.substring(1)
                )
                else stringBuilder.append(out_string)
            }
        }
        return stringBuilder.toString()
    }

    companion object {
        private val mapRuToEn: MutableMap<Char, String> by lazy {
            mutableMapOf(
                'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e",
                'ё' to "yo", 'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k",
                'л' to "l", 'м' to "m", 'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r",
                'с' to "s", 'т' to "t", 'у' to "u", 'ф' to "f", 'х' to "h",
                'ц' to "ts",
                'ч' to "ch", 'ш' to "sh", 'щ' to "sch",
                'ь' to "'", 'ы' to "i", 'ъ' to "''", 'э' to "e",
                'ю' to "yu", 'я' to "ya",
                '.' to ".", '\'' to "'", ' ' to " ", '-' to "-",
                'Є' to "e", 'є' to "e", 'І' to "I", 'і' to "i", 'Ї' to "I", 'ї' to "i", 'Ґ' to "G", 'ґ' to "g",
            )
        }
    }
}
