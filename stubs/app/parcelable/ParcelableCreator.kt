// Stands in for the R8-merged Parcelable.Creator of the activity-result classes: the id picks the class read.
package app.parcelable

import activity.result.ActivityResult
import activity.result.IntentSenderRequest
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ParcelableCreator<T>(private val id: Int) : Parcelable.Creator<T> {
    /** Reads in the order the class's writeToParcel wrote. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (id) {
        2 -> {
            val resultCode = source.readInt()
            ActivityResult(if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source), resultCode)
        }
        else -> IntentSenderRequest(source)
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (id) {
        2 -> arrayOfNulls<ActivityResult>(size)
        else -> arrayOfNulls<IntentSenderRequest>(size)
    } as Array<T?>
}
