/*
 * Defines the sort orders for a quote list as a sealed family. Each sortable column is a sealed
 * class with an Ascending and a Descending data object, and the two point at each other through
 * inverted. When a new sorting is chosen, callers hold the current object and pass the chosen one
 * to switchToOrInvert or switchToOrInvertUobCustomized to get the next sorting. isSameType tells
 * whether two sortings address the same column, whatever their direction. getSortFieldIds and
 * isSortDescending together turn the current object into the field ids to sort on and their
 * direction.
 */
package com.talrotia.app.shared.quotese

import com.talrotia.app.shared.AppLocale

interface QuoteseDataSorting: DataSorting {
    /**
     * Every shown implementation fixes this as a constant: false on each Ascending object and true
     * on each Descending one.
     */
    override val isSortDescending: Boolean
    /**
     * Typed as QuoteseDataSorting so the toggle methods below can return it without a cast. In
     * every shown pair, inverted of one object is its sibling, so inverted.inverted is the object
     * itself.
     */
    override val inverted: QuoteseDataSorting
    /**
     * Returns the field id strings to sort on. Every shown class returns a one-element list, and
     * only ByName's result varies with appLocale; the others ignore it.
     */
    fun getSortFieldIds(appLocale: AppLocale): List<String>

    /**
     * True when other is this sorting or its inverse, compared by runtime class. Each data object
     * has its own class, so ByVolume.Ascending matches ByVolume.Ascending and ByVolume.Descending,
     * but not ByTurnover.Ascending. A null other gives false.
     */
    fun isSameType(other: QuoteseDataSorting?) =
        other?.let {
            // The second test is what makes the opposite direction count; without it, only the
            // identical object would match.
            it::class == this::class || it::class == inverted::class
        } ?: false

    /**
     * Toggles direction when the same sorting is chosen again, and otherwise takes the new one as
     * given. With current ByCode.Ascending, new ByCode.Ascending gives ByCode.Descending and new
     * ByChange.Descending gives ByChange.Descending. With current ByCode.Descending, new
     * ByCode.Ascending is not equal to this, so ByCode.Ascending is returned unchanged.
     */
    fun switchToOrInvert(new: QuoteseDataSorting): QuoteseDataSorting = if (this == new) {
        inverted
    } else {
        new
    }

    // Same sorting inverts it; selecting the inverted one falls back to newInverted.
    fun switchToOrInvertUobCustomized(
        new: QuoteseDataSorting,
        newInverted: QuoteseDataSorting
    ): QuoteseDataSorting = when {
        // Checked first, so re-choosing the current sorting yields its inverse: ByDelta.Descending
        // with new ByDelta.Descending gives ByDelta.Ascending.
        this == new -> inverted
        // Reached when new is the opposite direction of the current column, as with current
        // ByDelta.Ascending and new ByDelta.Descending. The result is then whatever the caller
        // passed as newInverted rather than new, so the caller decides what that choice turns
        // into.
        inverted == new -> newInverted
        else -> new
    }

    /**
     * Each sealed class groups one column's two directions. getSortFieldIds is declared once on
     * the parent, so both objects give the same ids and differ only in isSortDescending and
     * inverted.
     */
    sealed class ByAvailableTradingDay : QuoteseDataSorting {
        /**
         * A data object is a singleton with generated equals and toString, which lets the ==
         * checks in the toggle methods compare sortings directly.
         */
        data object Ascending : ByAvailableTradingDay() {
            override val isSortDescending: Boolean = false
            /**
             * A getter rather than a stored value: the sibling is looked up on each access, so
             * neither object reads the other while it is still being initialized.
             */
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByAvailableTradingDay() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        /**
         * Returns a fixed one-element list; appLocale is not consulted.
         */
        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "80"
        )
    }

