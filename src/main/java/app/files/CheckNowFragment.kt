/*
 * Shows a scanning screen that loops a progress ring while a sync runs in an activity-scoped
 * SyncViewModel, then shows the results and a button handled by the host HomeActivity.
 * onViewCreated sets up observers on two WorkInfo streams and picks a start path from
 * checkingMode. A fresh view starts the animator and requests a sync, a saved "during" state only
 * restarts the animator, and a saved "done" state shows the finished screen. The animator restarts
 * itself at each end until the media scan succeeds and sets checkingMode to done, then swaps in
 * the finished view. Counts from both streams add up in syncedCount.
 */
package app.files

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import analytics.Analytics
import app.base.BaseFragment
import app.databinding.RippleCheckBaseBinding
import app.util.DebugLog
import app.viewmodel.ViewModelFactory
import com.samsung.android.mediaguardian.R
import com.samsung.android.mediaguardian.presentation.home.HomeActivity
import javax.inject.Inject

class CheckNowFragment : BaseFragment() {

    companion object {
        private const val TAG = "CheckNowFragment"
        private const val KEY_STATE_CHECKING_MODE = "checking_mode"
        /**
         * Once onViewCreated has run, checkingMode is always DURING or DONE, because its else
         * branch turns any other value into DURING.
         */
        private const val CHECKING_MODE_UNKNOWN = -1
        private const val CHECKING_MODE_DURING = 0
        private const val CHECKING_MODE_DONE = 1
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Inflated once in onCreateView and reused for later views of this fragment; getBinding throws
     * while it is null.
     */
    private var binding: RippleCheckBaseBinding? = null
    private lateinit var syncMediaProviderViewModel: SyncViewModel
    /**
     * Running total of the counts reported by both work streams, shown in the done text and sent
     * to analytics.
     */
    private var syncedCount = 0

    /**
     * One animator for the fragment's whole life, whose value from 0 to 100 becomes the ring's
     * progress; setupAnimator and onDestroy replace or drop its listeners.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0.0f, 100.0f)
    /**
     * The host activity, set in onAttach, handles clicks on the action button.
     */
    private var homeActivityListener: View.OnClickListener? = null
    private var checkingMode: Int = CHECKING_MODE_UNKNOWN
    private var attachedContext: Context? = null

    /**
     * LiveData replays its last value to a new observer, so a scan that finished before this view
     * existed still reaches both handlers. The observers are tied to viewLifecycleOwner and go
     * away with the view.
     */
    private fun observeWorkInfo() {

        syncMediaProviderViewModel.syncProgress.observe(
            viewLifecycleOwner,
            Observer { workInfo: WorkInfo? ->
                onScanMediaWorkChanged(workInfo)
            })
        syncMediaProviderViewModel.syncStatus.observe(
            viewLifecycleOwner,
            Observer { workInfo: WorkInfo? ->
                onScanJunkWorkChanged(workInfo)
            })
    }

    private fun updateCheckingProgress(animation: ValueAnimator) {
        // The fraction is truncated, so an animated value of 57.8 draws as 57.
        val progress = (animation.animatedValue as Float).toInt()
        getBinding().checkCircleView.setCheckingProgress(progress)
    }

    private fun onScanMediaWorkChanged(workInfo: WorkInfo?) {
        DebugLog.logInfo(TAG, " CheckNow fragment workInfo ")

        workInfo?.let {
            DebugLog.logInfo(
                TAG,
                "getScanWorkTaskLiveData state ${it.state} data ${
                    it.outputData.getInt(
                        "key-data-scan-media",
                        0
                    )
                }"
            )
            // Only media scan success marks the check as done; the animator's end listener reads
            // this and stops looping.
            if (it.state == WorkInfo.State.SUCCEEDED) {
                showSyncedCount(it.outputData.getInt("key-data-scan-media", 0))
                getBinding().actionResultRightLayout.visibility = View.VISIBLE
                checkingMode = CHECKING_MODE_DONE
            }
        }
    }

