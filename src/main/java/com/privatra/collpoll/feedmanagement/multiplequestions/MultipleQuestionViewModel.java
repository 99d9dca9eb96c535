/*
 * Holds state shared between the questions activity and its pages: an array with one answer body
 * per question, and a flag that asks the activity to advance a page. Both are LiveData, so
 * observers see each setValue, and the values survive configuration changes with the activity.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;

public class MultipleQuestionViewModel extends AndroidViewModel {

  private MutableLiveData<MultipleQuestionBody[]> optionsList = new MutableLiveData<>();
  private MutableLiveData<Boolean> autoSwipe = new MutableLiveData<>();

  public MultipleQuestionViewModel(@NonNull Application application) {
    super(application);
  }

  public MutableLiveData<Boolean> getAutoSwipe() {
    return autoSwipe;
  }

  public MutableLiveData<MultipleQuestionBody[]> getOptionsList() {
    return optionsList;
  }

  /**
   * Swapping the LiveData instance leaves existing observers attached to the old object, so they
   * never see values set on the new one.
   */
  public void setAutoSwipe(
      MutableLiveData<Boolean> autoSwipe) {
    this.autoSwipe =
        autoSwipe;
  }

  public void setOptionsList(
      MutableLiveData<MultipleQuestionBody[]> optionsList) {
    this.optionsList =
        optionsList;
  }
}
