/*
 * Gives back a file in the app's external downloads folder, creating the folder if needed. With no
 * name it makes a new temp file whose extension comes from the MIME type; with a name it returns
 * that file only if it stays inside the folder.
 */
package com.privatra.collpoll.components.widgets.utils

import android.content.Context
import android.os.Environment
import com.privatra.collpoll.util.MediaUtil
import java.io.File

class ResourceUtils
{
    companion object
    {
        // The checks run in order, so the first match wins. A null or empty type, or one that
        // matches none of the four checks, falls back to ".txt".
        private fun getFileExtension(mMimeType: String?): String
        {
            if (mMimeType.isNullOrEmpty().not())
            {
                when
                {
                    MediaUtil.isAttachmentADocument(mMimeType) -> return ".doc"
                    MediaUtil.isAttachmentAPdf(mMimeType) -> return ".pdf"
                    MediaUtil.isAttachmentAPptDocument(mMimeType) -> return ".ppt"
                    MediaUtil.isAttachmentAXlsDocument(mMimeType) -> return ".xls"
                }
            }
            return ".txt"
        }

        // Canonical paths resolve "..", so a name like "../x" that escapes the folder gives null.
        // A name that resolves to the folder itself also gives null, because the separator must
        // follow the folder path.
        private fun resolveInFolder(folder: File, name: String): File?
        {
            val file = File(folder, name)
            val folderPath = folder.canonicalPath
            val filePath = file.canonicalPath
            return if (filePath.startsWith(folderPath + File.separator)) file else null
        }

        fun getTempFile(context: Context, name: String?, type: String?): File?
        {
            val path = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString())
            if (!path.exists())
            {
                path.mkdirs()
            }
            var file: File? = null
            if (path.exists())
            {
                file = when
                {
                    // createTempFile adds a random middle part to the "DOC_" prefix, so repeated
                    // calls never overwrite an earlier file.
                    name.isNullOrEmpty()         -> File.createTempFile("DOC_", getFileExtension(type), path)
                    else                         -> resolveInFolder(path, name)
                }
            }
            else if (path.mkdirs())
            {
                file = when
                {
                    name.isNullOrEmpty()         -> File.createTempFile("DOC_", getFileExtension(type), path)
                    else                         -> resolveInFolder(path, name)
                }
            }
            return file
        }
    }
}
