/*
 * Holds an activity's result code and optional result intent and writes them to a Parcel in a
 * fixed order: the code first, then a 0 or 1 flag, then the intent only when it is present.
 * Reading back goes through the shared CREATOR.
 */
package activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelableCreator

/**
 * A simple data type used to represent the result of an [Activity].
 */
class ActivityResult(public val data: Intent?, public val resultCode: Int) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The two standard Activity codes print by name and any other code prints as its number.
        return "ActivityResult{" +
                "resultCode=" + when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        } +
                ", data=" + data +
                '}'.toString()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        if (data != null) {
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> = ParcelableCreator(2)
    }
}
