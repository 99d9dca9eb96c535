/*
 * Exposes the context's no-backup files directory through one accessor.
 */
package androidx.work.impl

import android.content.Context
import java.io.File

object Api21Impl {
    fun getNoBackupFilesDir(context: Context): File = context.noBackupFilesDir
}
