/*
 * Exercises the chart settings and indicator view models against a ChartSettingsHandler over the
 * real chart settings data store, then reads the handler's flows to see what was stored. Changes
 * are made in the view models' local lists and only reach the handler after an explicit save. Each
 * save is awaited either through a callback or through the Job it returns. Main is swapped for an
 * unconfined test dispatcher for each test, and the store's scope is cancelled afterwards.
 */
package com.talrotia.app.utrade.feature.chart.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.datastore.ChartSettingsDataSource
import com.talrotia.app.utrade.datastore.createChartSettingsDataSource
import com.talrotia.app.utrade.feature.chart.settings.indicators.ChartTiSettingsViewModel
import com.talrotia.app.utrade.feature.chart.toTiOption
import com.talrotia.chart.library.data.config.ti.options.DMITiOption
import com.talrotia.chart.library.data.config.ti.options.EMATiOption
import com.talrotia.chart.library.data.config.ti.options.MACDTiOption
import com.talrotia.chart.library.data.config.ti.options.OBVTiOption
import com.talrotia.chart.library.data.config.ti.options.RSITiOption
import com.talrotia.chart.library.data.config.ti.options.SMATiOption
import com.talrotia.chart.library.data.config.ti.options.VOLTiOption
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chart settings and indicator parameters, kept in the app's chart settings store. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartSettingsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Scope of the data store; cancelled in close, so its coroutines end with the test.
     */
    private val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One handler per test instance, shared by the view model under test and by the assertions
     * that read back what was saved.
     */
    private val handler = ChartSettingsHandler(
        context, Dispatchers.IO, ChartSettingsDataSource(createChartSettingsDataSource(context, storeScope))
    )

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        Dispatchers.resetMain()
        storeScope.cancel()
    }

    /**
     * Waits at most 10 seconds for the first value that passes predicate and returns it; with {
     * true } it simply takes the flow's first value.
     */
    private fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean) = runBlocking { withTimeout(10_000) { first(predicate) } }

    @Test
    fun `shape, one main and at most four sub indicators are saved`() {
        val model = ChartSettingsViewModel(context, handler)
        // The store's defaults: candles, SMA on the main chart, VOL and RSI below it.
        assertEquals(ChartShape.CANDLE, model.chartShape.awaitFirst { it != null })
        assertEquals(listOf(SMATiOption), model.localActiveMainTiList.awaitFirst { it.isNotEmpty() })
        // Waits until the sub list is loaded, then checks the whole list through value.
        model.localActiveSubTiList.awaitFirst { it.isNotEmpty() }
        assertEquals(listOf(VOLTiOption, RSITiOption), model.localActiveSubTiList.value)

        model.updateChartShape(ChartShape.BAR)
        // EMA takes SMA's place rather than joining it: the only active main indicator saved below
        // is EMA.
        model.updateLocalMainTi(EMATiOption)
        model.updateLocalSubTi(MACDTiOption)
        model.updateLocalSubTi(DMITiOption)
        // Before this call the sub list holds VOL, RSI, MACD and DMI, four entries, so a fifth is
        // refused with the exception.
        assertThrows(ChartSettingsViewModel.SubTiListIsFullException::class.java) { model.updateLocalSubTi(OBVTiOption) }
        // RSI is already in the list, so this call takes it out: the saved sub set below is VOL,
        // MACD and DMI.
        model.updateLocalSubTi(RSITiOption)

        // saveToPersistentStorage reports completion through its callback; the deferred turns that
        // into something the test can await with a timeout.
        val saved = CompletableDeferred<Unit>()
        model.saveToPersistentStorage(model.chartShape.value!!, model.localActiveMainTiList.value + model.localActiveSubTiList.value) {
            saved.complete(Unit)
        }
        runBlocking { withTimeout(10_000) { saved.await() } }
        assertEquals(ChartShape.BAR, handler.chartShape.awaitFirst { true })
        // Only active states count; toTiOption maps each stored state back to its option so the
        // lists can be compared.
        assertEquals(listOf(EMATiOption), handler.mainTi.awaitFirst { true }.filter { it.isActive }.map { it.toTiOption() })
        assertEquals(
            setOf(VOLTiOption, MACDTiOption, DMITiOption),
            handler.subTi.awaitFirst { true }.filter { it.isActive }.map { it.toTiOption() }.toSet()
        )
    }

    @Test
    fun `edited periods are saved, a soft reset takes them back and a hard reset gives the defaults`() {
        val model = ChartTiSettingsViewModel(handler)
        val stored = model.localList.awaitFirst { it.isNotEmpty() }.filterIsInstance<SMAState>().single()
        assertEquals(SMAState.getDefault(), stored)

        model.updateLocalList(model.localList.value.map { if (it is SMAState) it.copy(timePeriod1 = 7) else it })
        // saveToPersistentStates returns a Job; joining it waits until the write has finished.
        runBlocking { model.saveToPersistentStates(model.localList.value).join() }
        // Waits for the handler's list to show period 7 rather than reading its first emission.
        val saved = handler.ti.awaitFirst { list -> list.any { it is SMAState && it.timePeriod1 == 7 } }
        // Parameters are saved without touching which indicators are on.
        assertTrue(saved.filterIsInstance<SMAState>().single().isActive)

        // After hardResetLocalList the local list is back to the default period, while the store
        // is left alone: the soft reset that follows still finds 7 there.
        runBlocking { model.hardResetLocalList().join() }
        assertEquals(SMAState.getDefault().timePeriod1, model.localList.value.filterIsInstance<SMAState>().single().timePeriod1)
        runBlocking { model.softResetLocalList().join() }
        assertEquals(7, model.localList.value.filterIsInstance<SMAState>().single().timePeriod1)
    }
}
