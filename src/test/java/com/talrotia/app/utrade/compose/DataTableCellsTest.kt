/*
 * Renders data-table cells for a stock in a bare ComponentActivity under Robolectric and checks
 * the exact text each one shows. Each test builds StockDataNew values with stock(), composes one
 * or more cells through show(), and then looks them up by text through the empty compose rule.
 * registerHostActivity runs before every test, and it has to: show() launches the activity by
 * class and needs it registered first.
 */
package com.talrotia.app.utrade.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.data_table.DataTableChangeCell
import com.talrotia.app.utrade.compose.data_table.DataTableLowHighCell
import com.talrotia.app.utrade.compose.data_table.DataTablePercentChangeCell
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data table's cells show a stock's change, percentage change and day range as formatted text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataTableCellsTest {
    /**
     * An empty rule starts no activity of its own. It only waits on, and searches, the composition
     * that show() sets up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun registerHostActivity() {
        // With a plain Application as the test application, nothing declares ComponentActivity, so
        // it is added to the package manager here for ActivityScenario.launch to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }

    private fun show(cell: @Composable ColumnScope.() -> Unit) {
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // The fixed 400 by 60 dp column gives the cells a bounded size. Stacking cells in it
            // lets one test check two cells at once.
            it.setContent { Column(Modifier.width(400.dp).height(60.dp)) { cell() } }
        }
        // Waits until the composition has settled, so the text lookups below see the cells' drawn
        // text.
        compose.waitForIdle()
    }

    /**
     * Any field left null stands for missing data. Every stock shares one code, 00700 on HK.
     */
    private fun stock(change: Double? = null, percentChange: Double? = null, low: Double? = null, high: Double? = null) =
        StockDataNew(StockCode("00700", StockMarket.HK)).apply {
            this.change = change
            this.percentChange = percentChange
            this.low = low
            this.high = high
        }

    @Test
    fun changeIsSignedAtThreeDecimalsWithoutAPercentSign() {
        show { DataTableChangeCell(stock(change = 1234.5, percentChange = 0.12)) }
        // 1234.5 shows as "+1,234.500": a sign, grouping and three decimals. The given
        // percentChange of 0.12 must not appear in this cell.
        compose.onNodeWithText("+1,234.500").assertExists()
    }

    @Test
    fun percentageIsSignedAtTwoDecimalsAndMissingShowsDashes() {
        show {
            DataTablePercentChangeCell(stock(percentChange = -0.126))
            DataTablePercentChangeCell(stock())
        }
        // -0.126 rounds to two decimals, giving "-0.13%".
        compose.onNodeWithText("-0.13%").assertExists()
        // The second cell has no percentChange and shows "--".
        compose.onNodeWithText("--").assertExists()
    }

    @Test
    fun rangeJoinsLowAndHighAndDashesAMissingEnd() {
        show {
            DataTableLowHighCell(stock(low = 3345.5, high = 3401.234))
            DataTableLowHighCell(stock(low = 12.0))
        }
        // 3345.5 and 3401.234 become "3,345.50" and "3,401.23", joined by " - ".
        compose.onNodeWithText("3,345.50 - 3,401.23").assertExists()
        // Only low is set, so the high side alone shows "--".
        compose.onNodeWithText("12.00 - --").assertExists()
    }
}
