/*
 * Delegates preference loading, lookup, list access and divider styling to one inner
 * PreferenceFragmentCompat that it places into a container view. addPreferencesFromResource must
 * be called first, because every other member reads the lateinit fragment and throws before it is
 * set. Once the fragment's activity is created, the fragment calls back the host's abstract
 * onCreateFragmentViewForActivity.
 */
package com.heytap.nearx.uikit.nearactivity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView

/**
 * Activity that hosts its preferences in an inner [PreferenceFragmentCompat].
 */
abstract class NearBasePreferenceActivity : AppCompatActivity() {


    private lateinit var mBaseFragment: InnerPreferenceFragment

    fun addPreferencesFromResource(preferencesResId: Int, layoutResId: Int) {
        mBaseFragment = InnerPreferenceFragment()
        // commitNow runs the replace synchronously, so the fragment is attached before the next
        // line inflates preferences into it.
        supportFragmentManager.beginTransaction().replace(layoutResId, mBaseFragment)
            .commitNow()
        mBaseFragment.addPreferencesFromResource(preferencesResId)
    }

    fun findPreference(key: String): Preference? {
        return mBaseFragment.findPreference(key)
    }

    val listView: RecyclerView
        get() = mBaseFragment.listView


    val preferenceScreen: PreferenceScreen?
        get() = mBaseFragment.preferenceScreen

    fun setDividerHeight(height: Int) {
        mBaseFragment.setDividerHeight(height)
    }

    fun setDivider(divider: Drawable?) {
        mBaseFragment.setDivider(divider)
    }

    abstract fun onCreateFragmentViewForActivity()

    class InnerPreferenceFragment : PreferenceFragmentCompat() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val args = arguments
            if (args != null) {
                // Runs only when the fragment was given arguments; the activity creates it without
                // any, so in that path this is skipped and the activity loads the resource itself.
                addPreferencesFromResource(args.getInt("res_id"))
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        }

        override fun onCreateRecyclerView(
            inflater: LayoutInflater?,
            parent: ViewGroup?,
            savedInstanceState: Bundle?
        ): RecyclerView {
            val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
            // Hides the scrollbar and allows the overscroll effect even when the list is too short
            // to scroll.
            recyclerView.isVerticalScrollBarEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            return recyclerView
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val activity = activity
            // The host must be a NearBasePreferenceActivity, since any other activity makes this
            // cast throw.
            if (activity != null) {
                (activity as NearBasePreferenceActivity).onCreateFragmentViewForActivity()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }


    }


}
