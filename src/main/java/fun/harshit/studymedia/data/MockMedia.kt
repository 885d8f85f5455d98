/*
 * Serves a fixed in-memory list of twenty audiobooks: build turns each Seed into an Audiobook,
 * deriving total seconds, an even per-chapter length and Internet Archive URLs. all is built once,
 * lazily and without chapters, and search and shelves filter that cached list. item rebuilds the
 * single matching seed with its chapters on every call, and it only finds a book by the exact id
 * string librivox: plus the seed number.
 */
package `fun`.harshit.studymedia.data

import java.util.Locale

/**
 * A fixed catalogue of public-domain LibriVox audiobooks. Chapter files and covers are
 * addressed by the Internet Archive identifier of each book.
 */
internal object MockMedia {

    /**
     * hours is the whole running time and sections is the chapter count build emits; lang is left
     * at its default en in every row here.
     */
    class Seed(
        val num: Int,
        val ia: String,
        val title: String,
        val author: String,
        val gut: Int,
        val hours: Double,
        val sections: Int,
        val reader: String,
        val desc: String,
        val lang: String = "en",
    )

    private val seeds = listOf(
        Seed(253, "pride_and_prejudice_librivox", "Pride and Prejudice", "Jane Austen", 1342, 11.9, 61, "Nora Pell", "Elizabeth Bennet and Mr Darcy in Regency England."),
        Seed(321, "moby_dick_librivox", "Moby Dick", "Herman Melville", 2701, 24.5, 135, "Multiple readers", "Captain Ahab's hunt for the white whale."),
        Seed(322, "frankenstein_librivox", "Frankenstein", "Mary Shelley", 84, 8.3, 24, "Ivy Marsh", "A scientist creates life and abandons it."),
        Seed(323, "dracula_librivox", "Dracula", "Bram Stoker", 345, 15.4, 27, "Multiple readers", "The vampire novel in letters and diaries."),
        Seed(324, "alices_adventures_librivox", "Alice's Adventures in Wonderland", "Lewis Carroll", 11, 2.6, 12, "Lena Ford", "A girl falls down a rabbit hole."),
        Seed(325, "adventures_holmes_librivox", "The Adventures of Sherlock Holmes", "Arthur Conan Doyle", 1661, 11.3, 12, "Tess Wynn", "Twelve cases of the consulting detective."),
        Seed(326, "great_expectations_librivox", "Great Expectations", "Charles Dickens", 1400, 19.5, 59, "Multiple readers", "Pip's rise from the marshes to London."),
        Seed(327, "war_and_peace_librivox", "War and Peace", "Leo Tolstoy", 2600, 61.0, 65, "Multiple readers", "Napoleon's invasion of Russia through five families."),
        Seed(328, "crime_and_punishment_librivox", "Crime and Punishment", "Fyodor Dostoyevsky", 2554, 21.9, 39, "Multiple readers", "A student murders a pawnbroker and cannot live with it."),
        Seed(329, "monte_cristo_librivox", "The Count of Monte Cristo", "Alexandre Dumas", 1184, 52.0, 117, "Multiple readers", "Betrayal, escape and an elaborate revenge."),
        Seed(330, "odyssey_butler_librivox", "The Odyssey", "Homer", 1727, 11.5, 24, "Multiple readers", "Odysseus's ten-year journey home from Troy."),
        Seed(331, "meditations_librivox", "Meditations", "Marcus Aurelius", 2680, 6.2, 12, "Multiple readers", "Private notes of a Roman emperor on Stoic practice."),
        Seed(332, "republic_librivox", "The Republic", "Plato", 1497, 12.0, 10, "Multiple readers", "Justice, the ideal city and the philosopher king."),
        Seed(333, "art_of_war_librivox", "The Art of War", "Sun Tzu", 132, 1.9, 13, "Jill Crane", "Strategy, in thirteen short chapters."),
        Seed(334, "zarathustra_librivox", "Thus Spake Zarathustra", "Friedrich Nietzsche", 1998, 12.9, 80, "Multiple readers", "A philosophical novel on the overman."),
        Seed(335, "origin_of_species_librivox", "On the Origin of Species", "Charles Darwin", 1228, 18.7, 15, "Multiple readers", "Natural selection, argued from evidence."),
        Seed(336, "tom_sawyer_librivox", "The Adventures of Tom Sawyer", "Mark Twain", 74, 7.1, 35, "Multiple readers", "A Mississippi boyhood of pranks and a graveyard secret."),
        Seed(337, "huckleberry_finn_librivox", "Adventures of Huckleberry Finn", "Mark Twain", 76, 10.8, 43, "Multiple readers", "A raft, a river and a runaway."),
        Seed(338, "tale_of_two_cities_librivox", "A Tale of Two Cities", "Charles Dickens", 98, 12.5, 45, "Multiple readers", "London and Paris on the eve of revolution."),
        Seed(339, "jane_eyre_librivox", "Jane Eyre", "Charlotte Bronte", 1260, 18.5, 38, "Multiple readers", "An orphan governess and the master of Thornfield."),
    )

