/*
 * Holds seven composable lambdas that each place the marketAnalysis content inside a LazyColumn
 * for one fixed UI state. Each case passes a no-op callback as the first argument. The cases vary
 * the Boolean second argument and the MarketAnalysisUiState third argument across Success, Success
 * with missing values, Error and Loading. Every lambda is created once, on first access of the
 * object, under a key that no other singleton here reuses. Each is then cast to (Composer, Int) ->
 * Unit, which is why UNCHECKED_CAST is suppressed.
 */
package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisData

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$MarketAnalysisKt` {
    /**
     * State: Success (Default)
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -158709149,
            tracked = false,
            block = @Composable {
                // marketAnalysis is invoked from the LazyColumn content lambda, so the content it
                // adds is laid out by the lazy list rather than placed directly.
                LazyColumn { 
                    // Passes false as the second argument. lambda-2 repeats exactly this data with
                    // true, so the pair shows the same Success state under both values.
                    marketAnalysis(
                        {},
                        false,
                        MarketAnalysisUiState.Success(
                            MarketAnalysisData(
                                583.0,
                                301.0,
                                800.0,
                                684.0,
                                70.0,
                                135.0,
                                35.0,
                                65.0,
                                19.25,
                                19.25,
                                -1.63E9,
                            ),
                            "TIMESTAMP"
                        ),
                    )
                }
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Success
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-2`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1904217327,
            tracked = false,
            block = @Composable {
                LazyColumn {
                    // Same MarketAnalysisData and "TIMESTAMP" string as lambda-1; only the Boolean
                    // differs.
                    marketAnalysis(
                        {},
                        true,
                        MarketAnalysisUiState.Success(
                            MarketAnalysisData(
                                583.0,
                                301.0,
                                800.0,
                                684.0,
                                70.0,
                                135.0,
                                35.0,
                                65.0,
                                19.25,
                                19.25,
                                -1.63E9,
                            ),
                            "TIMESTAMP"
                        ),
                    )
                }
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Success - Missing Values
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-3`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -1572994799,
            tracked = false,
            block = @Composable {
                LazyColumn {
                    // The first eight MarketAnalysisData values are null, while the last three
                    // keep the figures from lambda-1 and lambda-2 (19.25, 19.25, -1.63E9). This
                    // case therefore exercises how marketAnalysis copes with absent values inside
                    // a Success state. It is the only state shown solely with true.
                    marketAnalysis(
                        {},
                        true,
                        MarketAnalysisUiState.Success(
                            MarketAnalysisData(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                19.25,
                                19.25,
                                -1.63E9,
                            ),
                            "TIMESTAMP"
                        ),
                    )
                }
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Error
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-4`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -1913539988,
            tracked = false,
            block = @Composable {
                LazyColumn {
                    // Error is constructed with no arguments, relying on its defaults. Its doc
                    // comment matches lambda-5, and the two differ only in the Boolean, which is
                    // false here.
                    marketAnalysis(
                        {},
                        false,
                        MarketAnalysisUiState.Error(),
                    )
                }
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Error
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-5`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -1434280186,
            tracked = false,
            block = @Composable {
                LazyColumn {
                    // Same Error state as lambda-4 with the Boolean set to true.
                    marketAnalysis(
                        {},
                        true,
                        MarketAnalysisUiState.Error(),
                    )
                }
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Loading
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-6`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -1414501920,
            tracked = false,
            block = @Composable {
                LazyColumn {
                    // Loading is referenced without a constructor call, unlike Error, so both
                    // Loading cases pass the same value. This one passes false.
                    marketAnalysis(
                        {},
                        false,
                        MarketAnalysisUiState.Loading,
                    )
                }
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Loading
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-7`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1403587090,
            tracked = false,
            block = @Composable {
                LazyColumn {
                    // Counterpart of lambda-6 with true, completing a false/true pair for every
                    // state except the missing-values case.
                    marketAnalysis(
                        {},
                        true,
                        MarketAnalysisUiState.Loading,
                    )
                }
            },
        ) as (Composer, Int) -> Unit
}
