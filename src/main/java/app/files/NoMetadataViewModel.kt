/*
 * Fetches files without metadata through a use case, then publishes the list and its size, and
 * groups the files by formatted date for display. setMetadata hands files to a second use case and
 * returns a new LiveData on each call that reports whether every file was updated. Any success
 * also schedules a reload of the remaining files. Coroutines run under a SupervisorJob that
 * onCleared cancels.
 */
package app.files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media2.MediaUtils
import model.FileGroup
import model.FileItem
import usecase.GetFilesWithoutMetadataUseCase
import usecase.SetMetaDataFilesUseCase
import app.util.DebugLog
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoMetadataViewModel(
    private val filesWithoutMetadataUseCase: GetFilesWithoutMetadataUseCase,
    private val setMetadataFilesUseCase: SetMetaDataFilesUseCase,
) : ViewModel(), CoroutineScope {

    var noMetadataCount = 0
        private set
    private val _noMetadataFilesLiveData: MutableLiveData<ArrayList<FileItem>> = MutableLiveData()
    val noMetadataFilesLiveData: LiveData<ArrayList<FileItem>> = _noMetadataFilesLiveData

    var groupedFiles: HashMap<String?, FileGroup> = HashMap()
    var sortedGroups: ArrayList<FileGroup> = ArrayList()
    /**
     * A SupervisorJob, so one failed child does not cancel the others launched in this scope.
     */
    private val coroutineScope = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope + Dispatchers.Default


    /**
     * Files whose dates format to the same string share one list, in input order, and the key may
     * be null. Five files on two distinct formatted dates give a map of two lists.
     */
    fun groupFiles(files: ArrayList<FileItem>): HashMap<String?, ArrayList<FileItem>?> {
        val groups = HashMap<String?, ArrayList<FileItem>?>()
        for (file in files) {
            val key = MediaUtils.formatDate(file.date)
            if (groups.containsKey(key)) {
                groups[key]!!.add(file)
            } else {
                val filesInGroup = ArrayList<FileItem>()
                filesInGroup.add(file)
                groups[key] = filesInGroup
            }
        }
        return groups
    }

    override fun onCleared() {
        // Cancelling stops a pending delayed reload once the ViewModel is cleared.
        if (coroutineScope.isActive) {
            coroutineScope.cancel()
        }
        super.onCleared()
    }

    fun loadFilesWithoutMetadata() {
        filesWithoutMetadataUseCase.execute { files: ArrayList<FileItem>, syncTime: Long ->
            onFilesLoaded(files, syncTime)
        }
    }

    private fun onFilesLoaded(list: ArrayList<FileItem>, timestamp: Long) {
        DebugLog.logInfo(TAG, "GetFilesWithoutMetadata: " + list.size)
        // The count follows the latest loaded list.
        noMetadataCount = list.size
        _noMetadataFilesLiveData.setValue(list)
    }

    fun updateGroups(list: ArrayList<FileItem>) {
        // Both collections are rebuilt from scratch, so groups absent from the new list disappear.
        sortedGroups.clear()
        groupedFiles.clear()
        val grouped = groupFiles(list)
        for ((date, files) in grouped) {
            val groupItem = FileGroup(date, files)
            groupedFiles[date] = groupItem
            sortedGroups.add(groupItem)
        }
        // HashMap iteration order is unspecified, so the list order comes only from FileGroup's
        // own comparison.
        Collections.sort(sortedGroups)
    }

    fun onMetadataSet(
        liveData: MutableLiveData<Boolean>,
        metadataFiles: ArrayList<FileItem>?,
        metadataSetCount: Int
    ) {
        // With five files and three set, a reload is scheduled and false is posted; with zero set,
        // false is posted and no reload happens.
        if (metadataSetCount > 0) {
            // reload the remaining files after a short pause
            launch {
                withContext(Dispatchers.IO) {
                    // Waits one second on the IO dispatcher before fetching again.
                    delay(1000)
                    loadFilesWithoutMetadata()
                }
            }
        }
        liveData.setValue(metadataFiles != null && metadataSetCount == metadataFiles.size)
    }

    fun setMetadata(metadataFiles: ArrayList<FileItem>): MutableLiveData<Boolean> {
        // A fresh LiveData on each call lets each caller observe only its own result.
        val liveData: MutableLiveData<Boolean> = MutableLiveData()
        setMetadataFilesUseCase.execute(metadataFiles) { metadataSetCount: Int ->
            onMetadataSet(
                liveData,
                metadataFiles,
                metadataSetCount
            )
        }
        return liveData
    }

    companion object {
        private const val TAG = "Media Guardian"
    }
}
