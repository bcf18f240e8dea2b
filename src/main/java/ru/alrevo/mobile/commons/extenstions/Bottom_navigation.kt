package ru.alrevo.mobile.commons.extenstions

import android.net.Uri
import android.util.SparseArray

import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import ru.alrevo.common.utils.post

/**
 * Each graph gets its own NavHostFragment, tagged by its position in the list. Menu item ids must
 * equal the graph ids, because selectedItemId is compared with graph.id.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    orientationChanged: Boolean = false,
    selectedItemCallback: ((Int) -> Unit)? = null
): LiveData<NavController> {

    val graphIdToTagMap = SparseArray<String>()
    val selectedLiveData = MutableLiveData<NavController>()

    var firstFragmentGraphId = 0
    // Counts reselect events after an orientation change
    var orientationChangeCounter = 0

    // Setup of each navigation controller
    navGraphIds.forEachIndexed { index, navGraphId ->

        val tag = getFragmentTag(index)

        // Find or create NavHostFragment in fragment manager
        val fragment = obtainNavHostFragment(
            fragmentManager,
            tag,
            navGraphId,
            containerId
        )

        // Obtain graph id to setup startDestination
        val graphId = fragment.navController.graph.id
        // Save first fragment graph id
        if (index == 0) {
            // The first graph's tab is the home tab that the back button returns to.
            firstFragmentGraphId = graphId
        }
        // Fill mapping table
        graphIdToTagMap[graphId] = tag

        // Decide which fragment to show on the start

        // Only the selected fragment is attached
        // Secondary fragments get attached if they was selected before rotation
        if (selectedItemId == graphId) {
            // LiveData<NavController>
            selectedLiveData.value = fragment.navController
            // Attach or detach nav host fragment depending on where we are
            attachNavHostFragment(fragmentManager, fragment, index == 0)
        } else {
            // Keep unselected tabs detached
            detachNavHostFragment(fragmentManager, fragment)
        }

    }

    // Tag of the current nav controller
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // True if on first navigation controller
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    // With orientationChanged set, the first two reselect events only raise the counter (at 0 and
    // 1). Later ones reset the tab to its start destination.
    setOnNavigationItemReselectedListener {
        // After an orientation change the first reselect events are only counted
        if (!orientationChanged || (orientationChanged && orientationChangeCounter > 1)) {
            (fragmentManager.findFragmentByTag(graphIdToTagMap[it.itemId]) as? NavHostFragment)
                ?.apply {

                    // Pop the tab back to its start destination
                    navController.popBackStack(navController.graph.startDestinationId, false)

                    // Notify about the selected tab
                    selectedItemCallback?.invoke(it.itemId)

                }

        } else {
            orientationChangeCounter++
        }

    }

    // Returning false leaves the current menu selection unchanged.
    setOnNavigationItemSelectedListener {
        // Don't do anything if state is already saved
        // Safeguard for: java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
        if (fragmentManager.isStateSaved) return@setOnNavigationItemSelectedListener false

        // Notify about the selected tab
        selectedItemCallback?.invoke(it.itemId)

        //Detach and attach new selected item
        val newlySelectedItemTag = graphIdToTagMap[it.itemId]

        // Every other tab is reset to its start destination, so switching back to it shows its
        // root.
        popBackStackForTabs(fragmentManager, graphIdToTagMap, it.itemId)

        if (selectedItemTag != newlySelectedItemTag) {

            // This clears the entry that put another tab above the first one. When the first tab
            // is selected, nothing stays above it.
            fragmentManager.popBackStack(firstFragmentTag, POP_BACK_STACK_INCLUSIVE)

            // Find the newly selected fragment
            val nextFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

            // The first tab stays below the others in the back stack,
            // so the back button returns to it before closing the app
            if (firstFragmentTag != newlySelectedItemTag) {

                // The entry is named with the first tab's tag. Pressing back pops it, which shows
                // the first tab again and triggers the back stack listener below.
                fragmentManager.beginTransaction()
                    .attach(nextFragment)
                    .setPrimaryNavigationFragment(nextFragment)
                    .apply {

                        // Detach the first fragment
                        graphIdToTagMap.forEach { _, value ->
                            if (value != newlySelectedItemTag) {
                                detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                            }
                        }
                    }
                    .addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }

            selectedItemTag = newlySelectedItemTag
            isOnFirstFragment = selectedItemTag == firstFragmentTag
            selectedLiveData.value = nextFragment.navController
            true

        } else {
            false
        }
    }

    fragmentManager.addOnBackStackChangedListener {
        // Select the first tab when its back stack entry is gone
        if (!isOnFirstFragment && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            // Setting selectedItemId runs the selected listener, which updates selectedItemTag and
            // isOnFirstFragment.
            selectedItemId = firstFragmentGraphId
        }

        // Reset the graph if the currentDestination is not valid (happens when the back
        // stack is popped after using the back button)
        selectedLiveData.value?.apply {
            // A null destination means the graph lost its state, so it is restarted from its root.
            if (currentDestination == null) {
                navigate(graph.id)
            }
        }

    }

    return selectedLiveData
}


/**
 * Deep link to specific fragment could require to create this specific
 * fragment first. To achieve that, we are using this method as additional
 * method. This leads to having some duplicated code but is necessary
 * in order to support multiple back stacks.
 */
