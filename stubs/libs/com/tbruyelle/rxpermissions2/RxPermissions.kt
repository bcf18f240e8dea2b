// Stand-in for RxPermissions (not served by any registry): asks for runtime permissions through Android's
// permission API (a headless fragment with the activity-result contract) and emits whether all were granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    /** Emits once: true when every permission is (or becomes) granted. Subscribe on the main thread. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val manager = fragmentManager()
        val fragment = manager.findFragmentByTag(TAG) as? RxPermissionsFragment
            ?: RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        if (permissions.all { fragment.isGranted(it) }) Observable.just(true)
        else fragment.request(arrayOf(*permissions))
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}

/** Headless fragment that owns the permission request so its result comes back to this process. */
class RxPermissionsFragment : Fragment() {

    private var pending: PublishSubject<Boolean>? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        pending?.let {
            pending = null
            it.onNext(result.isNotEmpty() && result.values.all { granted -> granted })
            it.onComplete()
        }
    }

    internal fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    internal fun request(permissions: Array<String>): Observable<Boolean> {
        val subject = PublishSubject.create<Boolean>()
        pending = subject
        launcher.launch(permissions)
        return subject
    }
}
