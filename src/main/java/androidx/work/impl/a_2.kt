package androidx.work.impl

import android.content.Context
import java.io.File

object a_2 {
    /**
     * Returns the app's no-backup directory, whose files are excluded from automatic backup.
     */
    fun a(context: Context): File = context.noBackupFilesDir
}
