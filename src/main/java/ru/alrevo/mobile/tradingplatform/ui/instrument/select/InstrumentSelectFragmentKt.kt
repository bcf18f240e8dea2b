package ru.alrevo.mobile.tradingplatform.ui.instrument.select

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.epoxy.EpoxyController
import com.google.android.material.tabs.TabLayout

/** Добавляет адаптер из [EpoxyController] на [ViewPager2]. */
fun ViewPager2.setController(controller: EpoxyController) {
    adapter = controller.adapter
}

/** Присваивает вкладкам [TabLayout] переданные заголовки. При этом удаляет все предыдущие вкладки. */
fun TabLayout.setTabs(tabTitles: List<String>) {
    removeAllTabs()
    // Tabs are added unselected, so the caller decides which tab becomes selected.
    tabTitles.forEach { title -> addTab(newTab().apply { text = title }, /* setSelected= */ false) }
}