fun handleDeepLink(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    uri: Uri,
    bottomNavigationView: BottomNavigationView
) {

    // Tabs are obtained with the same tags as in setupWithNavController, so the existing fragments
    // are reused. Only the first graph that holds the link is handled.
    navGraphIds.forEachIndexed { index, navGraphId ->

        val tag = getFragmentTag(index)

        // Find or create NavHostFragment in fragment manager
        val fragment = obtainNavHostFragment(
            fragmentManager,
            tag,
            navGraphId,
            containerId
        )

        val hasDeepLink = fragment.navController.graph.hasDeepLink(uri)
        // Handle Intent
        if (hasDeepLink) {
            //Calling this method will automatically switch state to
            // different fragment
            if (bottomNavigationView.selectedItemId != fragment.navController.graph.id) {
                // This runs the selected-item listener, which switches the visible tab.
                bottomNavigationView.selectedItemId = fragment.navController.graph.id
            }

            // Navigate after the tab switch has been applied
            post(100) {
                fragment.navController.navigate(
                    uri,
                    NavOptions.Builder()
                        .setEnterAnim(0)
                        .setExitAnim(0)
                        .build()
                )
            }

            return
        }
    }
}

/**
 * Pops every tab except the excluded one back to its start destination
 * @param fragmentManager desired fragment manager
 * @param graphIdToTagMap mapping of navigation stacks tags
 * @param excludedItem item to be excluded from edit
 */
private fun popBackStackForTabs(
    fragmentManager: FragmentManager,
    graphIdToTagMap: SparseArray<String>,
    excludedItem: Int
) {

    graphIdToTagMap.forEach { key, value ->

        if (excludedItem != key) {

            (fragmentManager.findFragmentByTag(value) as? NavHostFragment)
                ?.apply {
                    navController.popBackStack(navController.graph.startDestinationId, false)
                }

        }

    }

}

/**
 * Detaches NavHostFragments
 * Results in Fragment be hidden, its views removed and views destroyed (onDestroyView gets called)
 * Note that fragment still exists and maintains its state
 */
private fun detachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment
) {

    // commitNow applies the detach immediately, before the next tab is processed.
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

/**
 * Attaches NavHostFragments
 * The fragment’s existing view is re-attach or create from scratch
 * The fragment's view is be shown
 */
private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            // Only the first tab becomes the primary navigation fragment at startup.
            if (isPrimaryNavFragment) setPrimaryNavigationFragment(navHostFragment)
        }
        .commitNow()

}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // If the Nav Host fragment exists, return it
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    // Otherwise, create it and return it.
    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow makes the fragment findable by tag immediately, so a later lookup does not create
    // a duplicate.
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

/**
 * The name must match exactly. An empty back stack returns false.
 */
private fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    var i = 0
    val size = backStackEntryCount
    while (i < size) {

        if (getBackStackEntryAt(i).name == backStackName) return true
        i++
    }
    return false
}

/**
 * Tags depend on list position, so reordering navGraphIds changes which restored fragment a graph
 * receives.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
