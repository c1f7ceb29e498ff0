/*
 * Declares the verification state of the screen being shown: identity fields, several tag lists
 * grouped by role, two value maps and a record list, with add, put and clear operations for them.
 * The collections are typed as mutable ArrayList and HashMap, alongside the methods that change
 * them.
 */
package app.verification

/** The screen state that verification keeps: names, tags and key values of the screen shown. */
internal interface ScreenState {
    var currentName: String?
    var pageIndex: Int
    var currentKey: String?
    val primaryTags: ArrayList<String>

    val eventNames: ArrayList<String>
    val screenTags: ArrayList<String>
    val secondaryTags: ArrayList<String>
    val lockedTags: ArrayList<String>
    val ignoredTags: ArrayList<String>
    /**
     * Both maps are typed to allow null keys and null values.
     */
    val tagValues: HashMap<String?, String?>
    val keyValues: HashMap<String?, String?>
    var retainLockedTags: Boolean
    val records: ArrayList<ScreenRecord>

    fun onReset()

    fun addRecord(record: ScreenRecord)

    fun addEventName(name: String)

    fun addScreenTags(tags: List<String>)

    fun addSecondaryTags(tags: List<String>)

    fun addLockedTags(tags: List<String>)

    fun clearLockedTags()

    fun resetScreenState()

    fun addIgnoredTags(ignoreList: ArrayList<String>)

    fun clearIgnoredAndKeyValues()

    fun clearAllTags()

    fun putKeyValue(key: String?)

    fun putTagValue(value: String?)

    fun makePairWithLast()
}
