/*
 * Maps numeric slot category ids, from -1 for PAST up to 3 for FUTURE, to enum constants.
 */
package com.privatra.collpoll.classroomv2.dto

enum class SlotCategory(val id: Int) {
    PAST(-1),
    TODAY(0),
    ONGOING(1),
    YET_TO_START(2),
    FUTURE(3);

    companion object {
        /**
         * Scans all constants in turn and returns null for any id outside -1..3.
         */
        fun getClassTypeFromValue(id: Int): SlotCategory? {
            for (category in values()) {
                if (id == category.id) {
                    return category
                }
            }
            return null
        }
    }
}
