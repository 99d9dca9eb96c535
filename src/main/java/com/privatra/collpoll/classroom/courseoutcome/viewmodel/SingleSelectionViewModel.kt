/*
 * Backs a single-choice list of either course outcomes or difficulty levels. A prepare method
 * wraps the raw parcelable list into row view models, moves any preselected item to index 0 and
 * publishes the rows through masterData, keeping the raw list in dataSet. On each tap, an update
 * method flips the tapped row and clears the previous one. A validate method then maps the tapped
 * row's id back to the raw object in dataSet. The course and difficulty paths cast without checks,
 * so the matching prepare call must come first.
 */
package com.privatra.collpoll.classroom.courseoutcome.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.classroom.dto.CourseOutcome
import com.privatra.collpoll.classroom.dto.DifficultyLevel
import com.privatra.collpoll.common.Utils

class SingleSelectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the rows from the last prepare call. The update methods change rows in place and then
     * assign the same list again.
     */
    var masterData: MutableLiveData<ArrayList<Any>>? = MutableLiveData()
    /**
     * Written by the update methods, and true only when a different old row was still selected and
     * had to be cleared.
     */
    var refreshRequired = false
    /**
     * Raw list from the last prepare call, kept so the validate methods can return the original
     * object instead of the wrapper.
     */
    private var dataSet: List<Parcelable>? = null


    /**
     * Returns 0 when selectedCourse is given and the list is non-empty, otherwise -1. Example: ids
     * [3,5,7] with selected id 5 give rows [5*,3,7] and return 0. The top row is built from
     * selectedCourse itself, so it appears even if its id is absent from listData.
     */
    fun prepareCourseMasterData(listData: List<Parcelable>?, selectedCourse : CourseOutcome?) : Int{
        val masterDataSet = ArrayList<Any>()
        var selectedIndex = -1
        // A null or empty list publishes an empty row list, and dataSet still takes that null or
        // empty list.
        if (listData != null && listData.isNotEmpty()) {
            if (selectedCourse != null) {
                val updatedList = ArrayList<CourseOutcome>()
                //removing to keep selected to top
                listData.forEach {
                    // Each element must be a CourseOutcome, or this cast throws
                    // ClassCastException.
                    val courseOutcome = it as CourseOutcome
                    // The match is by id, so every entry that shares the selected id is dropped.
                    if (courseOutcome.id != selectedCourse.id) {
                        updatedList.add(courseOutcome)
                    }
                }
                //adding the selected item at top
                val selectedCourseOutcome = CourseOutcomeVM(selectedCourse, getApplication<Application>())
                selectedCourseOutcome.isSelected = true
                masterDataSet.add(selectedCourseOutcome)
                selectedIndex = 0
                if (updatedList.isNotEmpty()) {
                    for (i in updatedList.indices) {
                        masterDataSet.add(CourseOutcomeVM(updatedList[i], getApplication<Application>()))
                    }
                }
            }
            else{
                for (i in listData.indices) {
                    val courseOutcome = listData[i] as CourseOutcome
                    masterDataSet.add(CourseOutcomeVM(courseOutcome, getApplication<Application>()))
                }
                selectedIndex = -1
            }
        }
        masterData?.value = masterDataSet
        dataSet = listData
        return selectedIndex
    }

    /**
     * Same flow as prepareCourseMasterData, but for DifficultyLevel items and DifficultyLevelVM
     * rows. It returns 0 when a selection is moved to the top, else -1.
     */
    fun prepareDifficultyMasterData(listData: List<Parcelable>?, selectedDifficulty : DifficultyLevel?) : Int {
        val masterDataSet = ArrayList<Any>()
        var selectedIndex = -1
        if (listData != null && listData.isNotEmpty()) {
            if (selectedDifficulty != null) {
                val updatedList = ArrayList<DifficultyLevel>()
                //removing to keep selected to top
                listData.forEach {
                    val level = it as DifficultyLevel
                    if (level.id != selectedDifficulty.id) {
                        updatedList.add(level)
                    }
                }
                //adding the selected item at top
                val selectedLevel = DifficultyLevelVM(selectedDifficulty, getApplication<Application>())
                selectedLevel.isSelected = true
                masterDataSet.add(selectedLevel)
                selectedIndex = 0
                if (updatedList.isNotEmpty()) {
                    for (i in updatedList.indices) {
                        masterDataSet.add(DifficultyLevelVM(updatedList[i], getApplication<Application>()))
                    }
                }
            }
            else{
                for (i in listData.indices) {
                    val level = listData[i] as DifficultyLevel
                    masterDataSet.add(DifficultyLevelVM(level, getApplication<Application>()))
                }
                selectedIndex = -1
            }
        }
        masterData?.value = masterDataSet
        dataSet = listData
        return selectedIndex
    }

    /**
     * Example: row 0 is selected and row 2 is tapped; row 2 becomes selected, row 0 is cleared,
     * and refreshRequired becomes true. Tapping row 0 again with old position 0 only deselects it.
     */
    fun updateCourseSelection(newPosition: Int, oldPosition: Int) {
        val updatedList = masterData?.value
        refreshRequired = false
        if (!updatedList.isNullOrEmpty()) {
            // Positions out of range, including the -1 returned by prepare, are skipped.
            if (newPosition > -1 && newPosition < updatedList.size) {
                val outcome = updatedList[newPosition] as CourseOutcomeVM
                outcome.isSelected = !outcome.isSelected
            }
            if (oldPosition > -1 && oldPosition < updatedList.size && newPosition != oldPosition) {
                val outcome = updatedList[oldPosition] as CourseOutcomeVM
                refreshRequired = outcome.isSelected
                outcome.isSelected = false
            }
        }
        // LiveData setValue notifies observers even though the list instance is unchanged.
        masterData?.value = updatedList!!
    }

    /**
     * Works like updateCourseSelection for DifficultyLevelVM rows; the rows must come from
     * prepareDifficultyMasterData or the cast fails.
     */
    fun updateDifficultySelection(newPosition: Int, oldPosition: Int) {
        val updatedList = masterData?.value
        refreshRequired = false
        if (!updatedList.isNullOrEmpty()) {
            if (newPosition > -1 && newPosition < updatedList.size) {
                val info = updatedList[newPosition] as DifficultyLevelVM
                info.isSelected = !info.isSelected
            }
            if (oldPosition > -1 && oldPosition < updatedList.size && newPosition != oldPosition) {
                val info = updatedList[oldPosition] as DifficultyLevelVM
                refreshRequired = info.isSelected
                info.isSelected = false
            }
        }
        masterData?.value = updatedList!!
    }

    /**
     * Yields the raw CourseOutcome behind the tapped row only while that row is selected, so a tap
     * that deselected it returns null. The first dataSet entry with a matching id wins.
     */
    fun validateCourseSelection(newPosition: Int): CourseOutcome? {
        val updatedList = masterData?.value
        var id: Int? = null
        if (!updatedList.isNullOrEmpty()) {
            if (newPosition > -1 && newPosition < updatedList.size) {
                val entry = updatedList[newPosition]
                if (entry is CourseOutcomeVM && entry.isSelected) {
                    id = entry.id
                }
                else if (entry is DifficultyLevelVM && entry.isSelected) {
                    id = entry.id
                }
            }
        }
        return if (id == null || dataSet.isNullOrEmpty()) null else {
            val finalList = ArrayList<CourseOutcome>()
            // Each dataSet element is cast, so dataSet must hold CourseOutcome items.
            dataSet?.forEach { if ((it as CourseOutcome).id == id) finalList.add(it) }
            if (finalList.isNotEmpty()) finalList[0]
            else null
        }
    }

    /**
     * Same lookup as validateCourseSelection, returning the first DifficultyLevel in dataSet whose
     * id matches the selected row, or null.
     */
    fun validateDifficultySelection(newPosition: Int): DifficultyLevel? {
        val updatedList = masterData?.value
        var id: Int? = null
        if (!updatedList.isNullOrEmpty()) {
            if (newPosition > -1 && newPosition < updatedList.size) {
                val entry = updatedList[newPosition]
                if (entry is CourseOutcomeVM && entry.isSelected) {
                    id = entry.id
                }
                else if (entry is DifficultyLevelVM && entry.isSelected) {
                    id = entry.id
                }
            }
        }
        return if (id == null || dataSet.isNullOrEmpty()) null else {
            val finalList = ArrayList<DifficultyLevel>()
            // Each dataSet element is cast, so dataSet must come from prepareDifficultyMasterData.
            dataSet?.forEach { if ((it as DifficultyLevel).id == id) finalList.add(it) }
            if (finalList.isNotEmpty()) finalList[0]
            else null
        }
    }

    fun getContent(title: String, content: String?): String {
        // The result is the title, then " : ", then whatever Utils.sanitizeHtmlStringOrReturn
        // returns for content; null content is passed to it unchanged.
        return String.format("%s : %s", title, Utils.sanitizeHtmlStringOrReturn(content))
    }
}
