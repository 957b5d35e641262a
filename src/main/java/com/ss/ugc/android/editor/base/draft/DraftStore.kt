/*
 * Keeps every draft in a map keyed by uuid, loaded lazily from a JSON text file in the app's
 * internal files directory. init must run before the map is first touched, because the lazy load
 * reads draftsFile and yields an empty map when it is still null. Each save or remove changes the
 * map and then rewrites the whole file as JSON through persist. getSortedDrafts hands out a copied
 * list ordered by updateTime.
 */
package com.ss.ugc.android.editor.base.draft

import android.app.Application
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ss.ugc.android.editor.core.utils.AppContext2
import com.ss.ugc.android.editor.core.utils.GsonUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardOpenOption
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

class DraftStore(private val appliction: Application) : DraftRepository {
    //草稿map
    private val cacheDrafts by lazy {
        loadDrafts()
    }
    //草稿文件
    private var draftsFile: File? = null

    /**
     * Captures the generic HashMap<String, DraftItem> type so Gson can rebuild the map with
     * DraftItem values.
     */
    class DraftMapTypeToken : TypeToken<HashMap<String, DraftItem>>()
    class DraftComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            // Arguments are swapped, so higher updateTime sorts first: items with 5 and 9 come out
            // as 9 then 5.
            return compareValues((o1 as DraftItem).updateTime, (o as DraftItem).updateTime)
        }
    }

    override fun init() {
        Environment.getExternalStorageDirectory()
        // The file stays empty until the first persist; loadDrafts treats empty text as no drafts.
        val file = File(appliction.filesDir,"VeSdk-drafts.txt")
        if (!file.exists()) {
            file.createNewFile()
        }
        draftsFile = file
    }

    override fun removeDraft(draftID: String) {
        cacheDrafts.remove(draftID)
        persist()
    }

    override fun saveDraft(draft: DraftItem) {
        // A draft with an existing uuid replaces the stored one instead of being added twice.
        cacheDrafts[draft.uuid] = draft
        persist()
    }

    override fun getDraft(draftID: String): DraftItem? {
        return cacheDrafts[draftID]
    }

    override fun loadDrafts(): HashMap<String, DraftItem> {
        val json = draftsFile?.readText()
        // Covers both a null file, before init, and an empty file.
        return if (TextUtils.isEmpty(json)) {
            HashMap()
        } else {
            GsonUtil.fromJson<HashMap<String, DraftItem>>(json, DraftMapTypeToken().type)
        }
    }

    /**
     * Throws if init has not run; otherwise writes the full cached map, not just the change.
     */
    override fun persist() {
        if (draftsFile == null) {
            throw NullPointerException("draftsFile not init")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Replaces the old contents because TRUNCATE_EXISTING drops the previous bytes.
            Files.write(
                draftsFile?.toPath(),
                GsonUtil.toJson(cacheDrafts).toByteArray(Charsets.UTF_8),
                StandardOpenOption.TRUNCATE_EXISTING
            )
        } else {
            // On API levels below 26, writeToFile opens a FileOutputStream, which also overwrites
            // the file.
            writeToFile()
        }
    }

    override fun getSortedDrafts(): ArrayList<DraftItem> {
        // A new list each call, so sorting or editing it leaves the cache unchanged.
        return ArrayList(cacheDrafts.values.sortedWith(DraftComparator()))
    }

    /**
     * Reports write errors with a toast message instead of throwing, unlike the API 26+ path.
     */
    @Synchronized private fun writeToFile() {
        if (draftsFile == null) {
            throw NullPointerException("draftsFile not init")
        }
        draftsFile?.let {
            if (!it.exists()) {
                it.createNewFile()
            }
        }

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(draftsFile)
            val json = GsonUtil.toJson(cacheDrafts)
            val bytes = json.toByteArray(Charsets.UTF_8)

            fos.write(bytes)
        } catch (e: FileNotFoundException) {
            AppContext2.show("草稿文件不存在")
        } catch (e: IOException) {
            AppContext2.show("草稿写入出错")
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (ignored: IOException) {
                    AppContext2.show("草稿文件关闭出错")
                }

            }
        }
    }
}
