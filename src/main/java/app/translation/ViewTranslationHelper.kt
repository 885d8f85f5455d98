/*
 * Connects Android view translation to a tree of elements looked up by virtual id. A request is
 * built from each element's list of text joined with newlines. Each response's text is passed back
 * to the matching node's translation action on the main thread.
 */
package app.translation

import F0.a_2
import F0.m_2
import F0.w_2
import H0.g_2
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import compat.TranslationCompat
import java.util.function.Consumer
import z0.b1_2

internal object ViewTranslationHelper {
    fun buildTranslationRequests(
        query: TranslationHost,
        virtualIds: LongArray,
        supportedFormats: IntArray,
        requestsCollector: Consumer<ViewTranslationRequest>,
    ) {
        // Ids with no element, no node or no text are skipped, so fewer requests than ids may be
        // collected.
        for (virtualId in virtualIds) {
            val runtimeElement = query.nodes().get(virtualId.toInt()) as b1_2?
            val view = runtimeElement?.a ?: continue
            TranslationCompat.checkTranslationApi()
            val builder = TranslationCompat.newRequestBuilder(query.view.autofillId, view.g)
            val contentFromTree = view.d.h[w_2.u] as List<*>?
            val sourceText = contentFromTree?.joinToString("\n") ?: continue
            TranslationCompat.setTextValue(builder, TranslationRequestValue.forText(g_2(sourceText, null, 6)))
            requestsCollector.accept(builder.build())
        }
    }

    fun dispatchTranslationResponses(
        query: TranslationHost,
        values: LongSparseArray<ViewTranslationResponse>,
    ) {
        // View translation responses exist only from API 31, so older platforms do nothing.
        if (Build.VERSION.SDK_INT < 31) return

        // When already on the main thread, responses are applied synchronously before this method
        // returns.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            applyTranslationResponses(query, values)
            return
        }
        // Responses are applied on the main thread.
        query.view.post { applyTranslationResponses(query, values) }
    }

    fun applyTranslationResponses(
        query: TranslationHost,
        values: LongSparseArray<ViewTranslationResponse>,
    ) {
        // Each key is a virtual id from a request. A response without text is skipped, as is an id
        // whose element or node is no longer found.
        for (index in 0..<values.size()) {
            val requestId = values.keyAt(index)
            val response = values[requestId] ?: continue
            val translatedText = TranslationCompat.textValue(response)?.text ?: continue
            val runtimeElement = query.nodes().get(requestId.toInt()) as b1_2? ?: continue
            val semanticNode = runtimeElement.a ?: continue
            // A missing action leaves the node unchanged, and the action's boolean result is
            // ignored.
            val translationAction = semanticNode.d.h[m_2.j] as a_2?
            (translationAction?.b as ((g_2) -> Boolean)?)?.invoke(g_2(translatedText.toString(), null, 6))
        }
    }
}
