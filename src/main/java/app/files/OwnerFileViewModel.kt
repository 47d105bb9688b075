/*
 * Exposes file data for owner packages through four LiveData streams, each filled from a use-case
 * callback. Owner and search results are matched against selectedPackages, and matching items are
 * marked checked before the list is published. Deleting by owner returns its own Boolean LiveData
 * and then reloads that owner's file list.
 */
package app.files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileItem2
import usecase.CleanFilesUseCase as DeleteOwnerFile
import usecase.GetFileSizeUseCase as GetFilesByOwner
import usecase.GetFileListUseCase as GetOwnerPackage
import usecase.RecoverFilesUseCase as GetSearchFiles
import app.util.DebugLog

class OwnerFileViewModel(
    private val getOwnerPackage: GetOwnerPackage,
    private val getFilesByOwner: GetFilesByOwner,
    private val getSearchFiles: GetSearchFiles,
    private val deleteOwnerFile: DeleteOwnerFile,
) : ViewModel() {

    private val packageCounts = MutableLiveData<Map<String, Long>>()
    private val ownerFiles = MutableLiveData<ArrayList<FileItem2>>()
    private val latestFiles = MutableLiveData<Map<String, FileItem2>>()
    private val searchResults = MutableLiveData<ArrayList<FileItem2>>()
    /**
     * Holds the keys to pre-check: any loaded or searched item whose getKey() is in this set is
     * checked, and an empty set checks nothing.
     */
    var selectedPackages: HashSet<String> = HashSet()

    fun getOwnerFilesLiveData(): LiveData<ArrayList<FileItem2>> {
        return ownerFiles
    }

    fun getLatestFilesLiveData(): LiveData<Map<String, FileItem2>> {
        return latestFiles
    }

    fun getSearchResultsLiveData(): LiveData<ArrayList<FileItem2>> {
        return searchResults
    }

    fun getPackageCountsLiveData(): LiveData<Map<String, Long>> {
        return packageCounts
    }

    fun deleteOwnerFiles(packageName: String, list: ArrayList<FileItem2>): LiveData<Boolean> {
        val isDeleted = MutableLiveData<Boolean>()
        // Observers see false until the delete callback runs and sets true.
        isDeleted.postValue(false)
        deleteOwnerFile.deleteFiles(list) { result ->
            DebugLog.logInfo("OwnerFileViewModel", "deleteOwnerFile result from DB $result")
            viewModelScope.launch {
                // setValue and the reload must run on the main thread
                withContext(Dispatchers.Main) {
                    isDeleted.value = true
                    // Reloads the same package so ownerFiles drops the deleted items.
                    loadFilesByOwner(packageName)
                }
            }
        }
        return isDeleted
    }

    /**
     * Publishes nothing and triggers no reload, so searchResults keeps the deleted items until the
     * next search.
     */
    fun deleteFilesBySearch(list: ArrayList<FileItem2>) {
        deleteOwnerFile.deleteFiles(list) { result ->
            DebugLog.logInfo("OwnerFileViewModel", "deleteOwnerFile by search $result")
        }
    }

    fun loadFilesByOwner(packageName: String) {
        getFilesByOwner.loadFiles(packageName) { results ->
            val selectedFiles = results.filter { it.getKey() in selectedPackages }
            selectedFiles.forEach { it.setChecked(true) }
            // setValue requires the main thread, so getFilesByOwner must deliver this callback
            // there.
            ownerFiles.value = ArrayList(results)
        }
    }

    fun loadPackageNames() {
        getOwnerPackage.loadPackageCounts { latest, counts ->
            DebugLog.logInfo("OwnerFileViewModel", "loadPackageName :${counts.size} ${latest.size}")
            // postValue is safe from any thread, but the two maps arrive as separate updates, so
            // observers may briefly see one without the other.
            packageCounts.postValue(counts)
            latestFiles.postValue(latest)
        }
    }

    fun searchFiles(title: String) {
        // An empty query clears the results without calling the search use case.
        if (title.isEmpty()) {
            searchResults.value = ArrayList()
            return
        }
        getSearchFiles.search(title) { results ->
            val selectedFiles = results.filter { it.getKey() in selectedPackages }
            selectedFiles.forEach { it.setChecked(true) }
            searchResults.value = ArrayList(results)
        }
    }
}
