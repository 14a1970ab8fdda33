/*
 * Writes debug text files into the Requests folder under FileManager's root and does nothing
 * unless BaseUtils.isDebug() is true. The singleton constructor ensures that folder exists.
 * init(prefix) then picks a timestamped file, creates it and records in fileExists whether the
 * file is usable. title and log write only when fileExists is true, so they stay silent until init
 * has succeeded. Each of them appends by reading the whole file through getFileContent and
 * rewriting it with the new text.
 */
package com.zenbemex.rankeo.managers

import com.zenbemex.rankeo.utils.BaseUtils
import com.zenbemex.rankeo.utils.DateUtils
import com.zenbemex.rankeo.utils.LogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class WriteManager private constructor() {

    private var rootFolder = ""
    /**
     * Gate for title and log. It stays false until init creates or finds the file, which also
     * keeps the lateinit logFile from being read while unset.
     */
    private var fileExists = false
    private lateinit var logFile: File

    companion object {

        @Volatile
        private var INSTANCE: WriteManager? = null

        private const val HYPHEN = "-"
        private const val FILE_EXTENSION = ".txt"

        /**
         * Same double-checked locking and constructor guard as FileManager.
         */
        fun getInstance(): WriteManager {

            return INSTANCE ?: synchronized(this) {

                INSTANCE ?: WriteManager().also {

                    INSTANCE = it
                }
            }
        }
    }

    init {

        if (INSTANCE != null) {

            throw RuntimeException("Use getInstance() method to get instance the single instance of this class.")

        } else {

            initProject()
        }
    }

    private fun initProject() {

        // Asking for FileManager here first creates it if needed, which also attempts to create
        // its root folder.
        val rootFolder = FileManager.getInstance().getRootFolder()

        val folder = File(rootFolder, FileManager.REQUEST_FOLDER)

        val absolutePath = folder.absolutePath

        if (folder.exists()) {

            LogUtils.print("File exists: $absolutePath")

        } else {

            val isCreated = folder.mkdirs()

            if (isCreated) {

                LogUtils.print("File created: $absolutePath")

            } else {

                LogUtils.print("File not created: $absolutePath")
            }
        }

        this.rootFolder = absolutePath + File.separator

        LogUtils.print("OS current root directory is ${this.rootFolder}")
    }

    fun init(prefix: String) {

        if (BaseUtils.isDebug()) {

            // With prefix "req" the name is "req-", then DateUtils.getTimestamp(), then ".txt". A
            // second init switches all later writes to a new file.
            val fileName = prefix + HYPHEN + DateUtils.getTimestamp() + FILE_EXTENSION

            val folder = File(rootFolder)

            // rootFolder already ends with a separator, so this string holds a doubled one, which
            // File normalizes away.
            logFile = File(rootFolder + File.separator + fileName)

            // The folder is checked again because it may have been removed since construction.
            if (folder.exists()) {

                LogUtils.print()

            } else {

                LogUtils.print("Trying to make folder: $rootFolder")

                val folderCreated = folder.mkdirs()

                if (folderCreated) {

                    LogUtils.print("Folder created: $prefix")

                } else {

                    LogUtils.print("Folder not created: $prefix")

                    return
                }
            }

            if (logFile.exists()) {

                LogUtils.print("File exists: $logFile")

                fileExists = true

            } else {

                fileExists = try {

                    if (logFile.createNewFile()) {

                        LogUtils.print("File created: $logFile")

                        true

                    } else {

                        LogUtils.print("File can't be created: $logFile")

                        false
                    }

                } catch (ex: Exception) {

                    LogUtils.print("WriteManager Init Ex: $ex")

                    false
                }
            }
        }
    }

    /**
     * Synchronized on the singleton so title and log never interleave their read-then-rewrite
     * cycles; interleaving would drop one call's text.
     */
    @Synchronized
    fun title(text: String) {

        if (BaseUtils.isDebug()) {

            if (text.isEmpty()) {

                return
            }

            if (fileExists) {

                try {

                    val sb = getFileContent()

                    // FileWriter without the append flag truncates the file, which is why the old
                    // content is written back first.
                    val writeFile = FileWriter(logFile)
                    writeFile.write(sb) // Add contents
                    // The title is framed by blank lines: for old content "A" and text "T" the
                    // file becomes "A\n\nT\n\n".
                    writeFile.write("\n")
                    writeFile.write("\n")
                    writeFile.write(text)
                    writeFile.write("\n")
                    writeFile.write("\n")
                    writeFile.close()

                } catch (ex: IOException) {

                    LogUtils.print("An error occurred writing file (writeLog): $ex")
                }
            }
        }
    }

    @Synchronized
    fun log(text: String) {

        if (BaseUtils.isDebug()) {

            if (text.isEmpty()) {

                return
            }

            if (fileExists) {

                try {

                    val sb = getFileContent()

                    val writeFile = FileWriter(logFile)
                    writeFile.write(sb) // Add contents
                    // The newline goes before the entry and none after, so the next write supplies
                    // the separator.
                    writeFile.write("\n")
                    writeFile.write(text)
                    writeFile.close()

                } catch (ex: IOException) {

                    LogUtils.print("An error occurred writing file (writeLog): $ex")
                }
            }
        }
    }

    private fun getFileContent(): String {

        if (BaseUtils.isDebug()) {

            val br = BufferedReader(FileReader(logFile))

            val sb = StringBuilder()
            val ls = System.getProperty("line.separator")

            // readLine strips line terminators, so each line is rejoined with the platform
            // separator.
            var line: String? = br.readLine()

            while (line != null) {

                sb.append(line)
                sb.append(ls)

                line = br.readLine()
            }

            if (sb.isNotEmpty()) {

                // Drops the final separator character so a rewrite adds no trailing newline. With
                // "\n" as separator, "A\n\nT\n\n" is read back as "A\n\nT\n", and the next log's
                // leading newline restores the blank line after the title.
                sb.deleteCharAt(sb.length - 1)
            }

            br.close()

            return sb.toString()

        } else {

            return ""
        }
    }
}
