/*
 * Shows a home screen of up to four suggestion cards (hidden files, files without date metadata,
 * junk files and owner packages), each fed by LiveData from an activity-scoped view model and
 * observed with the view lifecycle. showMainContent starts a load: setLoadingState(true) hides the
 * cards and expects four reports, and reloadData asks the four view models to load. Each observer
 * updates its card and then calls setLoadingState(false), which reveals the cards only after the
 * last report and picks the normal or disabled look. A recovery step read from the junk view model
 * gates everything: while it is in range, the action button is dimmed, the cards are greyed and a
 * dialog offers to open RecoverDatabaseActivity. onAttach must run before onCreateView, and
 * onViewCreated builds the view models and adapters before it registers observers.
 */
package app.files

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.WorkInfo
import com.bumptech.glide.RequestManager
import com.samsung.android.mediaguardian.R
import com.samsung.android.mediaguardian.presentation.home.HomeActivity
import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity
import analytics.Analytics
import app.base.BaseFragment
import app.databinding.SwipeRefreshBaseBinding
import com.bumptech.glide.Glide
import app.media2.MediaUtils
import model.FileItem
import model.HiddenFile
import app.util.DebugLog
import app.viewmodel.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach; every mContext!! below assumes the fragment is
     * attached.
     */
    private var mContext: Context? = null
    /**
     * The host activity cast to HomeActivity, handed to the action button in onCreateView; a
     * different host activity makes the cast throw ClassCastException.
     */
    private var clickListener: View.OnClickListener? = null
    /**
     * Must be assigned before onViewCreated, because initViewModels reads it there.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var hiddenFileViewModel: HiddenFilesViewModel
    private lateinit var noMetadataViewModel: NoMetadataViewModel
    private lateinit var junkFileViewModel: JunkFilesViewModel
    private lateinit var ownerFileViewModel: OwnerFileViewModel
    private lateinit var forceFullSyncViewModel: ForceSyncViewModel
    private var hiddenFilesAdapter: HiddenFilesAdapter? = null
    /**
     * Cached so that repeated onResume calls during recovery show the same dialog again instead of
     * creating another.
     */
    private var recoveringDialog: AlertDialog? = null

    // Number of data sources still expected to report before loading ends
    private var pendingCleanCount = 0
    /**
     * Column count for the hidden and no-metadata grids: read from MediaUtils.getSpanCount in
     * onCreateView, then replaced by 4 or 8 on configuration changes.
     */
    private var spanCount: Int = 0
    /**
     * The counts are kept after each update so that onClick can report them with its analytics
     * events.
     */
    private var junkFileCount: Int = 0
    private var ownerFileCount: Int = 0
    private var hiddenFileCount: Int = 0
    private var ownerFilesAdapter: RecentFilesAdapter? = null
    private var noMetadataAdapter: HiddenFilesAdapter? = null
    private var missingDateCount: Int = 0
    /**
     * Glide manager tied to the attached context and shared by both thumbnail adapters.
     */
    private lateinit var requestManager: RequestManager
    /**
     * Kept across view re-creation: onCreateView inflates only when this is still uninitialized.
     */
    private lateinit var binding: SwipeRefreshBaseBinding

    /**
     * A null WorkInfo leaves the button untouched. SUCCEEDED enables it and any other state
     * disables it. Sync and scan drive the same button, so the latest emission wins: for example,
     * sync SUCCEEDED followed by scan RUNNING leaves it disabled.
     */
    private fun onSyncWorkStateChanged(workInfo: WorkInfo?) {
        DebugLog.logInfo("HomeFragment", "getSyncWorkStateLivedata-Info " + workInfo?.state)
        workInfo?.let {
            DebugLog.logInfo("HomeFragment", "getSyncWorkStateLivedata state ${it.state}")
            setCleanButtonEnabled(it.state == WorkInfo.State.SUCCEEDED)
        }
    }

    /**
     * Same rule as the sync observer; whichever of the two reports last sets the button.
     */
    private fun onScanWorkStateChanged(workInfo: WorkInfo?) {
        DebugLog.logInfo("HomeFragment", " getScanWorkStateLivedata-Info " + workInfo?.state)
        workInfo?.let {
            DebugLog.logInfo("HomeFragment", "getScanWorkStateLivedata state ${it.state}")
            setCleanButtonEnabled(it.state == WorkInfo.State.SUCCEEDED)
        }
    }

    /**
     * Recovery may have ended while the dialog was open, so it is checked again; if recovery is
     * still running, the screen stays greyed.
     */
    private fun onRecoverDialogCancel(dialog: DialogInterface) {
        dialog.dismiss()
        if (isRecovering().not()) {
            showMainContent()
        }
    }

    /**
     * If recovery has already finished, the normal load runs instead of the activity. Otherwise
     * SINGLE_TOP with CLEAR_TOP reuses an existing RecoverDatabaseActivity and clears anything
     * above it. Any exception from starting it, such as ActivityNotFoundException, is only logged.
     */
    private fun onRecoverDialogConfirm(dialog: DialogInterface) {
        dialog.dismiss()
        if (isRecovering().not()) {
            showMainContent()
            return
        }
        try {
            val permissions = RecoverDatabaseActivity.MEDIA_LOCATION_PERMISSIONS
            val intent = Intent(mContext, RecoverDatabaseActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
        } catch (e: Exception) {
            DebugLog.logError("Media Guardian", "showGoToRecoveringDialog Exception. ." + e)
        }
    }

    /**
     * Each of the four list callbacks updates its card before counting down, so when the count
     * reaches zero setLoadingState sees every card's final visibility.
     */
    private fun onHiddenFilesChanged(files: ArrayList<HiddenFile>) {
        updateHiddenFiles(files)
        setLoadingState(false)
    }

    /**
     * Only the size of the list is used; the junk card shows a count but no list.
     */
    private fun onJunkFilesChanged(files: ArrayList<model.EditedFile>) {
        updateJunkFiles(files.size)
        setLoadingState(false)
    }

    private fun onNoMetadataFilesChanged(files: ArrayList<FileItem>) {
        updateNoMetadataFiles(files)
        setLoadingState(false)
    }

    /**
     * The number of map entries becomes the owner card's count.
     */
    private fun onOwnerFilesChanged(packages: Map<String, Long>) {
        updateOwnerFiles(packages)
        setLoadingState(false)
    }

    /**
     * Later calls that use mContext!! would throw NullPointerException after this point.
     */
    override fun onDetach() {
        super.onDetach()
        mContext = null
        clickListener = null
    }

    private fun setProgressVisible(visible: Boolean) {
        this.binding.progressbarLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Scoped to the activity, so the data survives view re-creation and any fragment of the same
     * activity asking for the same class gets the same instance.
     */
    private fun initViewModels() {
        hiddenFileViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[HiddenFilesViewModel::class.java]
        noMetadataViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[NoMetadataViewModel::class.java]
        ownerFileViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OwnerFileViewModel::class.java]
        junkFileViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[JunkFilesViewModel::class.java]
        forceFullSyncViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ForceSyncViewModel::class.java]
    }

    /**
     * The dialog is not cancelable, so it closes only through its two buttons, and each of them
     * re-checks the recovery state.
     */
    private fun showRecoveringDialog() {
        recoveringDialog?.let {
            if (it.isShowing.not()) {
                it.show()
            }
            return
        }
        AlertDialog.Builder(mContext!!).apply {
            setTitle(R.string.notification_recovering_database)
                .setMessage(R.string.go_to_recovering_page)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { dialog, _ -> onRecoverDialogCancel(dialog) }
                .setPositiveButton(R.string.ok) { dialog, _ -> onRecoverDialogConfirm(dialog) }
            recoveringDialog = create()
            recoveringDialog!!.show()
        }
    }

    /**
     * Analytics receive the count and the card's enabled flag before the visibility check, so they
     * are sent even when the card ends up hidden. The card shows only for a count above zero on an
     * enabled card: 0 files gives GONE, 1 uses one_file, 3 uses files. The adapter receives the
     * list only when the card is shown.
     */
    private fun updateHiddenFiles(files: ArrayList<HiddenFile>) {
        this.hiddenFileCount = files.size
        val visible = isCardEnabled(this.binding.cardView.hiddenFiles)
        val mgEnabled = if (visible) 1L else 0L
        Analytics.getInstance().sendStatus(R.string.status_OriginalFiles, this.hiddenFileCount.toLong(), null)
        Analytics.getInstance().sendStatus(R.string.status_Suggestion_OriginalFiles, mgEnabled, null)
        if (this.hiddenFileCount <= 0 || !visible) {
            this.binding.cardView.hiddenFiles.visibility = View.GONE
            return
        }
        this.binding.cardView.hiddenFiles.visibility = View.VISIBLE
        if (this.hiddenFileCount == 1) {
            this.binding.cardView.hiddenFilesCount.text = getString(R.string.one_file, hiddenFileCount)
        } else {
            this.binding.cardView.hiddenFilesCount.text = getString(R.string.files, hiddenFileCount)
        }
        // Relies on initHiddenFilesAdapter having run with a context; a null adapter makes this
        // throw.
        hiddenFilesAdapter!!.setFiles(files)
    }

    /**
     * Same show-or-hide rule as the hidden card, but with no list adapter to fill.
     */
    private fun updateJunkFiles(size: Int) {
        this.junkFileCount = size
        val visible = isCardEnabled(this.binding.cardView.junkFiles)
        val mgEnabled = if (visible) 1L else 0L
        Analytics.getInstance().sendStatus(R.string.status_TemporaryFiles, this.junkFileCount.toLong(), null)
        Analytics.getInstance().sendStatus(R.string.status_Suggestion_TemporaryFiles, mgEnabled, null)
        if (this.junkFileCount <= 0 || !visible) {
            this.binding.cardView.junkFiles.visibility = View.GONE
            return
        }
        this.binding.cardView.junkFiles.visibility = View.VISIBLE
        if (size == 1) {
            this.binding.cardView.junkFilesCount.text = getString(R.string.one_file, junkFileCount)
        } else {
            this.binding.cardView.junkFilesCount.text = getString(R.string.files, junkFileCount)
        }
    }

    /**
     * Passing true shows the spinner, hides the cards and expects four reports, one for each load
     * in reloadData. Each false decrements the count: from 4, the calls that reach 3, 2 and 1
     * return early, and the one that reaches 0 reveals the cards and applies colors. Once the
     * count is already 0, later emissions only re-grey the screen when every card is hidden. After
     * Clean now raises the count from 0 to 1, the next callback brings it back to 0 and hides the
     * spinner.
     */
    private fun setLoadingState(start: Boolean) {
        if (start) {
            setProgressVisible(true)
            this.binding.cardView.cardsLayout.visibility = View.GONE
            pendingCleanCount = 4
            return
        }

        if (pendingCleanCount > 0) {
            if (--pendingCleanCount != 0) return
            setProgressVisible(false)
            this.binding.cardView.cardsLayout.visibility = View.VISIBLE
            // Colors are chosen only now, when every card's visibility reflects its latest data.
            if (!isAllCardsHidden()) {
                applyCommonColors()
            } else {
                applyDisabledColors()
            }
        } else if (isAllCardsHidden()) {
            applyDisabledColors()
        }
    }

    /**
     * Same rules as updateHiddenFiles, applied to the files without date metadata.
     */
    private fun updateNoMetadataFiles(files: ArrayList<FileItem>) {
        this.missingDateCount = files.size
        val visible = isCardEnabled(this.binding.cardView.noMetadataFiles)
        val mgEnabled = if (visible) 1L else 0L
        Analytics.getInstance().sendStatus(R.string.status_MissingDateFiles, this.missingDateCount.toLong(), null)
        Analytics.getInstance().sendStatus(R.string.status_Suggestion_MissingDateFiles, mgEnabled, null)
        if (this.missingDateCount <= 0 || !visible) {
            this.binding.cardView.noMetadataFiles.visibility = View.GONE
            return
        }
        this.binding.cardView.noMetadataFiles.visibility = View.VISIBLE
        if (this.missingDateCount == 1) {
            this.binding.cardView.noMetadataFilesCount.text = getString(R.string.one_file, this.missingDateCount)
        } else {
            this.binding.cardView.noMetadataFilesCount.text = getString(R.string.files, this.missingDateCount)
        }
        noMetadataAdapter!!.setFiles(files)
    }

    /**
     * Sends only the enabled flag to analytics, not the count. The count is the number of map
     * entries, and the map goes to submitCounts rather than setFiles.
     */
    private fun updateOwnerFiles(packages: Map<String, Long>) {
        this.ownerFileCount = packages.size
        val visible = isCardEnabled(this.binding.cardView.ownerFiles)
        val mgEnabled = if (visible) 1L else 0L
        Analytics.getInstance().sendStatus(R.string.status_Suggestion_OwnerFile, mgEnabled, null)
        if (this.ownerFileCount <= 0 || !visible) {
            this.binding.cardView.ownerFiles.visibility = View.GONE
            return
        }
        this.binding.cardView.ownerFiles.visibility = View.VISIBLE
        ownerFilesAdapter!!.submitCounts(packages)
    }

    private fun setTurnOnCardsTextVisible(visible: Boolean) {
        this.binding.cardView.turnOnCardsDescription.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Half transparency marks the disabled state; onResume uses 0.4 while recovering.
     */
    private fun setCleanButtonEnabled(enabled: Boolean) {
        this.binding.actionButton.isEnabled = enabled
        this.binding.actionButton.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * Builds fresh grid managers for the new spanCount and keeps each thumbnail adapter's max
     * items equal to the column count. The owner list keeps its own resource-defined column count.
     */
    private fun updateLayoutManagers() {
        this.binding.cardView.hiddenFilesList.layoutManager = GridLayoutManager(
            mContext,
            spanCount
        )
        hiddenFilesAdapter?.setMaxItems(spanCount)
        this.binding.cardView.noMetadataFilesList.layoutManager = GridLayoutManager(
            mContext,
            spanCount
        )
        this.binding.cardView.ownerFilesList.layoutManager = GridLayoutManager(
            mContext,
            resources.getInteger(R.integer.recent_file_span_count)
        )
        noMetadataAdapter?.setMaxItems(spanCount)
    }

    /**
     * While recovering, the button and cards are greyed and the dialog is shown. Otherwise a
     * leftover dialog is closed and a full reload starts.
     */
    override fun onResume() {
        super.onResume()
        if (isRecovering()) {
            this.binding.actionButton.isEnabled = false
            this.binding.actionButton.alpha = 0.4f
            applyDisabledColors()
            showRecoveringDialog()
        } else {
            // The cached dialog is dropped only if it was showing; a dialog that is not showing
            // stays cached for reuse.
            recoveringDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    recoveringDialog = null
                }
            }
            showMainContent()
            // These observe with the fragment as owner, so they follow the fragment lifecycle
            // rather than the view's. During a recovery they would turn the button on again.
            observeSyncStates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View models come first, because the observers registered below read their LiveData.
        this.initViewModels()
        // A new fragment gets the view models' last lists as soon as it starts: adapters first.
        this.initHiddenFilesAdapter()
        this.initNoMetadataAdapter()
        this.initOwnerFilesAdapter()
        observeHiddenFiles()
        observeNoMetadataFiles()
        observeJunkFiles()
        observeOwnerFiles()
    }

    /**
     * Disabled look for a card the user has enabled: the card is forced visible even when its
     * count was zero, its disabled text replaces the count, list and arrow, and its title stops
     * accepting clicks.
     */
    private fun setHiddenCardColor(color: Int) {
        if (!isCardEnabled(this.binding.cardView.hiddenFiles)) return

        this.binding.cardView.hiddenFiles.visibility = View.VISIBLE
        this.binding.cardView.titleHiddenFilesLayout.isClickable = false
        this.binding.cardView.hiddenFilesDisabledText.visibility = View.VISIBLE
        this.binding.cardView.hiddenFilesCount.visibility = View.GONE
        this.binding.cardView.hiddenFilesList.visibility = View.GONE
        this.binding.cardView.hiddenFilesArrow.visibility = View.GONE
        this.binding.cardView.hiddenFilesTitle.setTextColor(color)
    }

    /**
     * Junk variant: hides the count and the Clean now control and also recolors the disabled text.
     */
    private fun setJunkCardColors(textColor: Int, infoColor: Int) {
        if (!isCardEnabled(this.binding.cardView.junkFiles)) return

        this.binding.cardView.junkFiles.visibility = View.VISIBLE
        this.binding.cardView.junkFilesDisabledText.visibility = View.VISIBLE
        this.binding.cardView.junkFilesCount.visibility = View.GONE
        this.binding.cardView.cleanNow.visibility = View.GONE
        this.binding.cardView.junkFilesTitle.setTextColor(textColor)
        this.binding.cardView.junkFilesDisabledText.setTextColor(infoColor)
    }

    private fun setNoMetadataCardColor(color: Int) {
        if (!isCardEnabled(this.binding.cardView.noMetadataFiles)) return

        this.binding.cardView.noMetadataFiles.visibility = View.VISIBLE
        this.binding.cardView.noMetadataFilesDisabledText.visibility = View.VISIBLE
        this.binding.cardView.noMetadataFilesCount.visibility = View.GONE
        this.binding.cardView.noMetadataFilesList.visibility = View.GONE
        this.binding.cardView.titleMissingDateLayout.isClickable = false
        this.binding.cardView.noMetadataFilesArrow.visibility = View.GONE
        this.binding.cardView.noMetadataFilesTitle.setTextColor(color)
    }

    private fun setOwnerCardColor(color: Int) {
        if (!isCardEnabled(this.binding.cardView.ownerFiles)) return

        this.binding.cardView.ownerFiles.visibility = View.VISIBLE
        this.binding.cardView.ownerFilesDisabledText.visibility = View.VISIBLE
        this.binding.cardView.titleOwnerFilesLayout.isClickable = false
        this.binding.cardView.ownerFilesList.visibility = View.GONE
        this.binding.cardView.ownerFilesArrow.visibility = View.GONE
        this.binding.cardView.ownerFilesTitle.setTextColor(color)
    }

    /**
     * The card setters make each enabled card visible before the final check, so the turn-on hint
     * appears only when every card is switched off in settings.
     */
    private fun applyDisabledColors() {
        val regionTextColor = ContextCompat.getColor(mContext!!, R.color.disabled_main_text_color)
        setJunkCardColors(
            regionTextColor,
            ContextCompat.getColor(mContext!!, R.color.disabled_info_color)
        )
        setHiddenCardColor(regionTextColor)
        setOwnerCardColor(regionTextColor)
        setNoMetadataCardColor(regionTextColor)
        setTurnOnCardsTextVisible(isAllCardsHidden())
    }

    /**
     * The enabled setters never change the card's own visibility, so a card hidden for a zero
     * count stays GONE.
     */
    private fun setHiddenCardEnabled(color: Int) {
        this.binding.cardView.hiddenFilesDisabledText.visibility = View.GONE
        this.binding.cardView.hiddenFilesCount.visibility = View.VISIBLE
        this.binding.cardView.hiddenFilesList.visibility = View.VISIBLE
        this.binding.cardView.titleHiddenFilesLayout.isClickable = true
        this.binding.cardView.hiddenFilesArrow.visibility = View.VISIBLE
        this.binding.cardView.hiddenFilesTitle.setTextColor(color)
    }

    private fun setJunkCardEnabled(textColor: Int, infoColor: Int) {
        this.binding.cardView.junkFilesDisabledText.visibility = View.GONE
        this.binding.cardView.junkFilesCount.visibility = View.VISIBLE
        this.binding.cardView.cleanNow.visibility = View.VISIBLE
        this.binding.cardView.junkFilesTitle.setTextColor(textColor)
        this.binding.cardView.junkFilesDisabledText.setTextColor(infoColor)
    }

    private fun setNoMetadataCardEnabled(color: Int) {
        this.binding.cardView.noMetadataFilesDisabledText.visibility = View.GONE
        this.binding.cardView.noMetadataFilesCount.visibility = View.VISIBLE
        this.binding.cardView.titleMissingDateLayout.isClickable = true
        this.binding.cardView.noMetadataFilesList.visibility = View.VISIBLE
        this.binding.cardView.noMetadataFilesArrow.visibility = View.VISIBLE
        this.binding.cardView.noMetadataFilesTitle.setTextColor(color)
    }

    private fun setOwnerCardEnabled(color: Int) {
        this.binding.cardView.ownerFilesDisabledText.visibility = View.GONE
        this.binding.cardView.ownerFilesList.visibility = View.VISIBLE
        this.binding.cardView.titleOwnerFilesLayout.isClickable = true
        this.binding.cardView.ownerFilesArrow.visibility = View.VISIBLE
        this.binding.cardView.ownerFilesTitle.setTextColor(color)
    }

    /**
     * Restores the normal look on every card and always hides the turn-on hint.
     */
    private fun applyCommonColors() {
        val mainTextColor = ContextCompat.getColor(mContext!!, R.color.common_main_text_color)
        setJunkCardEnabled(
            mainTextColor,
            ContextCompat.getColor(mContext!!, R.color.common_info_color)
        )
        setHiddenCardEnabled(mainTextColor)
        setNoMetadataCardEnabled(mainTextColor)
        setOwnerCardEnabled(mainTextColor)
        setTurnOnCardsTextVisible(false)
    }

    /**
     * Exactly four loads, matching the 4 set in setLoadingState; adding or removing a source means
     * changing both places.
     */
    private fun reloadData() {
        hiddenFileViewModel.loadHiddenFiles()
        noMetadataViewModel.loadFilesWithoutMetadata()
        junkFileViewModel.loadJunkFiles()
        ownerFileViewModel.loadPackageNames()
    }

    /**
     * The card's tag is the key for its stored on/off state. An empty tag or a missing context
     * counts as enabled, and the stored lookup also defaults to true. A null tag becomes the text
     * "null" through Kotlin's Any?.toString(), so it is looked up rather than treated as empty.
     */
    private fun isCardEnabled(cardView: CardView): Boolean {
        val tag = cardView.tag
        if (TextUtils.isEmpty(tag.toString())) {
            return true
        }
        mContext?.let {
            return MediaUtils.getCardState(it, tag.toString(), true)
        }
        return true
    }

    /**
     * Runs once: it is called from both onViewCreated and showMainContent and returns early if the
     * adapter already exists or there is no context.
     */
    private fun initHiddenFilesAdapter() {
        val context = mContext
        if (context == null || hiddenFilesAdapter != null) return

        val adapter = HiddenFilesAdapter(
            context,
            this.spanCount,
            0,
            this.requestManager
        )
        hiddenFilesAdapter = adapter
        this.binding.cardView.hiddenFilesList.layoutManager = GridLayoutManager(context, this.spanCount)
        this.binding.cardView.hiddenFilesList.adapter = adapter
    }

    private fun initNoMetadataAdapter() {
        val context = mContext
        if (context == null || noMetadataAdapter != null) return

        val adapter = HiddenFilesAdapter(
            context,
            this.spanCount,
            0,
            this.requestManager
        )
        noMetadataAdapter = adapter
        this.binding.cardView.noMetadataFilesList.layoutManager = GridLayoutManager(context, this.spanCount)
        this.binding.cardView.noMetadataFilesList.adapter = adapter
    }

    /**
     * The owner list takes its column count from a resource instead of spanCount.
     */
    private fun initOwnerFilesAdapter() {
        val context = mContext ?: return
        if (ownerFilesAdapter != null) return
        val adapter = RecentFilesAdapter(context)
        ownerFilesAdapter = adapter
        val spanCount = resources.getInteger(R.integer.recent_file_span_count)
        this.binding.cardView.ownerFilesList.layoutManager = GridLayoutManager(
            context,
            spanCount
        )
        this.binding.cardView.ownerFilesList.adapter = adapter
    }

    /**
     * Only GONE counts as hidden; an INVISIBLE card would make this false.
     */
    private fun isAllCardsHidden(): Boolean {
        return this.binding.cardView.junkFiles.visibility == View.GONE &&
                this.binding.cardView.hiddenFiles.visibility == View.GONE &&
                this.binding.cardView.noMetadataFiles.visibility == View.GONE &&
                this.binding.cardView.ownerFiles.visibility == View.GONE
    }

    /**
     * Clean now shows the spinner, starts cleaning and adds one expected report, so the next
     * loading callback hides the spinner again. The three title rows send their count to analytics
     * and then start a MediaUtils action.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.clean_now -> {
                Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_main_page, R.string.event_CleanNow_TemporaryFiles, junkFileCount)
                setProgressVisible(true)
                junkFileViewModel.cleanJunkFiles()
                ++pendingCleanCount
            }
            R.id.title_hidden_files_layout -> {
                Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_main_page, R.string.event_Enter_OriginalFileList, hiddenFileCount)
                MediaUtils.startAction(mContext, "com.samsung.android.mediaguardian.ACTION_OPEN_HIDDEN_ORIGINAL_FILES")
            }
            R.id.title_missing_date_layout -> {
                Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_main_page, R.string.event_Enter_MissingDateList, missingDateCount)
                MediaUtils.startAction(mContext, "com.samsung.android.mediaguardian.ACTION_OPEN_NO_META_DATA_FILES")
            }
            R.id.title_owner_files_layout -> {
                Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_main_page, R.string.event_Enter_OwnerList, ownerFileCount)
                MediaUtils.startAction(mContext, "com.samsung.android.mediaguardian.ACTION_OPEN_OWNER_FILES")
            }
        }
    }

    /**
     * Portrait gives 4 columns and any other orientation gives 8; the grids are rebuilt before the
     * call to super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        this.spanCount = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 4 else 8
        this.updateLayoutManagers()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Re-enables the button, enters the four-report loading state, makes sure the adapters exist,
     * then requests every load.
     */
    private fun showMainContent() {
        this.binding.actionButton.alpha = 1.0f
        this.binding.actionButton.isEnabled = true
        this.setLoadingState(true)
        this.initHiddenFilesAdapter()
        this.initNoMetadataAdapter()
        this.initOwnerFilesAdapter()
        this.reloadData()
    }

    /**
     * The step range is inclusive, so 3 means recovering, while 0 and 8 do not.
     */
    private fun isRecovering(): Boolean {
        val step = junkFileViewModel.getRecoverCount()
        DebugLog.logInfo("Media Guardian", " onRecovering : step = $step")
        return step in 1..7
    }

    /**
     * The context is stored first, because Glide.with and the host cast both use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        requestManager = Glide.with(mContext!!)
        clickListener = mContext as HomeActivity
    }

    /**
     * Observing with viewLifecycleOwner removes this observer when the view is destroyed;
     * onViewCreated registers it again for the next view.
     */
    private fun observeHiddenFiles() {
        hiddenFileViewModel.hiddenFiles.observe(
            viewLifecycleOwner
        ) { this.onHiddenFilesChanged(it) }
    }

    private fun observeJunkFiles() {
        junkFileViewModel.getJunkFiles().observe(
            viewLifecycleOwner
        ) { this.onJunkFilesChanged(it) }
    }

    private fun observeNoMetadataFiles() {
        noMetadataViewModel.noMetadataFilesLiveData.observe(
            viewLifecycleOwner
        ) { this.onNoMetadataFilesChanged(it) }
    }

    private fun observeOwnerFiles() {
        ownerFileViewModel.getPackageCountsLiveData().observe(
            viewLifecycleOwner
        ) { this.onOwnerFilesChanged(it) }
    }

    /**
     * Listeners and spanCount are set again on every call, even when the existing binding is
     * reused.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        }
        this.binding.cardView.cleanNow.setOnClickListener(this)
        this.binding.actionButton.setOnClickListener(clickListener)
        this.binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        this.binding.cardView.titleHiddenFilesLayout.setOnClickListener(this)
        this.binding.cardView.titleMissingDateLayout.setOnClickListener(this)
        this.binding.cardView.titleOwnerFilesLayout.setOnClickListener(this)
        this.spanCount = MediaUtils.getSpanCount(mContext)
        return this.binding.root
    }

    /**
     * The swipe indicator is cleared at once and the fragment's own spinner takes over. The 500 ms
     * delay runs in the view's lifecycle scope, so it is cancelled if the view goes away, and
     * nothing happens while recovering.
     */
    private fun onSwipeRefresh() {
        this.binding.swipeRefresh.isRefreshing = false
        if (!isRecovering()) {
            setLoadingState(true)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                reloadData()
            }
        }
    }

    /**
     * Both work-state streams feed the same button through setCleanButtonEnabled.
     */
    private fun observeSyncStates() {
        forceFullSyncViewModel.syncWorkState.observe(this) { workInfo -> onSyncWorkStateChanged(workInfo) }
        forceFullSyncViewModel.scanWorkState.observe(this) { workInfo -> onScanWorkStateChanged(workInfo) }
    }

    companion object
}
