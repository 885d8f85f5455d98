package app.ui

/** The kit's default-value factories by index: 9 is the action handler outside any host (it drops the message). */
class IconCatalog(private val index: Int) : p3.a_2 {
    override fun invoke(): Any? = OnItemSelectedListener { _, _, _ -> }
}
