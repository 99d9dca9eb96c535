/*
 * Holds one nullable, mutable list of Int values named revisits.
 */
package com.privatra.collpoll.onlineexam.dto

class RevisitInfo {
    var revisits: ArrayList<Int>? = null
}