    private fun onScanJunkWorkChanged(workInfo: WorkInfo?) {
        DebugLog.logInfo(TAG, " getScanJunkWorkLiveData workInfo ")
        workInfo?.let { it ->
            DebugLog.logInfo(
                TAG,
                "getScanJunkWorkTaskLiveData state ${it.state} data ${
                    it.outputData.getInt(
                        "key-data-scan-junk",
                        0
                    )
                }"
            )
            // Junk success shows its own result panel and adds its count but leaves checkingMode
            // unchanged, so the ring keeps looping until the media work succeeds.
            if (it.state == WorkInfo.State.SUCCEEDED) {
                showSyncedCount(it.outputData.getInt("key-data-scan-junk", 0))
                getBinding().actionResultLeftLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is cleared, updateLayoutOrientation finds no context and falls back to
        // horizontal.
        this.attachedContext = null
        this.homeActivityListener = null
        DebugLog.logWarning(TAG, "onDetach")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so that a recreated view can restore the finished screen without requesting a sync
        // again.
        outState.putInt(KEY_STATE_CHECKING_MODE, checkingMode)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        getBinding().actionButton.setOnClickListener(homeActivityListener)
        getBinding().actionButton.visibility = View.INVISIBLE
        getBinding().titleText.visibility = View.INVISIBLE
        getBinding().actionResultRightLayout.visibility = View.INVISIBLE
        getBinding().actionResultLeftLayout.visibility = View.INVISIBLE
        this.checkingMode = CheckNowFragment.CHECKING_MODE_UNKNOWN
        // The view's new observers get the last counts again, so the total starts over.
        this.syncedCount = 0

        syncMediaProviderViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[SyncViewModel::class.java]

        observeWorkInfo()

        bundle?.let {
            // DURING is the default only when the key is absent; a saved DURING or DONE value
            // leads to a branch that does not call startSync.
            checkingMode = it.getInt(KEY_STATE_CHECKING_MODE, CHECKING_MODE_DURING)
        }

        // CHECKING_MODE_UNKNOWN means no saved state: start the animation and request a sync
        // through startSync.
        when (checkingMode) {
            CheckNowFragment.CHECKING_MODE_DURING -> {
                setupAnimator()
            }
            CheckNowFragment.CHECKING_MODE_DONE -> {
                resetProgressView()
                showDoneButton()
            }
            else -> {
                checkingMode = CheckNowFragment.CHECKING_MODE_DURING
                setupAnimator()
                startSync()
            }
        }
    }

    private fun updateLayoutOrientation() {
        // With no attached context the comparison is false and the layout turns horizontal.
        val isPortrait = attachedContext?.resources?.configuration?.orientation ==
                Configuration.ORIENTATION_PORTRAIT
        val layout = getBinding().subLayout
        layout.orientation = if (isPortrait) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }

    /**
     * checkNotNull throws IllegalStateException when called before the first onCreateView.
     */
    private fun getBinding() = checkNotNull(binding)

    private fun setupAnimator() {
        // A view made again on this fragment sets the animator up again: the old listeners go.
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.removeAllListeners()
        // Each pass takes 1000 ms after a 100 ms delay and speeds up toward 100.
        progressAnimator.duration = 1000
        progressAnimator.startDelay = 100
        progressAnimator.interpolator = AccelerateInterpolator()
        progressAnimator.addUpdateListener { updateCheckingProgress(it) }

        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The mode is read only when a pass ends, so if the media scan finishes midway the
                // ring still reaches 100 before the done screen appears.
                if (checkingMode == CHECKING_MODE_DONE) {
                    resetProgressView()
                    showDoneButton()
                } else {
                    progressAnimator.start()
                }
            }
        })

        // Resets the result views and texts and starts the first pass.
        startChecking()
    }

    private fun resetProgressView() {
        getBinding().checkCircleView.stopPulse()
        getBinding().titleText.visibility = View.INVISIBLE
        getBinding().sub2titleText.visibility = View.VISIBLE
        getBinding().checkCircleView.complete()
    }

    private fun showDoneButton() {
        getBinding().actionButton.visibility = View.VISIBLE
    }

    private fun startChecking() {
        getBinding().actionResultRightLayout.visibility = View.INVISIBLE
        getBinding().actionResultLeftLayout.visibility = View.INVISIBLE
        getBinding().titleText.visibility = View.VISIBLE
        getBinding().titleText.text = getString(R.string.checking_text)
        getBinding().sub2titleText.text = getString(R.string.description_checking)
        getBinding().checkCircleView.visibility = View.VISIBLE
        getBinding().checkCircleView.reset()
        progressAnimator.start()
    }

    private fun startSync() {
        syncMediaProviderViewModel.startSync()
    }

    private fun showSyncedCount(count: Int) {
        // Adds rather than replaces: a media count of 12 followed by a junk count of 3 shows 15,
        // and analytics receives the same running total each time.
        syncedCount += count
        val description: String =
            java.lang.String.format(getString(R.string.description_done), syncedCount.toString())

        Analytics.getInstance().logEvent(
            R.string.screen_MediaGuardian_scan_page,
            R.string.event_Synced_MediaFiles, syncedCount.toLong()
        )

        getBinding().sub2titleText.visibility = View.VISIBLE
        getBinding().sub2titleText.text = description
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation is read from attachedContext's resources, not from newConfig.
        updateLayoutOrientation()
        super.onConfigurationChanged(newConfig)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        // The cast throws ClassCastException if the host activity is not HomeActivity.
        this.homeActivityListener = context as HomeActivity
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        group: ViewGroup?, 
        bundle: Bundle?
    ): View {
        // Keeps the first inflation, so a view created again reuses the same binding and the same
        // views.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(
                inflater, R.layout.layout_checking, group, false
            )
        }
        
        updateLayoutOrientation()
        return getBinding().getRoot()
    }

    override fun onDestroy() {
        // Listeners go first so that end(), which fires onAnimationEnd, cannot start another pass.
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.removeAllListeners()
        progressAnimator.end()
        binding?.checkCircleView?.stopPulse()
        super.onDestroy()
        DebugLog.logWarning(TAG, "onDestroy")
    }
}
