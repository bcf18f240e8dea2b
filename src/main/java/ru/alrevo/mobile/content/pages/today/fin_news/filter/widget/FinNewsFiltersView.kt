/*
 * Renders one provider's news filters as two lists of checkable items, languages and categories,
 * backed by a FinNewsFilter model. setFilters keeps that model, clears both containers and
 * rebuilds them, with a divider between each pair of rendered items. Each item reports toggles
 * through one of two listeners, and these write the new state back into the shared model. If a
 * toggle leaves one group with nothing checked, or checks an item when none were checked before,
 * the other group is set to that same state in both the model and its views.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.fin_news.FinNewsCategory
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.commons.model.fin_news.FinNewsLanguage

class FinNewsFiltersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When this key is passed to onCategoryChanged or onLangChanged, every entry in that group is
     * set at once instead of matching one name or code.
     */
    private val KEY_ALL = "all_keys"

    private lateinit var langsLayout: LinearLayout
    private lateinit var categoriesLayout: LinearLayout
    private lateinit var title: TextView

    private lateinit var onCategoriesChangeListener: OnFilterCheckedChangeListener
    private lateinit var onLangChangeListener: OnFilterCheckedChangeListener

    private var filters: FinNewsFilter? = null
    private lateinit var inflater: LayoutInflater
    private var dividerLayoutParams: LinearLayout.LayoutParams? = null

    /**
     * setFilters depends on the inflated layouts and the two listeners created here, so this must
     * run before any filters are shown.
     */
    init {
        initView(attrs, defStyleAttr)
        initListeners()
    }

    private fun initView(attrs : AttributeSet?, defStyleAttr: Int) {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.v_fin_news_filters, this)

        langsLayout = findViewById(R.id.langs_layout) as LinearLayout
        categoriesLayout = findViewById(R.id.categories_layout) as LinearLayout
        title = findViewById(R.id.provider_title) as TextView

    }

    private fun initListeners() {
        onCategoriesChangeListener = object : OnFilterCheckedChangeListener {
            override fun onFilterChanged(isChecked: Boolean, key: String) {
                onCategoryChanged(isChecked, key)
            }
        }

        onLangChangeListener = object : OnFilterCheckedChangeListener {
            override fun onFilterChanged(isChecked: Boolean, key: String) {
                onLangChanged(isChecked, key)
            }
        }
    }

    /**
     * The passed model object is stored and changed in place by later toggles, so the caller sees
     * the user's choices in it.
     */
    fun setFilters(filters: FinNewsFilter) {
        this.filters = filters
        title.text = filters.provider.name
        langsLayout.removeAllViews()
        categoriesLayout.removeAllViews()
        langsLayout.show(true)
        categoriesLayout.show(true)
        addLangs(filters.languages)
        addCategories(filters.categories)
        requestLayout();
    }

    private fun addLangs(languages: List<FinNewsLanguage>) {
        // Dividers go between rendered items, so there is one fewer than items
        var renderableLangs = languages.size - 1 - languages.filter { !it.shouldRender }.size
        // A negative count means every language is hidden or the list is empty. For example, 3
        // languages with all 3 hidden gives 3 - 1 - 3 = -1, so the section is hidden.
        if(renderableLangs < 0) {
            langsLayout.show(false)
            return
        }

        for (language in languages) {
            if(!language.shouldRender) {
                continue
            }

            val view = FilterItemView(context)
            view.isChecked = language.isChecked
            view.setKey(language.code)
            view.setHintText(view.stringFrom(getLangStringIdByLangCode(language.code)))
            view.setOnFilterCheckedChangeListener(onLangChangeListener)
            langsLayout.addView(view)
            // With 3 rendered languages the count starts at 2, so dividers follow the first two
            // items and none follows the last one.
            if(renderableLangs >= 1) {
                renderableLangs--
                langsLayout.addView(inflateDivider())
            }
        }

        if(langsLayout.childCount == 0) langsLayout.show(false)
    }

    /**
     * Several Chinese codes share one label, and any other code falls back to R.string.empty.
     */
    private fun getLangStringIdByLangCode(code: String): Int {
        return when(code) {
            "en" -> R.string.common_language_en
            "ru" -> R.string.common_language_ru
            "zh", "zh-hans", "cn" -> R.string.common_language_zh
            else -> R.string.empty
        }
    }

    private fun addCategories(categories: List<FinNewsCategory>) {
        // Dividers go between rendered items, so there is one fewer than items
        var renderableCategories = categories.size - 1 - categories.filter { !it.shouldRender }.size
        // Uses the same divider counting as addLangs. A negative count hides the whole categories
        // section.
        if(renderableCategories < 0) {
            categoriesLayout.show(false)
            return
        }

        for (category in categories) {
            if(!category.shouldRender) {
                continue
            }

            val view = FilterItemView(context)
            // The category name is both the key and the label, so onCategoryChanged matches
            // categories by name.
            view.setKey(category.name)
            view.setHintText(category.name)
            view.isChecked = category.isChecked
            view.setOnFilterCheckedChangeListener(onCategoriesChangeListener)
            categoriesLayout.addView(view)
            if(renderableCategories >= 1) {
                renderableCategories--
                categoriesLayout.addView(inflateDivider())
            }
        }

        if(categoriesLayout.childCount == 0) categoriesLayout.show(false)
    }

    private fun inflateDivider(): View {
        val divider = inflater.inflate(R.layout.v_divider, this, false)
        divider.layoutParams = getDividerLayoutParams(divider)
        return divider
    }

    /**
     * The params are built once from the first inflated divider and then shared by every later
     * divider. The start margin comes from default_item_content_margin_left, using marginStart
     * where the API level supports it.
     */
    private fun getDividerLayoutParams(divider : View): LinearLayout.LayoutParams {
        if(dividerLayoutParams == null) {
            val params = divider.layoutParams as LinearLayout.LayoutParams
            val margin = resources.getDimension(R.dimen.default_item_content_margin_left).toInt()
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                params.marginStart = margin
            else
                params.leftMargin = margin
            dividerLayoutParams = params
        }
        return dividerLayoutParams!!
    }

    /**
     * trueCount counts checked categories before the toggle and checkedCount counts them after. If
     * the user checks one while none were checked, the counts are 0 and 1, so newCheck is true and
     * all languages become checked. If the user unchecks the last one, the counts are 1 and 0, so
     * newCheck is false and all languages are cleared.
     */
    private fun onCategoryChanged(isChecked: Boolean, key: String) {
        val filters = this.filters
        if (KEY_ALL == key) {
            filters?.categories?.forEach { it.isChecked = isChecked }
        } else {
            var trueCount = 0
            var checkedCount = 0
            filters?.categories?.forEach {
                if(it.isChecked) trueCount++
                if(it.name == key) it.isChecked = isChecked
                if(it.isChecked) checkedCount++
            }
            if(trueCount == 0 || checkedCount == 0) {
                val newCheck = trueCount == 0 && checkedCount > trueCount
                // Passing KEY_ALL takes the branch that only sets flags, so the two handlers stop
                // after one hop and do not call each other in a loop.
                onLangChanged(newCheck, KEY_ALL)
                setCheckedForAllViews(langsLayout, newCheck)
            }
        }
    }

    /**
     * Works the same way as onCategoryChanged, but matches languages by code and drives the
     * category group in the same way.
     */
    private fun onLangChanged(isChecked: Boolean, key: String) {
        val filters = this.filters
        if (KEY_ALL == key) {
            filters?.languages?.forEach { it.isChecked = isChecked }
        } else {
            var trueCount = 0
            var checkedCount = 0
            filters?.languages?.forEach {
                if(it.isChecked) trueCount++
                if(it.code == key) it.isChecked = isChecked
                if(it.isChecked) checkedCount++
            }
            if(trueCount == 0 || checkedCount == 0) {
                val newCheck = trueCount == 0 && checkedCount > trueCount
                onCategoryChanged(newCheck, KEY_ALL)
                setCheckedForAllViews(categoriesLayout, newCheck)
            }
        }
    }

    /**
     * Only FilterItemView children are changed, so the dividers placed between them are skipped.
     */
    private fun setCheckedForAllViews(viewGroup: ViewGroup, setChecked: Boolean) {
        for (i in 0..viewGroup.childCount-1) {
            val view = viewGroup.getChildAt(i)

            if (view !is FilterItemView) {
                continue
            }
            view.isChecked = setChecked
        }
    }

}
