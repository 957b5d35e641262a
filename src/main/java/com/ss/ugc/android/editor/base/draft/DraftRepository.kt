/*
 * Declares the draft storage contract: setup, add, remove and look up by ID, load, persist to
 * storage, and list sorted drafts.
 */
package com.ss.ugc.android.editor.base.draft

import java.util.ArrayList
import java.util.HashMap

interface DraftRepository {

    fun init()

    fun removeDraft(draftID: String)

    fun saveDraft(draft: DraftItem)

    fun getDraft(draftID: String): DraftItem?

    fun loadDrafts(): HashMap<String, DraftItem>

    fun persist()

    fun getSortedDrafts(): ArrayList<DraftItem>
}
