/*
 * Disclaimer text with a checked flag, which starts false because the constructor sets only the
 * text.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DisclaimerItem {

    private String disclaimer;
    private boolean isChecked;

    public DisclaimerItem(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}
