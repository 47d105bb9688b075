/*
 * Caps SearchView input at maxLength characters by warning and trimming the text. In mode 1, each
 * accepted text is stored as the activity's query and searched at once.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile.search

import android.widget.Toast
import androidx.appcompat.widget.SearchView
import com.samsung.android.mediaguardian.R

class SearchQueryListener(private val maxLength: Int, private val activity: SearchActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(query: String): Boolean {
        if (query.length > maxLength) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.maximum_number_of_characters_reached),
                Toast.LENGTH_SHORT
            ).show()
            activity.searchView?.let {
                // With maxLength 50, a 51-character input is cut back to its first 50 characters.
                val shortenedQuery = query.substring(0, maxLength)
                it.setQuery(shortenedQuery, false)
            }
        } else if (activity.mode == 1) {
            activity.query = query
            activity.search(activity.query)
        }
        // Returning false leaves the SearchView's own handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }
}
