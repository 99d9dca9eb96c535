/*
 * Holds one discussion-forum comment or reply as nullable mutable fields and makes it Parcelable
 * so it can be passed in a Bundle or Intent. writeToParcel and the Parcel constructor must keep
 * the same field order, and the CREATOR companion calls that constructor to rebuild instances.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.os.Parcel
import android.os.Parcelable

class DiscussionComment() : Parcelable {
    var id: Int? = null
    var ukid: Int? = null
    var comment: String? = null
    var mediaLocation: String? = null
    var mediaName: String? = null
    var mediaType: String? = null
    var mediaId: Int? = null
    var upvotesCount: Int? = null
    var repliesCount: Int? = null
    var name: String? = null
    var userType: String? = null
    var notesForComments: String? = null
    var marksForComments: String? = null
    /**
     * Starts as false, but the Parcel constructor can overwrite it with null when null was
     * written, since writeValue records null and the as? cast keeps it.
     */
    var upvoted: Boolean? = false
    var createdTimestamp: String? = null
    var media: String? = null
    var userPhoto: String? = null

    /**
     * Nullable numbers and the Boolean go through writeValue so null survives the round trip.
     * Media is written before createdTimestamp, which differs from the declaration order, and the
     * reading side mirrors this.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(ukid)
        parcel.writeString(comment)
        parcel.writeString(mediaLocation)
        parcel.writeString(mediaName)
        parcel.writeString(mediaType)
        parcel.writeValue(mediaId)
        parcel.writeValue(upvotesCount)
        parcel.writeValue(repliesCount)
        parcel.writeString(name)
        parcel.writeString(userType)
        parcel.writeString(notesForComments)
        parcel.writeString(marksForComments)
        parcel.writeValue(upvoted)
        parcel.writeString(media)
        parcel.writeString(createdTimestamp)
        parcel.writeString(userPhoto)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two reads would shift every later
     * field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        ukid = parcel.readValue(Int::class.java.classLoader) as? Int
        comment = parcel.readString()
        mediaLocation = parcel.readString()
        mediaName = parcel.readString()
        mediaType = parcel.readString()
        mediaId = parcel.readValue(Int::class.java.classLoader) as? Int
        upvotesCount = parcel.readValue(Int::class.java.classLoader) as? Int
        repliesCount = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        userType = parcel.readString()
        notesForComments = parcel.readString()
        marksForComments = parcel.readString()
        upvoted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        media = parcel.readString()
        createdTimestamp = parcel.readString()
        userPhoto = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<DiscussionComment> {
        override fun createFromParcel(parcel: Parcel): DiscussionComment {
            return DiscussionComment(parcel)
        }

        override fun newArray(size: Int): Array<DiscussionComment?> {
            return arrayOfNulls(size)
        }
    }

}
