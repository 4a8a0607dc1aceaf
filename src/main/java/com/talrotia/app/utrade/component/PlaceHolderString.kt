/*
 * Holds fixed Latin filler sentences in five lists and builds placeholder text from them. The
 * lists are combined lazily, in declaration order, into a list of paragraphs and a flat list of
 * sentences. The three builder functions slice those lists, joining sentences with spaces and
 * paragraphs or lines with newlines.
 */
package com.talrotia.app.utrade.component

object PlaceHolderString {
    val LOREM_IPSUM: List<String> = listOf(
        "Lorem ipsum dolor sit amet, id minimum assueverit scribentur eam, ei qui congue quando facete.",
        "At dissentiet mediocritatem vel.",
        "At his meliore menandri, quo id quas sonet omnes.",
        "Mea molestie urbanitas cu.",
        "Option scripta vel an, has ferri augue vivendum ei, cibo porro indoctum cum at.",
    )

    val NO_SED: List<String> = listOf(
        "No sed aliquid lobortis complectitur, splendide adipiscing qui cu, sit vidit voluptatum definitiones ne.",
        "Incorrupte eloquentiam eu est, mea imperdiet quaerendum complectitur in.",
        "At eam debet feugait conclusionemque, his tale soleat eu.",
        "Mea ea eius oblique argumentum, mei minim sententiae contentiones at, nibh rationibus et nec.",
    )

    val PER_DICERET: List<String> = listOf(
        "Per diceret fabulas recusabo eu, iudico exerci no pro.",
        "Ea contentiones vituperatoribus sed.",
        "Ea vim partem comprehensam, est doctus molestie assueverit ut.",
        "Et vix vocibus reprehendunt, ei audiam hendrerit vix.",
        "Has an partem euismod, in nulla blandit antiopam sit.",
        "Eam at verear electram, munere perfecto erroribus est id.",
        "Qui ei libris voluptua accusamus, ut eam sumo modus audiam, sea erant vivendo offendit et.",
    )

    val VIVENDO_PRODESSET: List<String> = listOf(
        "Vivendo prodesset et duo, ad ius accumsan iudicabit disputando, eros voluptua eleifend et vix.",
        "Adversarium ullamcorper mei ex, laboramus prodesset eu sea.",
        "Noluisse corrumpit no sit.",
        "Id vix causae prompta.",
        "Autem assum diceret ei vix, quot voluptaria eum ei.",
    )

    val UT_NAM: List<String> = listOf(
        "Ut nam elitr alterum, quo cu timeam hendrerit.",
        "Ne quidam propriae pri, graece quaestio maiestatis ea sit.",
        "Sea ea insolens molestiae.",
        "Eu luptatum invenire vis, amet congue gubergren eos id.",
    )

    // Derived from above lines
    private val paragraphs by lazy { listOf(LOREM_IPSUM, NO_SED, PER_DICERET, VIVENDO_PRODESSET, UT_NAM) }
    /**
     * The flat list holds 5+4+7+5+4 = 25 sentences in paragraph order.
     */
    private val lines by lazy { paragraphs.flatten() }

    /**
     * Only indices 0 to 4 exist, and any other index throws IndexOutOfBoundsException. For
     * example, ofParagraph() joins the five LOREM_IPSUM sentences with single spaces.
     */
    fun ofParagraph(index: Int = 0) = paragraphs[index].joinToString(" ")

    /**
     * take clamps to the five paragraphs, so a count of 9 yields all five, 0 yields an empty
     * string, and a negative count throws IllegalArgumentException. For example, ofParagraphs(2)
     * gives the joined LOREM_IPSUM sentences, a newline, then the joined NO_SED sentences.
     */
    fun ofParagraphs(count: Int) = paragraphs.take(count).joinToString("\n") { it.joinToString(" ") }

    /**
     * ofLines(6) gives the five LOREM_IPSUM sentences and then the first NO_SED sentence, one per
     * line. A count above 25 returns all of them.
     */
    fun ofLines(count: Int) = lines.take(count).joinToString("\n")
}
