/*
 * Converts raw listing data into a display-ready IpoListingEntry and derives its IpoStage from a
 * given date. toIpoListingEntry parses the four milestone date strings and formats each parsed
 * date into shorter text, or "--" when it is missing. It then passes the parsed dates to
 * IpoStage.fromDates, which checks the milestones in order and returns the first one not yet
 * passed, noting whether it falls on that day.
 */
package com.talrotia.app.utrade.feature.ipo

import com.talrotia.app.shared.util.LOCAL_DATE_FORMAT_MM_dd
import com.talrotia.app.shared.util.LOCAL_DATE_FORMAT_yyyy_MM_dd
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListingData
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

data class IpoListingEntry(
    val code: String,
    val name: String?,
    val industryName: String,
    val lotTableData: List<Pair<String, String>>,
    val applicationStart: String,
    val applicationEnd: String,
    val resultAnnouncement: String,
    val listingDate: String,
    val offerPrice: String,
    val admissionFee: String,
    val ipoStage: IpoStage,
) {
    /**
     * Each milestone has a BEFORE stage and an ON stage, and order ranks them so isOnOrBefore can
     * compare two stages.
     */
    enum class IpoStage(val order: Int) {
        BEFORE_APPLICATION_START(0),
        ON_APPLICATION_START(1),
        BEFORE_APPLICATION_END(2),
        ON_APPLICATION_END(3),
        BEFORE_RESULT_ANNOUNCEMENT(4),
        ON_RESULT_ANNOUNCEMENT(5),
        BEFORE_LISTING(6),
        ON_LISTING(7);

        /**
         * Example: BEFORE_APPLICATION_END (2) against ON_APPLICATION_END (3) gives true, and equal
         * stages also give true.
         */
        fun isOnOrBefore(other: IpoStage): Boolean {
            return this.order <= other.order
        }

        companion object {
            // Picks the first milestone not yet passed; falls back to BEFORE_APPLICATION_START.
            fun fromDates(
                today: LocalDate,
                applicationStartDate: LocalDate?,
                applicationEndDate: LocalDate?,
                resultAnnouncementDate: LocalDate?,
                listingDate: LocalDate?,
            ): IpoStage {
                // Branch order matters because the earliest milestone still upcoming wins.
                // Example: if the start was three days ago and the end is in two days, the first
                // branch fails and the second gives BEFORE_APPLICATION_END.
                return when {
                    applicationStartDate != null && today <= applicationStartDate -> {
                        if (today == applicationStartDate) ON_APPLICATION_START
                        else BEFORE_APPLICATION_START
                    }

                    applicationEndDate != null && today <= applicationEndDate -> {
                        if (today == applicationEndDate) ON_APPLICATION_END
                        else BEFORE_APPLICATION_END
                    }

                    resultAnnouncementDate != null && today <= resultAnnouncementDate -> {
                        if (today == resultAnnouncementDate) ON_RESULT_ANNOUNCEMENT
                        else BEFORE_RESULT_ANNOUNCEMENT
                    }

                    // When all dates are null or already past, the else branch gives
                    // BEFORE_APPLICATION_START, so a finished IPO reads like an unopened one.
                    listingDate != null && today <= listingDate -> {
                        if (today == listingDate) ON_LISTING
                        else BEFORE_LISTING
                    }

                    else -> BEFORE_APPLICATION_START
                }
            }
        }
    }

    companion object {
        fun MarketIpoListingData.toIpoListingEntry(todayDate: LocalDate): IpoListingEntry {
            // parseOrNull turns a malformed string into null, so a bad date is shown as "--" and
            // skipped by fromDates, the same as a missing one.
            val applicationStartDate = applicationStart?.let {
                LOCAL_DATE_FORMAT_yyyy_MM_dd.parseOrNull(it)
            }
            val applicationEndDate = applicationEnd?.let {
                LOCAL_DATE_FORMAT_yyyy_MM_dd.parseOrNull(it)
            }
            val resultAnnouncementDate = resultAnnouncement?.let {
                LOCAL_DATE_FORMAT_yyyy_MM_dd.parseOrNull(it)
            }
            // The initializer still reads the receiver's listingDate string; after this line, the
            // name refers to the parsed date.
            val listingDate = listingDate?.let {
                LOCAL_DATE_FORMAT_yyyy_MM_dd.parseOrNull(it)
            }
            // Missing strings become "" or "--". ipoStage depends on the todayDate passed in, so a
            // stale date gives a stale stage.
            return IpoListingEntry(
                code = code,
                name = name,
                industryName = industryName ?: "",
                lotTableData = lotMap?.map { it.key to it.value } ?: emptyList(),
                applicationStart = applicationStartDate?.format(LOCAL_DATE_FORMAT_MM_dd) ?: "--",
                applicationEnd = applicationEndDate?.format(LOCAL_DATE_FORMAT_MM_dd) ?: "--",
                resultAnnouncement = resultAnnouncementDate?.format(LOCAL_DATE_FORMAT_MM_dd) ?: "--",
                listingDate = listingDate?.format(LOCAL_DATE_FORMAT_MM_dd) ?: "--",
                offerPrice = offerPrice ?: "--",
                admissionFee = admissionFee ?: "--",
                ipoStage = IpoStage.fromDates(todayDate, applicationStartDate, applicationEndDate, resultAnnouncementDate, listingDate),
            )
        }
    }
}
