package `fun`.harshit.studymedia.sync

/**
 * One source in the resumable backfill sweep. Its records are loaded per source; the resume cursor
 * is the last chunk's record key, so an interrupted backfill resumes just after the last enqueued
 * chunk.
 */
class BackfillSource(val name: String, val load: () -> List<SyncRec>)
