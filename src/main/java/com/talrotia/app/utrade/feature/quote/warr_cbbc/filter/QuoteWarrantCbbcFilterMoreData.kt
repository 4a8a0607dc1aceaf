/*
 * Defines the preset choices and free-range inputs for the "more" section of a warrant and CBBC
 * filter, each reduced to an id plus a filter expression string. Preset groups are sealed classes
 * of data objects whose value is a literal of one or two comma-joined conditions on a numeric
 * field code, such as "503>=1,503<=3". Input filters instead hold user-entered min and max text
 * and build their value once, at construction, through generateValue in their companion. Every
 * choice passes id and value up to QuoteWarrantCbbcFilterData. In each preset group, All carries
 * an empty value, the same string an input filter builds when both bounds are empty.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

/**
 * Sealed, so a when over the preset groups can be exhaustive; each subclass re-declares id and
 * value as overrides and passes them straight up.
 */
sealed class QuoteWarrantCbbcFilterMoreData constructor(
    override val id: String,
    override val value: String
) : QuoteWarrantCbbcFilterData(id, value) {
    /**
     * The stages split field 503 into bands with no overlap and no gap: a value of exactly 1 or 3
     * lands only in StageTwo, 3.5 only in StageThree, and 5.1 only in StageFour. Moving one bound
     * means moving the neighbouring stage's bound too.
     */
    sealed class QuoteWarrantCbbcFilterMoreToStrikeData constructor(
        override val id: String,
        override val value: String
    ) : QuoteWarrantCbbcFilterMoreData(id, value) {
        data object All : QuoteWarrantCbbcFilterMoreToStrikeData(
            id = "more_to_strike_all",
            value = ""
        )

        data object StageOne : QuoteWarrantCbbcFilterMoreToStrikeData(
            id = "more_to_strike_stage_one",
            value = "503<1"
        )

        data object StageTwo : QuoteWarrantCbbcFilterMoreToStrikeData(
            id = "more_to_strike_stage_two",
            value = "503>=1,503<=3"
        )

        data object StageThree : QuoteWarrantCbbcFilterMoreToStrikeData(
            id = "more_to_strike_stage_three",
            value = "503>3,503<=5"
        )

        data object StageFour : QuoteWarrantCbbcFilterMoreToStrikeData(
            id = "more_to_strike_stage_four",
            value = "503>5"
        )
    }

    /**
     * Unlike the numeric stages, these match field 504 against a single flag, "Y" for Inside and
     * "N" for Outside.
     */
    sealed class QuoteWarrantCbbcFilterMoreRangeData constructor(
        override val id: String,
        override val value: String
    ) : QuoteWarrantCbbcFilterMoreData(id, value) {
        data object All : QuoteWarrantCbbcFilterMoreRangeData(
            id = "more_range_all",
            value = ""
        )

        data object Inside : QuoteWarrantCbbcFilterMoreRangeData(
            id = "more_range_inside",
            value = "504=Y"
        )

        data object Outside : QuoteWarrantCbbcFilterMoreRangeData(
            id = "more_range_outside",
            value = "504=N"
        )
    }

    /**
     * Outside and Inside split field 200 at zero with no gap: zero itself counts as Inside through
     * ">=", and any negative value as Outside.
     */
    sealed class QuoteWarrantCbbcFilterMoreMoneynessData constructor(
        override val id: String,
        override val value: String
    ) : QuoteWarrantCbbcFilterMoreData(id, value) {
        data object All : QuoteWarrantCbbcFilterMoreMoneynessData(
            id = "more_moneyness_all",
            value = ""
        )

        data object Outside : QuoteWarrantCbbcFilterMoreMoneynessData(
            id = "more_moneyness_outside",
            value = "200<0"
        )

        data object Inside : QuoteWarrantCbbcFilterMoreMoneynessData(
            id = "more_moneyness_inside",
            value = "200>=0"
        )
    }

    /**
     * Three bands on field 68, with both 30 and 70 inclusive in StageTwo, so 30 and 70 match
     * StageTwo only and 70.5 matches StageThree.
     */
    sealed class QuoteWarrantCbbcFilterMoreWarrantGRatioData constructor(
        override val id: String,
        override val value: String
    ) : QuoteWarrantCbbcFilterMoreData(id, value) {
        data object All : QuoteWarrantCbbcFilterMoreWarrantGRatioData(
            id = "more_warr_g_ratio_all",
            value = ""
        )

        data object StageOne : QuoteWarrantCbbcFilterMoreWarrantGRatioData(
            id = "more_warr_g_ratio_stage_one",
            value = "68<30"
        )

        data object StageTwo : QuoteWarrantCbbcFilterMoreWarrantGRatioData(
            id = "more_warr_g_ratio_stage_two",
            value = "68>=30,68<=70"
        )

        data object StageThree : QuoteWarrantCbbcFilterMoreWarrantGRatioData(
            id = "more_warr_g_ratio_stage_three",
            value = "68>70"
        )
    }

    /**
     * Same 30 and 70 boundaries as the warrant group but on field 67, with distinct ids, so a
     * choice here never shares an id with one from the warrant group.
     */
    sealed class QuoteWarrantCbbcFilterMoreCbbcGRatioData constructor(
        override val id: String,
        override val value: String
    ) : QuoteWarrantCbbcFilterMoreData(id, value) {
        data object All : QuoteWarrantCbbcFilterMoreCbbcGRatioData(
            id = "more_cbbc_g_ratio_all",
            value = ""
        )

        data object StageOne : QuoteWarrantCbbcFilterMoreCbbcGRatioData(
            id = "more_cbbc_g_ratio_stage_one",
            value = "67<30"
        )

        data object StageTwo : QuoteWarrantCbbcFilterMoreCbbcGRatioData(
            id = "more_cbbc_g_ratio_stage_two",
            value = "67>=30,67<=70"
        )

        data object StageThree : QuoteWarrantCbbcFilterMoreCbbcGRatioData(
            id = "more_cbbc_g_ratio_stage_three",
            value = "67>70"
        )
    }

    /**
     * Four bands on field 76 with edges at 30, 50 and 70: 30 and 50 both fall in StageTwo, 70 in
     * StageThree, and 70.1 in StageFour.
     */
    sealed class QuoteWarrantCbbcFilterMorePerOutQtyData constructor(
        override val id: String,
        override val value: String
    ) : QuoteWarrantCbbcFilterMoreData(id, value) {
        data object All : QuoteWarrantCbbcFilterMorePerOutQtyData(
            id = "more_per_out_qty_all",
            value = ""
        )

        data object StageOne : QuoteWarrantCbbcFilterMorePerOutQtyData(
            id = "more_per_out_qty_stage_one",
            value = "76<30"
        )

        data object StageTwo : QuoteWarrantCbbcFilterMorePerOutQtyData(
            id = "more_per_out_qty_stage_two",
            value = "76>=30,76<=50"
        )

        data object StageThree : QuoteWarrantCbbcFilterMorePerOutQtyData(
            id = "more_per_out_qty_stage_three",
            value = "76>50,76<=70"
        )

        data object StageFour : QuoteWarrantCbbcFilterMorePerOutQtyData(
            id = "more_per_out_qty_stage_four",
            value = "76>70"
        )
    }

    /**
     * Extends QuoteWarrantCbbcFilterData directly rather than QuoteWarrantCbbcFilterMoreData, so a
     * when over the preset hierarchy does not cover these inputs. The value passed up is computed
     * from field, min and max when the object is built; the min and max text is neither trimmed
     * nor parsed.
     */
    sealed class QuoteWarrantCbbcFilterMoreInputData constructor(
        override val id: String,
        val field: String,
        open val min: String,
        open val max: String
    ) : QuoteWarrantCbbcFilterData(id, generateValue(field, min, max)) {
        /**
         * True only when both bounds are empty strings, the one case in which generateValue
         * returns an empty value; a single bound is enough to form a condition.
         */
        fun isEmpty(): Boolean {
            return min.isEmpty() && max.isEmpty()
        }

        /**
         * The builder lives in the companion because it runs inside the superclass constructor
         * argument list, where no instance member of this class can be called yet.
         */
        companion object {
            // Builds the filter expression from whichever bounds are given.
            fun generateValue(
                field: String,
                min: String,
                max: String
            ): String {
                // The text of each bound is inserted verbatim, with no parsing or check that min
                // <= max. With field "28": min "1", max "" gives "28>=1". Min "", max "5" gives
                // the inclusive "28<=5". Min "1", max "5" gives "28>=1,28<=5", where the max is
                // inclusive.
                return "${
                    if (min.isEmpty() && max.isEmpty()) {
                        ""
                    } else {
                        if (min.isEmpty()) {
                            "$field<=$max"
                        } else {
                            if (max.isEmpty()) {
                                "$field>=$min"
                            } else {
                                "$field>=$min,$field<=$max"
                            }
                        }
                    }
                }"
            }
        }

        /**
         * Each subclass fixes only its id and field code and overrides min and max as data class
         * properties. Because copy calls the constructor, copy(max = "5") on an instance with min
         * "1" rebuilds the value as "28>=1,28<=5" instead of keeping the old one.
         */
        data class QuoteWarrantCbbcFilterMoreInputCallPriceData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_call_price",
            field = "28",
            min = min,
            max = max
        )

        data class QuoteWarrantCbbcFilterMoreInputIvData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_iv",
            field = "64",
            min = min,
            max = max
        )

        data class QuoteWarrantCbbcFilterMoreInputPremiumData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_premium",
            field = "79",
            min = min,
            max = max
        )

        data class QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_upper_strike_price",
            field = "495",
            min = min,
            max = max
        )

        data class QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_lower_strike_price",
            field = "494",
            min = min,
            max = max
        )

        data class QuoteWarrantCbbcFilterMoreInputExercisePriceData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_ex_price",
            field = "20",
            min = min,
            max = max
        )

        /**
         * Like its siblings, passes the caller's bounds through unchanged; for field "22", min ""
         * and max "" give an empty value and isEmpty returns true.
         */
        data class QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
            override val min: String,
            override val max: String
        ) : QuoteWarrantCbbcFilterMoreInputData(
            id = "more_input_e_r",
            field = "22",
            min = min,
            max = max
        )
    }
}
