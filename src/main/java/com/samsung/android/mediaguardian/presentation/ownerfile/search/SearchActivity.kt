/*
 * Hosts the owner-file search screen: each query goes to OwnerFileViewModel, and the LiveData
 * observer pushes the results into OwnerFileAdapter. The shared mode field switches between mode
 * 1, where the search field is open and tapping a file opens it, and mode 2, where taps toggle
 * selection. The selected paths are kept in viewModel.selectedPackages, and switchMode,
 * updateTitle and updateBottomBar read their count. Deleting goes through HiddenDeleteDialog into
 * onSelectionAction, which deletes the checked results, returns to mode 1 and searches again.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile.search

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.samsung.android.mediaguardian.R
import com.samsung.android.mediaguardian.presentation.ownerfile.OwnerFileAdapter
import app.util.AppIconLoader
import analytics.Analytics
import listener.ClickHandler
import app.media2.MediaUtils
import dialog.HiddenDeleteDialog
import com.bumptech.glide.Glide
import thumbnail.FixedPreloadSizeProvider
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import app.databinding.ActionListBaseBinding
import model.FileItem2
import base.BaseActivity
import app.files.OwnerFileViewModel
import phone.RecyclerViewLooks

class SearchActivity : BaseActivity(), OwnerFileAdapter.ItemActionListener, ClickHandler {
    lateinit var binding: ActionListBaseBinding
    var adapter: OwnerFileAdapter? = null
    lateinit var viewModel: OwnerFileViewModel
    var files: ArrayList<FileItem2> = ArrayList()
    var searchView: SearchView? = null
    var searchMenuItem: MenuItem? = null
    var optionsMenu: Menu? = null
    var query = ""
    lateinit var requestManager: RequestManager
    lateinit var preloadModelProvider: FixedPreloadSizeProvider<FileItem2>
    lateinit var iconLoader: AppIconLoader
    lateinit var inputMethodManager: InputMethodManager

    override fun bindViews() {
        binding = DataBindingUtil.setContentView<ActionListBaseBinding>(
            this, R.layout.activity_search
        )
        appBarLayout = binding.extendedAppBarInclude.appBarLayout
        toolbar = binding.extendedAppBarInclude.toolbar
        collapsingToolbar = binding.extendedAppBarInclude.collapsingToolbar
    }

    override fun initListeners() {
        initToolbar()
        setupRecyclerView()
        binding.secondaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
    }

    /**
     * Leaving for mode 1 clears the selection first, so the count passed to the action bar, bottom
     * bar and title is 0.
     */
    override fun switchMode(mode: Int) {
        if (mode == 1) {
            viewModel!!.selectedPackages.clear()
        }
        setupAdapter(mode)
        val selectionCount = viewModel!!.selectedPackages.size
        updateActionBar(mode, selectionCount)
        updateBottomBar(mode, selectionCount)
        updateSearchMenuItem()
    }

    override fun setupRecyclerView() {
        binding.itemRecyclerView.setLayoutManager(LinearLayoutManager(this))
    }

    override fun observeFiles() {
        // The empty view is hidden when there are results or the query is empty. An empty query
        // with no results shows a blank list, while "abc" with 0 results shows noResultsText.
        viewModel!!.getSearchResultsLiveData().observe(this) { listFiles ->
            this.files = listFiles
            updateEmptyView(!this.files.isEmpty() || query.isEmpty())
            preloadModelProvider!!.setItems(this.files)
            adapter!!.setFiles(this.files)
            adapter!!.setQuery(query)
            adapter!!.notifyDataSetChanged()
            // The title follows the stored selection count, not the new list size.
            val selectionCount = viewModel!!.selectedPackages.size
            updateTitle(mode, selectionCount)
            showProgress(false)
        }
    }

    /**
     * Once the selection is known to be non-empty, the checked files are deleted, selection mode
     * ends and the same query runs again to refresh the list.
     */
    override fun onSelectionAction(action: Int) {
        if (viewModel!!.selectedPackages.isEmpty()) {
            MediaUtils.showToast(context, getString(R.string.no_selected_file))
            return
        }
        collectSelectedFiles()
        mode = 1
        switchMode(1)
        showProgress(true)
        search(query)
    }

    override fun onBackPressed() {
        // In mode 1, a first Back clears a non-empty query and reopens the search field, and a
        // second Back leaves the screen.
        if (mode == 1) {
            if (query.isNotEmpty() && searchView != null) {
                query = ""
                expandSearchView()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            // In any other mode, Back only ends selection and unchecks every adapter item.
            mode = 1
            switchMode(1)
            adapter!!.selectAll(false)
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            OwnerFileViewModel::class.java
        )
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.all_checkbox) {
            val selectAll = selectionBar!!.allCheckBox.isChecked
            selectAll(selectAll)
            // The count assumes select-all marks every loaded result, so 12 results give "12
            // selected", and clearing it gives 0.
            val selectionCount = if (selectAll) files.size else 0
            updateTitle(mode, selectionCount)
            updateBottomBar(mode, selectionCount)
        } else if (id == R.id.delete_button) {
            showDeleteDialog(viewModel!!.selectedPackages.size)
        } else if (id == R.id.cancel_button) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are set before super.onCreate so they already exist if the base class's creation
        // path reaches setupAdapter, which reads requestManager, preloadModelProvider and
        // iconLoader.
        requestManager = Glide.with(application)
        preloadModelProvider = FixedPreloadSizeProvider(this)
        iconLoader = AppIconLoader.getInstance(applicationContext)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A restored query is only stored here, and onStart runs the search with it.
            query = savedInstanceState.getString(KEY_SEARCH, "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        optionsMenu = menu
        menuInflater.inflate(R.menu.menu_search, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.imeOptions =
            EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // The search field is expanded and its listener attached each time the menu is built, so a
        // restored query reappears in the view.
        updateSearchMenuItem()
        setupSearchView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // A dialog restored by the fragment manager is found by its class-name tag before
        // restoreDialogListener runs.
        hiddenDeleteDialog = supportFragmentManager.findFragmentByTag(HiddenDeleteDialog::class.java.name) as HiddenDeleteDialog?
        restoreDialogListener()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SEARCH, query)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        iconLoader!!.start()
        // Every start re-runs the current query, so results refresh after returning from an opened
        // file.
        search(query)
    }

    override fun onStop() {
        iconLoader!!.stop()
        super.onStop()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val location = IntArray(2)
        binding.extendedAppBarInclude.collapsingToolbar.getLocationOnScreen(location)
        val top = location[1]
        val height = top + binding!!.extendedAppBarInclude.collapsingToolbar.height
        // Any touch whose y lies above the toolbar's top or below its bottom hides the keyboard.
        // The event is always passed on afterwards.
        if (event!!.y > height || event.y < location[1]) {
            hideKeyboard()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onSelectionModeStarted() {
        if (mode != 2) {
            mode = 2
            adapter!!.setSelectionMode(mode)
            switchMode(mode)
        }
    }

    override fun onItemClicked(mode: Int, file: FileItem2, position: Int, top: Int) {
        // The scroll is posted to run after the current layout pass, and nested scrolling is off
        // during it so the app bar does not collapse with it.
        binding.itemRecyclerView.post {
            binding.itemRecyclerView.setNestedScrollingEnabled(false)
            scrollRecyclerView(top, position)
            binding.itemRecyclerView.setNestedScrollingEnabled(true)
        }
        // In selection mode the item's checked state decides whether its path joins or leaves
        // selectedPackages.
        if (this.mode == 2) {
            if (file.isChecked()) {
                viewModel!!.selectedPackages.add(file.getPath())
            } else {
                viewModel!!.selectedPackages.remove(file.getPath())
            }
        }
        // These updates use the adapter's mode argument, while the checks above and below read the
        // activity's own mode.
        updateTitle(mode, viewModel!!.selectedPackages.size)
        updateSearchMenuItem()
        updateBottomBar(mode, viewModel!!.selectedPackages.size)
        if (this.mode != 2) {
            MediaUtils.openFile(file.getPath(), context)
        }
    }

    fun search(queryStr: String) {
        if (queryStr.isNotEmpty()) {
            showProgress(true)
        }
        viewModel!!.searchFiles(queryStr)
    }

    /**
     * The selection is cleared before refilling, so selecting all twice does not add duplicate
     * paths.
     */
    fun selectAll(selected: Boolean) {
        adapter!!.selectAll(selected)
        viewModel!!.selectedPackages.clear()
        if (!selected) {
            return
        }
        for (info in files) {
            viewModel!!.selectedPackages.add(info.getPath())
        }
    }

    fun updateActionBar(mode: Int, selectionCount: Int) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(mode == 1)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
        }
        updateTitle(mode, selectionCount)
        selectionBar!!.selectAllLayout.visibility =
            if (mode == 1) View.GONE else View.VISIBLE
    }

    fun updateBottomBar(mode: Int, selectionCount: Int) {
        // The bottom action bar shows only outside mode 1 and only while at least one item is
        // selected.
        binding.actionLayout.visibility =
            if (mode == 1 || selectionCount == 0) View.GONE else View.VISIBLE
    }

    fun setupAdapter(mode: Int) {
        // The adapter, list styling and preloader are created only once. Later calls only change
        // the adapter's selection mode.
        if (adapter == null) {
            adapter = OwnerFileAdapter(context, mode, requestManager!!, iconLoader)
            binding.itemRecyclerView.setAdapter(adapter)
            RecyclerViewLooks.setGoToTopEnabled(binding.itemRecyclerView, true)
            RecyclerViewLooks.setFillBottomEnabled(binding.itemRecyclerView, true)
            RecyclerViewLooks.setRoundedCorners(binding.itemRecyclerView, 15)
            RecyclerViewLooks.setRoundedCornerColor(
                binding.itemRecyclerView, 15,
                context.getColor(R.color.common_round_and_bg_color)
            )
            // The preloader fetches Glide images for up to 50 items ahead, sized by
            // preloadModelProvider.
            val preloader = RecyclerViewPreloader<FileItem2>(requestManager!!, preloadModelProvider!!, adapter!!,50)
            binding.itemRecyclerView.addOnScrollListener(preloader)
        } else {
            adapter!!.setSelectionMode(mode)
        }
        adapter!!.setItemActionListener(this)
    }

    fun showDeleteDialog(selectedCount: Int) {
        if (selectedCount == 0) {
            return
        }
        // Looking up the dialog by tag first keeps a second dialog from opening on top of one that
        // is already shown.
        hiddenDeleteDialog = supportFragmentManager.findFragmentByTag(HiddenDeleteDialog::class.java.name) as HiddenDeleteDialog?
        if (hiddenDeleteDialog == null) {
            hiddenDeleteDialog = HiddenDeleteDialog().apply {
                setItemCount(selectedCount)
                setListener(this@SearchActivity)
                show(supportFragmentManager, HiddenDeleteDialog::class.java.name)
            }
        }
    }

    fun updateTitle(mode: Int, selectionCount: Int) {
        var title = getString(R.string.search)
        if (mode != 1) {
            selectionBar!!.allCheckBox.visibility = View.VISIBLE
            // The all-checkbox is checked only when the count is non-zero and equals the adapter's
            // item count, so 3 of 3 is checked and 2 of 3 is not. jumpDrawablesToCurrentState
            // skips the check animation.
            selectionBar!!.allCheckBox.isChecked = selectionCount > 0 && selectionCount == adapter!!.itemCount
            selectionBar!!.allCheckBox.jumpDrawablesToCurrentState()
            if (selectionCount > 0) {
                title = selectionCount.toString() + " " + applicationContext.getString(R.string.selected)
            } else if (selectionCount == 0) {
                title = context.getString(R.string.select_files)
            }
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
    }

    fun updateSearchMenuItem() {
        if (searchMenuItem != null) {
            // Mode 1 keeps the search item visible and expanded. Other modes hide it and collapse
            // its view.
            if (mode == 1) {
                searchMenuItem!!.isVisible = true
                if (!searchMenuItem!!.isActionViewExpanded) {
                    expandSearchView()
                }
            } else {
                searchMenuItem!!.isVisible = false
                searchMenuItem!!.collapseActionView()
            }
        }
    }

    fun updateEmptyView(hasContent: Boolean) {
        binding.noResultsText.visibility = if (hasContent) View.GONE else View.VISIBLE
    }

    fun collectSelectedFiles() {
        // The current search results must be non-null here. The filter reads each item's checked
        // flag, not selectedPackages.
        val selectedFiles = viewModel!!.getSearchResultsLiveData().value!!.filter { it.isChecked() }
        viewModel!!.deleteFilesBySearch(ArrayList(selectedFiles))
        // The analytics event reports how many files were sent for deletion.
        Analytics.getInstance().sendEvent(
            R.string.screen_MediaGuardian_Owner_search_page,
            R.string.event_Delete_OwnerList, selectedFiles.size)
    }

    /**
     * Scrolls the list to [position] when [windowTop] lies below the top of the action layout.
     */
    fun scrollRecyclerView(windowTop: Int, position: Int) {
        val location = IntArray(2)
        binding.actionLayout.getLocationInWindow(location)
        val slidingUpBarTop = location[1]
        // The list scrolls only when the tapped row starts below the action layout's top, which
        // could hide it.
        if (windowTop > slidingUpBarTop) {
            binding.itemRecyclerView.scrollToPosition(position)
        }
    }

    fun showProgress(show: Boolean) {
        // The progress layout and the list are never visible together.
        binding.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.itemRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun expandSearchView() {
        searchMenuItem!!.expandActionView()
        // setIconified(false) opens the field. Focus is dropped when there is already a query, so
        // a restored query does not pop up the keyboard.
        searchView!!.setIconified(false)
        if (query.isNotEmpty()) {
            searchView!!.clearFocus()
        }
        searchView!!.setQuery(query, false)
    }

    fun hideKeyboard() {
        val view = currentFocus
        // The keyboard is hidden only when the input method is accepting text and some view has
        // focus.
        if (inputMethodManager.isAcceptingText() && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun setupSearchView() {
        searchView?.queryHint = getString(R.string.search)
        // Queries are limited to 50 characters by SearchQueryListener.
        searchView?.setOnQueryTextListener(SearchQueryListener(50, this))
    }

    companion object {
        const val KEY_SEARCH = "key_search"
    }
}
