/*
 * Stacks a header over full-size content inside one Box. The content is drawn first, and the
 * header is drawn after it, aligned to the bottom center and lifted by bottomPadding dp.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Box draws its children in order, so the header paints over the content.
 */
class PaddedContent(private val modifier: Modifier, private val content: p3.e_2, private val separator: L.m1_2, private val bottomPadding: Float) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() =
        Box(modifier = modifier.fillMaxSize()) { O.d_2.content(content).invoke(androidx.compose.runtime.currentComposer, 0); UiHelpers.Header(separator.real, modifier = v.e_2.h(Modifier.align(Alignment.BottomCenter)).padding(bottom = bottomPadding.dp)) }
}
