/*
 * Gson type token for UploadDetails; its constructor ignores the ClassroomAttachmentView it
 * receives.
 */
package com.privatra.collpoll.classroom;

import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.google.gson.reflect.TypeToken;

class UploadDetailsTypeToken extends TypeToken<UploadDetails> {
    UploadDetailsTypeToken(ClassroomAttachmentView classroomAttachmentView) {
    }
}
