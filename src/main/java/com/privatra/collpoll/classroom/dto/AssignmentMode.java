/*
 * Three constants whose ordinals follow declaration order: UPLOAD 0, DOWNLOAD 1, PREVIEW 2.
 */
package com.privatra.collpoll.classroom.dto;

public enum  AssignmentMode {
    UPLOAD,
    DOWNLOAD,
    PREVIEW
}
