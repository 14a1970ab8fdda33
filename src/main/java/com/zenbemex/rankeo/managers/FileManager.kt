/*
 * Keeps one process-wide FileManager whose constructor ensures that a project folder exists under
 * the JVM temporary directory and stores its path with a trailing separator. Every other method
 * works relative to that folder: creating randomly named temp files, building paths from a hash
 * and an extension, renaming and deleting. Rename results are logged rather than returned.
 * WriteManager builds its own Requests folder inside getRootFolder().
 */
package com.zenbemex.rankeo.managers

import com.zenbemex.rankeo.utils.LogUtils
import java.io.File

class FileManager private constructor() {

    private val tempDir: String = System.getProperty(property)
    /**
     * Set by initProject, for example to "/tmp/ExampleOrg/PhotoSecret/" when java.io.tmpdir is
     * "/tmp".
     */
    private var rootFolder = ""

    companion object {

        @Volatile
        private var INSTANCE: FileManager? = null

        private const val property = "java.io.tmpdir"
        private const val organization = "ExampleOrg"
        private const val projectName = "PhotoSecret"
        const val REQUEST_FOLDER = "Requests"
        const val EXTENSION_IMAGE = ".jpg"
        const val EXTENSION_VIDEO = ".mp4"

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside the lock keeps two racing threads from both constructing one.
         */
        fun getInstance(): FileManager {

            return INSTANCE ?: synchronized(this) {

                INSTANCE ?: FileManager().also {

                    INSTANCE = it
                }
            }
        }
    }

    init {

        // INSTANCE is assigned only after the constructor returns, so the first construction
        // passes and any later one throws.
        if (INSTANCE != null) {

            throw RuntimeException("Use getInstance() method to get instance the single instance of this class.")

        } else {

            initProject()
        }
    }

    private fun initProject() {

        LogUtils.print("OS current temporary directory is $tempDir")

        val folder = File(tempDir, organization)

        val rootFolder = File(folder, projectName)

        val absolutePath = rootFolder.absolutePath

        if (rootFolder.exists()) {

            LogUtils.print("File exists: $absolutePath")

        } else {

            val isCreated = rootFolder.mkdirs()

            if (isCreated) {

                LogUtils.print("File created: $absolutePath")

            } else {

                // A failed mkdirs is only logged. rootFolder is still set below, so later file
                // operations inside it fail at that point instead.
                LogUtils.print("File not created: $absolutePath")
            }
        }

        this.rootFolder = absolutePath + File.separator

        LogUtils.print("OS current root directory is ${this.rootFolder}")
    }

    private fun getRootPath(): String {

        return rootFolder
    }

    fun getRootFolder(): File {

        return File(rootFolder)
    }

    @Throws(Exception::class)
    fun createTempFile(userName: String, extension: String): File {

        // File.createTempFile puts random characters between prefix and suffix, and throws
        // IllegalArgumentException when userName is shorter than three characters.
        return File.createTempFile(userName, extension, getRootFolder())
    }

    fun createHashFile(hash: String, extension: String): File {

        val fileName = "$hash$extension"

        // Only builds the path; nothing is created or checked.
        return File(getRootPath(), fileName)
    }

    fun renameFile(oldFile: File, newFile: File) {

        // renameTo reports failure by returning false rather than throwing, and this method
        // returns nothing, so a failed rename shows only in the log.
        val isRenamed = oldFile.renameTo(newFile)

        if (isRenamed) {

            LogUtils.print("FileManager::Rename::From: ${oldFile.absolutePath}")
            LogUtils.print("FileManager::Rename::To: ${newFile.absolutePath}")

        } else {

            LogUtils.print("FileManager::NoRename::From: ${oldFile.absolutePath}")
            LogUtils.print("FileManager::NoRename::To: ${newFile.absolutePath}")
        }
    }

    fun deleteFile(file: File): Boolean {

        return file.delete()
    }
}
