/*
 * The gallery adapter builds a new ImageView for each page from the drawable id at that position
 * and adds it to the container. It removes that view when the pager destroys the page. setItems
 * replaces the whole list and notifies the pager, so pages follow the new ids.
 */
package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the about-company gallery, one image per drawable id.
 */
class AboutCompanyViewPagerAdapter : PagerAdapter() {

    private val imageIds = mutableListOf<Int>()

    fun setItems(items: List<Int>) {
        imageIds.clear()
        imageIds.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = imageIds.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity check matches a
     * view to its page.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(imageIds[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
