package com.talrotia.app.utrade.data.domain.trade

import org.junit.Assert.assertEquals
import org.junit.Test

/** The order form's price steps: an off-grid price moves to the grid price above or below it. */
class FormatSpreadUseCaseTest {

    @Test
    fun anOffGridPriceStepsToTheNextGridPrice() {
        val spread = FormatSpreadUseCase()
        assertEquals(1.05, spread.addSpread(SpreadRequest.ASpreadRequest(0.05, 1.03)), 1e-9)
        assertEquals(1.00, spread.subtractSpread(SpreadRequest.ASpreadRequest(0.05, 1.03)), 1e-9)
        assertEquals(1.10, spread.addSpread(SpreadRequest.ASpreadRequest(0.05, 1.05)), 1e-9)
    }
}
