package com.samsung.android.app.routines.datamodel.dao.routine

interface Dumpable {

    /**
     * Callers that pass nothing get hidePrivacy = true.
     */
    fun toDumpString(hidePrivacy: Boolean = true): String

    /** Displaying short id value of UUID for dumping routines and the history **/
    companion object {
        private const val SHORT_ID_LENGTH = 6

        fun toShortId(value: Long): String {
            return truncate(value.toString())
        }

        /**
         * Keeps the first 6 characters and returns shorter input unchanged. For example,
         * 1234567890 gives "123456", and -1234567 gives "-12345" because the sign counts.
         */
        fun truncate(uuid: String): String {
            return if (uuid.length > SHORT_ID_LENGTH) uuid.substring(0, SHORT_ID_LENGTH) else uuid
        }
    }
}
