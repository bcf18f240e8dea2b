package ru.alrevo.mobile.content.pages.rates.vp

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Класс хранения фрагментов с их заголовками для ViewPager'а
 *
 * @property fgClass класс фрагмента, который используется для заполнения page-а
 * @property titleId идентификатор строки заголовка, который отображается для page-а
 */
data class TabsFragmentHolder(val fgClass: Class<out Fragment>, @StringRes val titleId: Int)
