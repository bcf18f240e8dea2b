/*
 * Builds lazy view-model delegates whose factory ignores the requested class and returns whatever
 * creator gives. The Fragment versions differ only in the store: the fragment's own store, or its
 * activity's store, which lets fragments of one activity share an instance. creator runs only when
 * that store holds no model for the key yet.
 */
package base

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> Fragment.fragmentViewModels(crossinline creator: () -> T): Lazy<T> {
    return createViewModelLazy(T::class,
        { viewModelStore},
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast cannot be checked at run time because T is erased here.
                    return creator() as T
                }
            }
        }
    )
}

inline fun <reified T : ViewModel> Fragment.activityViewModels(crossinline creator: () -> T): Lazy<T> {
    // requireActivity runs when the value is first read, so that read must happen while the
    // fragment is attached.
    return createViewModelLazy(T::class,
        { requireActivity().viewModelStore},
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return creator() as T
                }
            }
        }
    )
}

/**
 * Uses the activity's own store, the same store that the fragment version above shares.
 */
inline fun <reified T : ViewModel> ComponentActivity.activityViewModels(crossinline creator: () -> T): Lazy<T> {

    return ViewModelLazy(
        T::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return creator() as T
                }
            }
        }
    )
}