    /**
     * Same layout as ByAvailableTradingDay: two singletons whose inverted getters name each other.
     */
    sealed class By52WeekHigh : QuoteseDataSorting {
        data object Ascending : By52WeekHigh() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : By52WeekHigh() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        /**
         * Both By52WeekHigh objects return this same list, so switching direction never changes
         * the ids sent, only the descending flag.
         */
        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "95"
        )
    }

    /**
     * A separate class from By52WeekHigh even though its shape is identical, so isSameType treats
     * the two as different columns.
     */
    sealed class By52WeekLow : QuoteseDataSorting {
        data object Ascending : By52WeekLow() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : By52WeekLow() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "96"
        )
    }

    /**
     * ByChange and ByPerChange are distinct classes with their own ids, so toggling between them
     * switches columns instead of inverting.
     */
    sealed class ByChange : QuoteseDataSorting {
        data object Ascending : ByChange() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByChange() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        /**
         * The id is the same for every locale.
         */
        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "40"
        )
    }

    /**
     * Selecting ByCode after another column takes the chosen object as given in switchToOrInvert;
     * only a repeat of the same object flips it.
     */
    sealed class ByCode : QuoteseDataSorting {
        data object Ascending : ByCode() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByCode() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "1"
        )
    }

    sealed class ByDelta : QuoteseDataSorting {
        data object Ascending : ByDelta() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByDelta() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "66"
        )
    }

    sealed class ByEffectiveGearingRatio : QuoteseDataSorting {
        data object Ascending : ByEffectiveGearingRatio() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByEffectiveGearingRatio() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "68"
        )
    }

    sealed class ByEntitlementRatio : QuoteseDataSorting {
        data object Ascending : ByEntitlementRatio() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByEntitlementRatio() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "22"
        )
    }

    sealed class ByExercisePrice : QuoteseDataSorting {
        data object Ascending : ByExercisePrice() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByExercisePrice() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "20"
        )
    }

    sealed class ByLastTradingDate : QuoteseDataSorting {
        data object Ascending : ByLastTradingDate() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByLastTradingDate() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "70"
        )
    }

    /**
     * The only class whose sort field depends on the display locale; its direction handling
     * matches every other column.
     */
    sealed class ByName : QuoteseDataSorting {
        data object Ascending : ByName() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByName() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        /**
         * Picks one id per AppLocale, so the TC, SC and EN views each sort on a different field
         * while both directions still share that field.
         */
        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            when (appLocale) {
                AppLocale.TC -> "2"
                AppLocale.SC -> "3"
                AppLocale.EN -> "4"
            }
        )
    }

    sealed class ByNominal : QuoteseDataSorting {
        data object Ascending : ByNominal() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByNominal() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "34"
        )
    }

    /**
     * ByOutstandingQuantity and ByPercentOutstandingQuantity are unrelated types here, so
     * isSameType returns false between them.
     */
    sealed class ByOutstandingQuantity : QuoteseDataSorting {
        data object Ascending : ByOutstandingQuantity() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByOutstandingQuantity() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "75"
        )
    }

    /**
     * Two objects, one field id; the pair is closed because each inverted getter names only its
     * sibling.
     */
    sealed class ByPerChange : QuoteseDataSorting {
        data object Ascending : ByPerChange() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByPerChange() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "36"
        )
    }

    sealed class ByPercentIv : QuoteseDataSorting {
        data object Ascending : ByPercentIv() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByPercentIv() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "64"
        )
    }

    /**
     * Follows the same pattern; getSortFieldIds ignores appLocale here as well.
     */
    sealed class ByPercentMoneyness : QuoteseDataSorting {
        data object Ascending : ByPercentMoneyness() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByPercentMoneyness() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "200"
        )
    }

    /**
     * Kept apart from ByOutstandingQuantity by class, so each keeps its own id and direction
     * toggling stays within the class.
     */
    sealed class ByPercentOutstandingQuantity : QuoteseDataSorting {
        data object Ascending : ByPercentOutstandingQuantity() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByPercentOutstandingQuantity() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "76"
        )
    }

    sealed class ByPercentPremium : QuoteseDataSorting {
        data object Ascending : ByPercentPremium() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByPercentPremium() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "79"
        )
    }

    sealed class ByShortSell : QuoteseDataSorting {
        data object Ascending : ByShortSell() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByShortSell() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "78"
        )
    }

    /**
     * ByTurnover and ByTurnoverCurrency each carry their own id list and are not inverses of each
     * other.
     */
    sealed class ByTurnover : QuoteseDataSorting {
        data object Ascending : ByTurnover() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByTurnover() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "37"
        )
    }

    /**
     * Choosing this after ByTurnover is a column change, not an inversion, because the runtime
     * classes differ.
     */
    sealed class ByTurnoverCurrency : QuoteseDataSorting {
        data object Ascending : ByTurnoverCurrency() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByTurnoverCurrency() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "235"
        )
    }

    /**
     * A new column added to this family needs both objects with inverted pointing at each other;
     * otherwise switchToOrInvert and isSameType no longer pair the directions.
     */
    sealed class ByVolume : QuoteseDataSorting {
        data object Ascending : ByVolume() {
            override val isSortDescending: Boolean = false
            override val inverted: QuoteseDataSorting
                get() = Descending
        }

        data object Descending : ByVolume() {
            override val isSortDescending: Boolean = true
            override val inverted: QuoteseDataSorting
                get() = Ascending
        }

        /**
         * As in every class except ByName, a single id that does not depend on the locale.
         */
        override fun getSortFieldIds(appLocale: AppLocale) = listOf(
            "38"
        )
    }
}
