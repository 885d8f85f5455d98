// Stands in for androidx.lifecycle.LifecycleOwner under its minified name w_2: the real interface.
package androidx.lifecycle

typealias w_2 = LifecycleOwner
