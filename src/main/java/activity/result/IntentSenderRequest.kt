/*
 * Wraps an IntentSender with an optional fill-in intent and two flag ints, all read from a Parcel
 * in a fixed order: sender, fill-in intent, mask, values. writeToParcel writes the same four
 * values in the same order, so changing one side alone breaks the round trip.
 */
package activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelableCreator

/**
 * A request to launch an [IntentSender], with an optional fill-in intent and flag mask and values.
 */
class IntentSenderRequest(parcel: Parcel) : Parcelable {
    /**
     * Throws if the parcel holds no sender.
     */
    val intentSender: IntentSender =
        parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
    val fillInIntent: Intent? = parcel.readParcelable(Intent::class.java.classLoader)
    val flagsMask: Int = parcel.readInt()
    val flagsValues: Int = parcel.readInt()

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelableCreator(3)
    }
}
