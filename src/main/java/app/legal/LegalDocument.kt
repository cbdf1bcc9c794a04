package app.legal

/** A legal page: its title and sections; body is the whole text as one block. */
class LegalDocument(@JvmField val title: String, @JvmField val sections: List<LegalSection>) {
    val body: String
        get() = sections.joinToString("\n\n") { "${it.title}\n${it.body}" }
}

class LegalSection(@JvmField val title: String, @JvmField val body: String)
