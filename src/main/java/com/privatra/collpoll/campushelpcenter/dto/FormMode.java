/*
 * Two modes a form can be shown in: edit or view.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public enum FormMode {
    edit, view
}
