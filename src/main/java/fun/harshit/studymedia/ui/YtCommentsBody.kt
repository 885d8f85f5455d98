/*
 * Renders a video's comment section: a Top/Newest order picker, a skeleton or an empty message
 * depending on the loading flags, one row per loaded comment, and a button that asks for the next
 * page. All state is held in the l0_2 holders passed in and read through readOrder, readItems,
 * readLoading, readLoaded and readNext. Writes go only through setOrder and, via loadNextPage,
 * setLoading before loadComments is launched on scope. Paging is driven by nextDelegate: a
 * non-null token shows the button, and loadComments appends the fetched page and then replaces or
 * clears the token.
 */
package `fun`.harshit.studymedia.ui

import O.l0_2
import O.m_2
import O.n_2
import O.r_2
import a0.q_2
import `fun`.harshit.studymedia.data.YtComment
import `fun`.harshit.studymedia.data.ytCount
import `fun`.harshit.studymedia.data.ytPublished
import `fun`.harshit.studymedia.plural
import app.ui.ButtonStyle
import app.ui.ComposeSection
import app.ui.TextStyles
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import kit.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.Outlines
import v.A_2
import v.c0_2

internal class YtCommentsBody(
    private val orderDelegate: l0_2<String>,
    private val nextDelegate: l0_2<String?>,
    private val loadingDelegate: l0_2<Boolean>,
    private val scope: CoroutineScope,
    private val videoId: String,
    private val itemsDelegate: l0_2<List<YtComment>>,
    private val loadedDelegate: l0_2<Boolean>,
    private val onSeek: (Long) -> Unit,
) : (A_2, n_2, Int) -> Unit {

    override fun invoke(column: A_2, composer: n_2, flags: Int) {
        if ((flags and 0x11) == 16) {
            val r = composer as r_2
            if (r.C()) { r.S(); return }
        }

        // Each pair couples an order string such as relevance with its visible label; loadComments
        // later passes whatever readOrder returns to YtWatchRepo.comments.
        val orders = listOf(Pair("relevance", "Top"), Pair("time", "Newest"))
        val selected = readOrder(orderDelegate)
        val r = composer as r_2
        r.Y(-2127278489)
        val orderChanged = r.f(orderDelegate)
        var onSelected = r.N()
        if (orderChanged || onSelected === m_2.b) {
            // Picking an order only writes orderDelegate; items, next token and loaded flag are
            // not reset here, so the comments already shown stay in place.
            onSelected = { value: String -> setOrder(orderDelegate, value) }
            r.i0(onSelected)
        }
        r.q(false)
        UiHelpers.SegmentedPicker(
            orders,
            selected,
            onSelected as (String) -> Unit,
            androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.c(q_2.Companion, 1.0f),
                0.0f, 0.0f, 0.0f, ThemeSpacing.sectionGap(), 7,
            ),
            r,
            6,
        )

        // Three cases: loading with no items shows three skeleton lines at widths 0.8, 1.0 and
        // 0.6; loaded with no items shows the empty message; otherwise neither. Once items exist,
        // a later page load shows neither and only the button label changes.
        if (readLoading(loadingDelegate) && readItems(itemsDelegate).isEmpty()) {
            r.Y(-2127274930)
            UiHelpers.SkeletonLines(null, 3, 0.0f, listOf(0.8f, 1.0f, 0.6f), r, 3120, 5)
            r.q(false)
        } else {
            if (readLoaded(loadedDelegate) && readItems(itemsDelegate).isEmpty()) {
                r.Y(-2127271821)
                ComposeSection.SectionContent(6, 6, 0L, r, null, "No comments yet.")
            } else {
                r.Y(-1520892023)
            }
            r.q(false)
        }

        r.Y(-2127269517)
        for (comment in readItems(itemsDelegate)) {
            // Each comment's group is keyed by comment.id, so rows stay with their comment as
            // later pages are appended.
            r.W(928418124, comment.id)

            // Row node: avatar next to a weighted column with the comment body
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(q_2.Companion, 1.0f),
                0.0f, ThemeSpacing.sectionGap(), 1,
            )
            val rowPolicy = v.a0_2.a(v.l_2.g(ThemeSpacing.sectionGap()), a0.b_2.k, r, 0)
            val rowKeyHash = r.P_3
            val rowLocals = r.m()
            val rowMaterialized = a0.a_2.d(r, rowModifier)
            val constructor = y0.i_2.b
            r.c0()
            if (r.O_3) {
                r.l(constructor)
            } else {
                r.l0()
            }
            val setPolicy = y0.i_2.e
            O.d_2.X(r, rowPolicy, setPolicy)
            val setLocals = y0.i_2.d
            O.d_2.X(r, rowLocals, setLocals)
            val setKeyHash = y0.i_2.f
            // The key hash is rewritten only when r.O_3 is set or the stored value differs from
            // rowKeyHash.
            if (r.O_3 || r.N() != rowKeyHash) {
                Outlines.updateKeyHash(rowKeyHash, r, rowKeyHash, setKeyHash)
            }
            val setModifier = y0.i_2.c
            O.d_2.X(r, rowMaterialized, setModifier)

            // The avatar uses the base avatarSize reduced by avatarInset, so comment avatars come
            // out smaller than the base size by that inset.
            YtAvatar(comment.authorThumb, comment.author, ThemeManager.avatarSize - ThemeSpacing.avatarInset(), r, 0)

            // Column node holding author line, text and counters
            val columnModifier = c0_2.a(q_2.Companion, 1.0f)
            val columnPolicy = v.x_2.a(v.l_2.g(ThemeSpacing.lineGap()), a0.b_2.n, r, 0)
            val columnKeyHash = r.P_3
            val columnLocals = r.m()
            val columnMaterialized = a0.a_2.d(r, columnModifier)
            r.c0()
            if (r.O_3) {
                r.l(constructor)
            } else {
                r.l0()
            }
            O.d_2.X(r, columnPolicy, setPolicy)
            O.d_2.X(r, columnLocals, setLocals)
            if (r.O_3 || r.N() != columnKeyHash) {
                Outlines.updateKeyHash(columnKeyHash, r, columnKeyHash, setKeyHash)
            }
            O.d_2.X(r, columnMaterialized, setModifier)

            // Blank parts are dropped before joining, so an empty published string leaves just the
            // author with no trailing separator, and a blank author leaves just the date.
            val meta = listOf(comment.author, ytPublished(comment.publishedAt))
                .filter { !it.isBlank() }
                .joinToString("  \u00b7  ")
            val metaStyle = TextStyles.current().typography
            val metaColor = TextStyles.current().mutedColor
            L.S1_2.b(
                meta, null, metaColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                metaStyle.caption, r, 0, 3120, 55290,
            )
            YtTimedText(comment.text, onSeek, null, 8, null, r, 3072, 20)

            // Counts of zero or below become null and are left out; for example, likeCount 0 and
            // replyCount 3 leave only the plural replies text.
            val likesLabel = comment.likeCount.takeIf { it > 0L }?.let { ytCount(it) + " likes" }
            val repliesLabel = comment.replyCount.takeIf { it > 0L }?.let { it.toInt().plural("reply", "replies") }
            val counts = listOfNotNull(likesLabel, repliesLabel)
            r.Y(1308722197)
            // When both counts are zero the counts text is not emitted at all.
            if (counts.isNotEmpty()) {
                val countsText = counts.joinToString("  \u00b7  ")
                val countsStyle = TextStyles.current().typography
                L.S1_2.b(
                    countsText, null, TextStyles.current().mutedColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, countsStyle.caption, r, 0, 0, 65530,
                )
            }
            r.q(false)
            r.q(true)
            r.q(true)
            r.q(false)
        }
        r.q(false)

        // The button is shown only while readNext returns a token; while a page is in flight its
        // label reads Loading... and the negated loading flag is passed to ActionButton.
        if (readNext(nextDelegate) != null) {
            val label = if (readLoading(loadingDelegate)) "Loading..." else "Show more comments"
            r.Y(-2127234801)
            // Every value the lambda captures is checked, so a new scope, video id or state holder
            // produces a new lambda instead of reusing one bound to the old values.
            val changed = r.f(nextDelegate) or r.f(loadingDelegate) or r.h(scope) or r.f(videoId) or
                r.f(orderDelegate) or r.f(itemsDelegate)
            var onMore = r.N()
            if (changed || onMore === m_2.b) {
                onMore = {
                    loadNextPage(scope, nextDelegate, loadingDelegate, videoId, orderDelegate, itemsDelegate)
                }
                r.i0(onMore)
            }
            r.q(false)
            UiHelpers.ActionButton(
                label,
                onMore as () -> Unit,
                androidx.compose.foundation.layout.c_2.c(q_2.Companion, 1.0f),
                ButtonStyle.Tonal,
                null,
                !readLoading(loadingDelegate),
                null,
                null,
                r,
                3456,
                208,
            )
        }
    }

    private companion object {
        /**
         * Re-reads the token when clicked rather than relying on the one seen during composition,
         * and returns without work if it has become null. Otherwise it sets loading to true before
         * launching, so the label flips right away; loadComments sets it back to false when the
         * fetch returns.
         */
        fun loadNextPage(
            scope: CoroutineScope,
            next: l0_2<String?>,
            loading: l0_2<Boolean>,
            videoId: String,
            order: l0_2<String>,
            items: l0_2<List<YtComment>>,
        ): Unit {
            val nextText = readNext(next)
            if (nextText == null) {
                return Unit
            } else {
                setLoading(loading, true)
                // The fetch runs on the caller's scope, so its lifetime is bound to that scope.
                scope.launch {
                    loadComments(videoId, nextText, order, items, next, loading)
                }
                return Unit
            }
        }
    }
}
