/*
 * Holds mutable tracking state for a screen behind the ScreenState interface. The state is kept as
 * lists of tags by category, event names and records, plus two maps filled from currentName and
 * currentKey. Callers append through the add methods and then clear by scope. resetScreenState
 * drops the per-screen tags, clearAllTags drops every tag list, and clearIgnoredAndKeyValues drops
 * ignored tags and key values. putKeyValue and putTagValue read currentName and currentKey, so set
 * those first. No member synchronizes access.
 */
package app.verification

import android.util.Pair

internal class ScreenStateStore : ScreenState {
    override var currentName: String? = ""
    override var pageIndex: Int = 0
    override var currentKey: String? = null
    override val primaryTags: ArrayList<String> = arrayListOf()

    override val eventNames: ArrayList<String> = arrayListOf()
    override val screenTags: ArrayList<String> = arrayListOf()
    override val secondaryTags: ArrayList<String> = arrayListOf()
    override val lockedTags: ArrayList<String> = arrayListOf()
    override val ignoredTags: ArrayList<String> = arrayListOf()
    /**
     * Keys and values may be null. A null currentKey stores its entry under the null key, and a
     * repeated key replaces the earlier value.
     */
    override val tagValues: HashMap<String?, String?> = hashMapOf()
    override val keyValues: HashMap<String?, String?> = hashMapOf()
    /**
     * Only resetScreenState reads this flag. clearAllTags and clearLockedTags empty lockedTags
     * regardless of it.
     */
    override var retainLockedTags: Boolean = false
    override val records: ArrayList<ScreenRecord> = arrayListOf()

    override fun onReset() {
    }

    override fun addRecord(record: ScreenRecord) {
        records.add(record)
    }

    override fun addEventName(name: String) {
        eventNames.add(name)
    }

    override fun addScreenTags(tags: List<String>) {
        screenTags.addAll(tags)
    }

    override fun addSecondaryTags(tags: List<String>) {
        secondaryTags.addAll(tags)
    }

    /**
     * Duplicates are kept, because addAll appends without checking what the list already holds.
     */
    override fun addLockedTags(tags: List<String>) {
        lockedTags.addAll(tags)
    }

    override fun clearLockedTags() {
        lockedTags.clear()
    }

    override fun resetScreenState() {
        screenTags.clear()
        secondaryTags.clear()
        primaryTags.clear()
        // Locked tags survive a screen reset only while retainLockedTags is true. Ignored tags and
        // key values are never cleared here.
        if (lockedTags.isNotEmpty() && !retainLockedTags) {
            lockedTags.clear()
        }
    }

    override fun addIgnoredTags(ignoreList: ArrayList<String>) {
        ignoredTags.addAll(ignoreList)
    }

    override fun clearIgnoredAndKeyValues() {
        ignoredTags.clear()
        keyValues.clear()
    }

    /**
     * Unlike resetScreenState, this clears lockedTags whatever retainLockedTags is.
     */
    override fun clearAllTags() {
        primaryTags.clear()
        screenTags.clear()
        secondaryTags.clear()
        lockedTags.clear()
    }

    override fun putKeyValue(key: String?) {
        // The roles are the reverse of putTagValue: here the argument is the key and currentName
        // is the value.
        keyValues[key] = currentName
    }

    override fun putTagValue(value: String?) {
        tagValues[currentKey] = value
    }

    override fun makePairWithLast() {
        if (secondaryTags.isNotEmpty()) {
            Pair(secondaryTags[secondaryTags.size - 1], currentName)
        }
    }
}
