/*
 * Builds the Listen tab. The typed invoke works out a dirty mask, keeps one content lambda in the
 * composer and hands it to g0.m_2.c with the list state and padding. That lambda calls
 * buildListenContent, which adds keyed items in a fixed order. First come the language chips and
 * an optional mock notice. Then come either the browse items (continue, shelves and freshness) or
 * the search items (status, results and "load more").
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.ui.unit.dp
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaShelf
import v.V_2
import v.W_2

internal class ListenTabContent(
    val state: w.z_2, val margin: Float, val lang: String,
    val onLang: p3.c_2, val usingMock: Boolean,
    val onRetry: p3.a_2, val searching: Boolean,
    val cont: List<Cont>, val onWatch: p3.e_2,
    val selId: String?, val onResume: p3.c_2,
    val onOpen: p3.c_2, val shelves: List<MediaShelf>?,
    val shelfError: String?, val progress: Map<String, Float>,
    val locals: Set<String>, val shelvesAt: Long,
    val audioSearch: AudioSearch, val per: Int,
    val onMore: p3.c_2,
) : p3.f_2 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as V_2, o1 as O.n_2, (o2 as Number).toInt())
        return c3.F_2.a
    }

    fun invoke(scope: V_2, composer: O.n_2, changed: Int) {
        // If bits 6 of changed are clear, 4 or 2 is added depending on f(scope). For example,
        // changed=16 with f false gives dirty=18, which passes the skip test below, while f true
        // gives 20, which does not.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as O.r_2).f(scope)) 4 else 2)
        } else {
            changed
        }
        // Nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18) {
            val skipping = composer as O.r_2
            if (skipping.C()) {
                skipping.S()
                return
            }
        }
        val fill: a0.q_2 = androidx.compose.foundation.layout.c_2.c
        val padding: W_2 = androidx.compose.foundation.layout.a_2.c(scope.c(), a3.p_2.d(), 5)
        val r = composer as O.r_2
        r.Y(-398677724)
        // Boolean or does not short-circuit, so all 19 input checks run on every pass, and any
        // single true rebuilds the content lambda.
        val invalid = r.c(margin) or r.f(lang) or r.f(onLang) or r.g(usingMock) or r.f(onRetry) or
            r.g(searching) or r.h(cont) or r.f(onWatch) or r.f(selId) or r.f(onResume) or r.f(onOpen) or
            r.h(shelves) or r.f(shelfError) or r.h(progress) or r.h(locals) or r.e(shelvesAt) or
            r.f(audioSearch) or r.d(per) or r.f(onMore)
        // The list body is remembered until one of its inputs changes.
        var content = r.N()
        if (invalid || content === O.m_2.b) {
            content = object : p3.c_2 {
                override fun invoke(o: Any?): Any? = buildListenContent(
                    usingMock, searching, cont, shelves, shelfError, shelvesAt,
                    audioSearch, per, margin, lang, onLang, onRetry, onWatch,
                    selId, onResume, onOpen, progress, locals, onMore, o as w.r_2,
                )
            }
            r.i0(content)
        }
        r.q(false)
        // The list state goes straight to g0.m_2.c and is not one of the checked inputs, so a new
        // state alone does not rebuild the content lambda.
        g0.m_2.c(fill, state, padding, false, null, null, null, false, content as p3.c_2, r, 6, 248)
    }

    companion object {
        /**
         * Adds items to listScope in display order and returns c3.F_2.a. The keys "busy" and "err"
         * appear in both the browse and the search branch, but only one branch runs per call, so
         * they never collide within one list.
         */
        fun buildListenContent(
            usingMock: Boolean, searching: Boolean, cont: List<Cont>,
            shelves: List<MediaShelf>?, shelfError: String?,
            shelvesAt: Long, search: AudioSearch, pageSize: Int,
            margin: Float, lang: String, onLang: p3.c_2,
            onRetry: p3.a_2, onWatch: p3.e_2,
            selId: String?, onResume: p3.c_2,
            onOpen: p3.c_2, progress: Map<String, Float>,
            locals: Set<String>, onMore: p3.c_2, listScope: w.r_2,
        ): c3.F_2 {
            w.r_2.a(listScope, "langs", W.b_2(-841279958, LanguageChipsItem(margin, lang, onLang), true), 2)
            if (usingMock) {
                w.r_2.a(listScope, "mock", W.b_2(1673700037, MockNoticeItem(margin, onRetry), true), 2)
            }
            // When searching is true, none of the continue, shelf or freshness items are added,
            // whatever their data holds.
            if (!searching) {
                if (cont.isNotEmpty()) {
                    w.r_2.a(listScope, "cont-h", ComposableSingletonsMediaUi.lambda1, 2)
                    w.r_2.a(
                        listScope,
                        "cont",
                        W.b_2(-1357649970, ContinueItem(margin, cont, onWatch, selId, onResume, onOpen), true),
                        2,
                    )
                }
                // A non-null shelves list wins over shelfError. For example, an empty shelves list
                // with an error set adds neither "err" nor "busy" and adds no shelf items at all.
                if (shelves == null && shelfError != null) {
                    w.r_2.a(listScope, "err", W.b_2(-1715173004, ShelfErrorItem(shelfError, margin, onRetry), true), 2)
                } else if (shelves == null) {
                    w.r_2.a(listScope, "busy", ComposableSingletonsMediaUi.lambda2, 2)
                } else {
                    // Each shelf adds a header and a row, keyed from "h" or "s" with shelf.id, so
                    // two shelves sharing an id would produce matching keys.
                    shelves.forEach { shelf ->
                        w.r_2.a(
                            listScope,
                            A2.d_2.u("h", shelf.id),
                            W.b_2(-846488256, ShelfHeaderItem(shelf), true),
                            2,
                        )
                        w.r_2.a(
                            listScope,
                            A2.d_2.u("s", shelf.id),
                            W.b_2(
                                761005993,
                                ShelfRowContent(margin.dp, shelf, progress, locals, selId, onOpen::invoke),
                                true,
                            ),
                            2,
                        )
                    }
                }
                // The freshness line appears only when shelvesAt is positive; zero or a negative
                // value adds nothing.
                if (shelvesAt > 0L) {
                    w.r_2.a(listScope, "fresh", W.b_2(2046219726, ShelvesUpdatedContent(margin.dp, shelvesAt), true), 2)
                }
            } else if (search.loading && search.items.isEmpty()) {
                // Loading takes priority over an error while no items exist. For example,
                // loading=true with an error set and an empty list adds "busy", not "err".
                w.r_2.a(listScope, "busy", ComposableSingletonsMediaUi.lambda3, 2)
            } else if (search.error != null && search.items.isEmpty()) {
                w.r_2.a(listScope, "err", W.b_2(-1363475930, ListLoadError(search), true), 2)
            } else if (search.items.isEmpty()) {
                w.r_2.a(listScope, "none", ComposableSingletonsMediaUi.lambda4, 2)
            } else {
                // In this branch items is non-empty, so the loading and error flags no longer
                // affect what is added.
                w.r_2.a(listScope, "count", W.b_2(1419916742, ListenCountText(search, margin.dp), true), 2)
                // Keeps only the first book for each id.
                val items = search.items.distinctBy { it.id }
                val visible = d3.q_2.l0(pageSize, items)
                // listScope must also be a w.h_2 for the bulk item call; any other scope type
                // throws ClassCastException here.
                val listContent = listScope as w.h_2
                listContent.C(
                    visible.size,
                    SearchItemsKey(StatelessLambda(6), visible),
                    SearchItemsContentType(NoContentType, visible),
                    W.b_2(
                        -632812321,
                        ShelfItemContent(visible, margin.dp, pageSize, progress, locals, selId, onOpen::invoke),
                        true,
                    ),
                )
                // The "more" item appears only when search.next is non-null, and its value reaches
                // LoadMoreItem as an Int.
                val more = search.next
                if (more != null) {
                    w.r_2.a(
                        listContent,
                        "more",
                        W.b_2(308882512, LoadMoreItem(search, onMore, more.toInt(), margin), true),
                        2,
                    )
                }
            }
            return c3.F_2.a
        }

        /**
         * Casts the result of d3.q_2.q0 on books to Audiobook and returns its id; a result of any
         * other type throws ClassCastException.
         */
        fun firstBookId(books: List<Audiobook>): Any = (d3.q_2.q0(books) as Audiobook).id
    }
}