    /**
     * Hours become whole seconds by truncation and are split with integer division, so remainders
     * are lost from chapters: Moby Dick gives 24.5 × 3600 = 88200 seconds and 88200 / 135 = 653
     * per chapter, leaving 45 seconds outside the chapters while durationSec keeps 88200. A seed
     * with zero sections would throw on the division.
     */
    private fun build(s: Seed, chapters: Boolean): Audiobook {
        val total = (s.hours * 3600).toInt()
        val per = total / s.sections
        val list = if (!chapters) emptyList() else (1..s.sections).map { i ->
            val n = "%02d".format(Locale.ROOT, i)
            // The file name drops the _librivox suffix and appends the padded number, so chapter 3
            // of frankenstein_librivox is frankenstein_03_64kb.mp3 inside that identifier's
            // folder.
            AudioChapter(i, "Chapter $i", per, "https://archive.org/download/${s.ia}/${s.ia.removeSuffix("_librivox")}_$n" + "_64kb.mp3", s.reader)
        }
        return Audiobook(
            id = "librivox:${s.num}", title = s.title, authors = listOf(s.author), lang = s.lang,
            cover = "https://archive.org/services/img/${s.ia}", durationSec = total, sections = s.sections,
            reader = s.reader, description = s.desc,
            gutenberg = "gutenberg:${s.gut}", bookId = "gutenberg:${s.gut}", chapters = list,
        )
    }

    /**
     * Items here have empty chapter lists; only item fills them.
     */
    val all: List<Audiobook> by lazy { seeds.map { build(it, chapters = false) } }

    /**
     * Every call builds a new Audiobook, so librivox:321 returns Moby Dick with all 135 chapters
     * each time.
     */
    fun item(id: String): Audiobook? = seeds.find { "librivox:${it.num}" == id }?.let { build(it, chapters = true) }

    fun search(q: String, lang: String, page: Int): MediaPage {
        val term = q.trim().lowercase()
        // The query is a substring test on title and author joined by a space, while lang must
        // match exactly and a blank lang accepts all.
        val hits = all.filter { a ->
            (term.isEmpty() || "${a.title} ${a.author}".lowercase().contains(term)) &&
                (lang.isBlank() || a.lang == lang)
        }
        // Pages are 1-based and anything below 1 is treated as page 1; with all 20 books matching,
        // page 2 starts at offset 10.
        val start = ((page - 1).coerceAtLeast(0)) * 10
        val slice = hits.drop(start).take(10)
        // Page 1 of 20 hits gives next = 2 and page 2 gives null; the last MediaPage argument is
        // the full hit count, not the slice size.
        val next = if (start + 10 < hits.size) page.coerceAtLeast(1) + 1 else null
        return MediaPage(slice, next, hits.size)
    }

    /**
     * Popular is just the first eight seeds in list order. Short keeps books under 14400 seconds,
     * here only the two under three hours. Novels spans 8 to 30 hours inclusive, leaving out the
     * 61- and 52-hour books. Philosophy matches author names exactly. Empty shelves are dropped.
     */
    fun shelves(): List<MediaShelf> = listOf(
        MediaShelf("popular", "Popular", "Most listened on LibriVox", all.take(8)),
        MediaShelf("short", "Under four hours", "A good evening", all.filter { it.durationSec < 4 * 3600 }),
        MediaShelf("classics", "Novels", "Long listens for a commute", all.filter { it.durationSec in (8 * 3600)..(30 * 3600) }),
        MediaShelf("thought", "Philosophy and science", "Slow and rewarding", all.filter { it.author in setOf("Marcus Aurelius", "Plato", "Sun Tzu", "Friedrich Nietzsche", "Charles Darwin") }),
    ).filter { it.items.isNotEmpty() }
}
