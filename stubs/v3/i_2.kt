// Stands in for kotlin.reflect.KProperty (v3.i_2): the element type of the delegated-property arrays the
// code indexes before a semantics setValue, which never reads them.
package v3

interface i_2
