package app.ui

/**
 * A text field's Cancel: empties the text through [onText] and takes the focus off the field
 * (ActionLambda2's kind 0; kept out with that R8 group).
 */
class CancelClickAction(private val onText: p3.c_2, kind: Int, private val focusManager: f0.i_2) : p3.a_2 {
    override fun invoke(): Any? {
        onText.invoke("")
        focusManager.real.clearFocus()
        return Unit
    }
}
