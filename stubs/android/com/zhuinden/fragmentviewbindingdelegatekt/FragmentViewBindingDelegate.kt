// Stand-in for Zhuinden's fragment-viewbinding-delegate-kt, written for this project from the app's calls.
// `by viewBinding(X::bind)` binds lazily from requireView() and drops the binding when the view is destroyed.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(bind)

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bind: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val view = thisRef.requireView()
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // When the view lifecycle is already destroyed, the library throws IllegalStateException
        // instead of binding.
        val newBinding = bind(view)
        // A view whose lifecycle has ended is bound but not cached: nothing would clear it again.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = newBinding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        return newBinding
    }
}
