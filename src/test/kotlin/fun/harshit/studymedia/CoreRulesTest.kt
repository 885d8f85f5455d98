/*
 * Plain JUnit checks of rules that have no UI. They cover pulling ids from pasted links, diffing
 * state into sync records with deletions, and building a size-limited sync payload. They also
 * cover resuming a chunked backfill from a saved cursor and dispatching registered tools with
 * typed arguments. None of them touch Android or Compose, so they run without Robolectric.
 */
package `fun`.harshit.studymedia

import `fun`.harshit.studymedia.data.YtIds
import `fun`.harshit.studymedia.sync.BackfillRunner
import `fun`.harshit.studymedia.sync.BackfillSource
import `fun`.harshit.studymedia.sync.SyncDiff
import `fun`.harshit.studymedia.sync.SyncPayload
import `fun`.harshit.studymedia.sync.SyncProgress
import `fun`.harshit.studymedia.sync.SyncRec
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreRulesTest {
    @Test
    fun pastedYouTubeLinksGiveTheirIds() {
        // A playlist id comes from the list parameter, or from a bare id with its spaces trimmed;
        // a short link with no list gives null. A video id comes from a short link, with the query
        // dropped, or from a shorts path; plain text gives null.
        assertEquals("PLabcdefghij12", YtIds.playlist("https://www.youtube.com/watch?v=dQw4w9WgXcQ&list=PLabcdefghij12"))
        assertEquals("PLabcdefghij12", YtIds.playlist("  PLabcdefghij12 "))
        assertNull(YtIds.playlist("https://youtu.be/dQw4w9WgXcQ"))
        assertEquals("dQw4w9WgXcQ", YtIds.video("https://youtu.be/dQw4w9WgXcQ?t=4"))
        assertEquals("dQw4w9WgXcQ", YtIds.video("https://www.youtube.com/shorts/dQw4w9WgXcQ"))
        assertNull(YtIds.video("hello"))
    }

    @Test
    fun diffUpsertsChangesAndTombstonesWhatIsGone() {
        val a = buildJsonObject { put("t", "a") }
        val b = buildJsonObject { put("t", "b") }
        // The old state has 1 and 2, and the new one has 1 unchanged and 3. So 3 is upserted as a
        // note and 2 is deleted as a note_del, in that order, while 1 yields no record.
        val recs = SyncDiff.diff(mapOf("1" to a, "2" to a), mapOf("1" to a, "3" to b), "note", "note_del", 7L)
        assertEquals(listOf("note:3", "note_del:2"), recs.map { "${it.kind}:${it.id}" })
        assertEquals("delete", recs[1].op)
        val state = Json.parseToJsonElement("""{"notes":[{"id":"7","t":"x"}],"goal":30}""") as JsonObject
        // Array items become kind:id keys, such as notes:7, while a scalar field is keyed by its
        // own name.
        assertEquals(setOf("notes:7", "goal"), SyncDiff.entities(state).keys)
    }

    @Test
    fun payloadDropsSecretsAndFitsItsBudget() {
        val rec = SyncRec("note", "n1", "v1", 1L, buildJsonObject {
            put("authToken", "x"); put("text", "y".repeat(500)); put("title", "short")
        })
        // The 500-character text cannot fit in a 300-byte budget, so it is dropped and its key is
        // listed under truncated. The token field is removed regardless of size, and deviceId is
        // added.
        val out = SyncPayload.build(rec, "dev", maxBytes = 300)
        assertFalse("authToken" in out)
        assertFalse("text" in out)
        assertEquals("text", out["truncated"]!!.jsonArray.single().toString().trim('"'))
        assertEquals("dev", out["deviceId"].toString().trim('"'))
        assertTrue(out.toString().length <= 300)
    }

    @Test
    fun backfillResumesFromItsSavedCursor() = runBlocking {
        val cursors = HashMap<String, String?>()
        val progress = object : SyncProgress {
            override fun cursor(source: String) = cursors[source]
            override fun setCursor(source: String, key: String?) { cursors[source] = key }
        }
        val recs = (1..5).map { SyncRec("k", "$it", "v", 0L, JsonObject(emptyMap())) }
        val sent = ArrayList<String>()
        var backlog = 0
        // Chunks of 2 with a backlog limit of 3. Each emit grows the backlog and pause does
        // nothing, so a run stops once the backlog passes the limit.
        fun runner() = BackfillRunner(listOf(BackfillSource("s") { recs }), progress,
            emit = { sent += it.id; backlog++; true }, flush = {}, backlog = { backlog },
            pause = {}, chunk = 2, maxBacklog = 3)
        // The first run sends 1 to 4 before the backlog of 4 passes 3. It saves k|4, the kind and
        // id of the last record sent, as the cursor.
        val first = runner().run()
        assertFalse(first.complete)
        assertEquals("k|4", cursors["s"])
        // With the backlog drained, a fresh runner resumes after 4, sends only 5 and clears the
        // cursor once the source is done.
        backlog = 0
        val second = runner().run()
        assertTrue(second.complete)
        assertEquals(listOf("1", "2", "3", "4", "5"), sent)
        assertNull(cursors["s"])
    }

    @Test
    fun registryListsToolsAndReadsArguments() {
        // A tool with one required integer n; its handler also reads the optional arguments on and
        // q.
        val tools = listOf(
            tool("echo_n", "Echo a number", "read", p("n", "integer", "a number", required = true)) { a ->
                "n=${a.argI("n")} on=${a.argB("on")} q=${a.argS("q")}"
            },
        )
        assertEquals(listOf("echo_n"), SuiteRegistry.names(tools))
        assertTrue(SuiteRegistry.describe(tools).contains("\"required\":true"))
        // Arguments are coerced: the string 3 reads as the integer 3, yes reads as true, and q is
        // trimmed to hi.
        assertEquals("n=3 on=true q=hi", SuiteRegistry.dispatch(tools, "echo_n", """{"n":"3","on":"yes","q":" hi "}"""))
        // A missing required argument and an unknown tool name each come back as a message string
        // rather than an exception.
        assertTrue(SuiteRegistry.dispatch(tools, "echo_n", "{}").startsWith("Missing required argument n"))
        assertTrue(SuiteRegistry.dispatch(tools, "nope", null).startsWith("Unknown tool nope"))
        // problems reports nothing for this valid tool list.
        assertTrue(SuiteRegistry.problems(tools).isEmpty())
    }
}
