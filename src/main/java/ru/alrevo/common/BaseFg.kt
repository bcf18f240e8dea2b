/*
 * Supplies the base fragment that may only be attached to an activity implementing
 * ActivityInteractor. It keeps that activity as its interactor. It inflates the layout named by
 * the subclass's getLayoutId as its root view.
 */
package ru.alrevo.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFg : Fragment(), LayoutHolder {

    lateinit var mainView: View
    lateinit var activityInteractor: ActivityInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other host fails at once with IllegalArgumentException.
        if (context is ActivityInteractor) {
            activityInteractor = context
        } else {
            throw IllegalArgumentException("Only instance of ActivityInteractor can be accepted")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(getLayoutId(), container, false)
        return mainView
    }
}
