// Stands in for androidx.compose.ui.layout.ParentDataModifier (w0.S_2): h() gives the parent data.
package w0

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

interface S_2 : ParentDataModifier {
    fun h(): Any?
    override fun Density.modifyParentData(parentData: Any?): Any? = h()
}
