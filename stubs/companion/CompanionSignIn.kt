// Stand-in for the suite's companion sign-in app (another app on the phone): its token provider, the
// first one SuiteIdentity asks. It answers the signed-in account's token and this phone's device id in
// one row, and no row while nobody is signed in. The host (README's start command, the tests) installs it
// at SuiteIdentity's first token authority and signs it in, as the phone would have it.
package companion

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class CompanionSignIn : ContentProvider() {
    /** The signed-in account's token; null while signed out. */
    var token: String? = null

    /** This phone's id in the suite. */
    var deviceId: String? = null

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("token", "deviceId")).apply { token?.let { addRow(arrayOf(it, deviceId)) } }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
