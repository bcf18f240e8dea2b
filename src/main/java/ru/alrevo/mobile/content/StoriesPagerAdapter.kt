/*
 * Supplies a ViewPager2 with one StoriesFragment per story id, each receiving its id and the name
 * at the same position.
 */
package ru.alrevo.mobile.content

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.alrevo.mobile.commons.ui.stories.StoriesFragment

class StoriesPagerAdapter(
    private val fa: FragmentActivity,
    private val storyIds: List<Int>,
    private val storyNames: List<String>
) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = storyIds.size

    /**
     * storyNames is indexed by the same position, so it must be at least as long as storyIds.
     */
    override fun createFragment(position: Int): Fragment =
        StoriesFragment().apply {
            arguments = bundleOf(
                "story_id" to storyIds[position],
                "story_name" to storyNames[position]
            )
        }
}
