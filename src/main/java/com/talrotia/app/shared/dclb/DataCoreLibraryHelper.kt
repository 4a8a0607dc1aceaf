/*
 * Holds one lazily built DataCoreLibrary wrapper and broadcasts its core events to observers
 * stored under string keys. umsLogin stores a new Configuration and then rebuilds the library.
 * Each init arms a 15 s timer that calls reInit if no event has marked the library ready. Methods
 * that read or replace the instance or the retry state hold this object's monitor, and the
 * observer map is locked separately.
 */
package com.talrotia.app.shared.dclb

import com.talrotia.app.shared.dclb.DataCoreLibraryObserversHelper.KEY_OBSERVER_DEFAULT
import com.talrotia.app.shared.dclb.model.CoreEventCode
import com.talrotia.app.shared.dclb.model.code
import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary
import com.talrotia.datacorelibrary.model.TalroTiaDataCoreLibraryInitParametersModel
import com.talrotia.datacorelibrary.model.IEventModel
import com.talrotia.datacorelibrary.model.StockCodeFormat
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.events.CoreEvent
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

object DataCoreLibraryHelper {

    private var _dcl: DataCoreLibrary? = null
    private var initConfig: Configuration = Configuration()

    /**
     * The first read builds the instance through init(). Later reads return the cached wrapper
     * until destroy() clears it.
     */
    internal val dataCoreLibrary: DataCoreLibrary @Synchronized get() = _dcl ?: init()

    internal var reInit = ReInitialization()

    /**
     * The map is seeded with the logging observer under KEY_OBSERVER_DEFAULT. Putting a new
     * observer under an existing key replaces the old one.
     */
    private val coreEventObservers = Collections.synchronizedMap(hashMapOf(
        KEY_OBSERVER_DEFAULT to DataCoreLibraryObserversHelper.defaultCoreEventObserver
    ))

    fun putCoreEventObservers(key: String, observer: (CoreEvent) -> Unit) {
        synchronized(coreEventObservers) {
            coreEventObservers.put(key, observer)
        }
    }

    fun removeCoreEventObservers(key: String) {
        synchronized(coreEventObservers) {
            coreEventObservers.remove(key)
        }
    }

    fun clearCoreEventObservers() {
        synchronized(coreEventObservers) {
            // The default logger is kept, so the map never becomes empty through this call.
            coreEventObservers.entries.removeAll { it.key != KEY_OBSERVER_DEFAULT }
        }
    }

    @Synchronized
    fun umsLogin(
        market: UserMarket,
        userId: String?,
        token: String?,
        bmpFreeToken:  String?
    ) {
        // A null userId or token is stored as an empty string.
        initConfig = Configuration(
            userMarket = market,
            userId = userId ?: "",
            token = token ?: "",
            packageString = "",
            initParams = Configuration.createParameterModel(bmpFreeToken),
        )
        destroyAndInit()
    }

    fun connectServer(market: UserMarket) {
        dataCoreLibrary.connectServer(market)
    }

    @Synchronized
    fun destroyAndInit() {
        DataCoreLibraryHelper.destroy()
        DataCoreLibraryHelper.init()
    }

    @Synchronized
    private fun init(): DataCoreLibrary {

        fun initDataCoreLibrary() = TalroTiaDataCoreLibrary(
            initConfig.userMarket,
            initConfig.userId,
            initConfig.token,
            initConfig.packageString,
            initConfig.initParams,
            {
                // Observers are copied to a list under the lock and then called outside it, so a
                // callback can add or remove observers without blocking the map. The instance
                // counts as ready once the first such event has been delivered.
                synchronized(coreEventObservers) { coreEventObservers.values.toList() }.forEach { observer ->
                    observer.invoke(it!!)
                }
                reInit.isInited = true
            }
        )

        val dcl = initDataCoreLibrary()

        dcl.coreEventSubscribe(object : IEventModel {
            override fun onDestroy() { dataCoreLibrary.destroy() }
            override fun onReceivedData(coreEvent: CoreEvent?) {
                if (coreEvent == null) return

                // A SERVER_CONNECTED event also sets the ready flag, and the pending timer then
                // skips its retry.
                if (coreEvent.code() == CoreEventCode.SERVER_CONNECTED) {
                    reInit.isInited = true
                }
                synchronized(coreEventObservers) { coreEventObservers.values.toList() }.forEach { observer ->
                    observer.invoke(coreEvent)
                }
            }
        })

        // _dcl is set only after subscription and timer setup have finished.
        val wrapper = DataCoreLibrary(dcl)

        if (reInit.isEnabled) initAutoReInitDcl()

        return wrapper.also {
            _dcl = it
        }
    }

    @Synchronized
    fun destroy() {
        // Failures while tearing down the previous instance are ignored
        try { _dcl?.destroy() } catch (e: Throwable) {  }
        // The timer reference is not cleared here, so the identity check in the timer task is what
        // stops a cancelled timer's task from acting.
        reInit.timer?.purge()
        reInit.timer?.cancel()

        _dcl = null
        // attempts is not reset here, so the count keeps growing across rebuilds until reset() is
        // called.
        reInit.isInited = false
    }

    @Synchronized
    internal fun reInit() {

        if (reInit.isInited) return

        // With maximumAttempts = 2, the first and second timeouts (attempts 1 and 2) rebuild the
        // library and arm a new timer. The third timeout (attempts 3) only sends InitializeError,
        // and no timer follows.
        reInit.attempts++
        if (reInit.attempts > reInit.maximumAttempts) {
            synchronized(coreEventObservers) { coreEventObservers.values.toList() }.forEach {
                it.invoke(CoreEvent(
                    CoreEvent.InitializeError, "InitializeError", initConfig.userMarket.toString(),
                    mapOf("message" to "Data Core Library - Re-Init attempts reached maximum count ${reInit.maximumAttempts}.")
                ))
            }
            return
        }

        synchronized(coreEventObservers) { coreEventObservers.values.toList() }.forEach {
            it.invoke(CoreEvent(CoreEvent.InitializeTimeout, "InitializeTimeout", initConfig.userMarket.toString(),
                mapOf("message" to "Data Core Library - Attempting to re-init.")))
        }

        destroy()
        init()
    }

    private fun initAutoReInitDcl() {
        Timer().apply{ schedule(object : TimerTask(){

            override fun run() {
                // This locks the same monitor as the @Synchronized methods. The task acts only if
                // its own timer is still the registered one, so tasks from replaced timers do
                // nothing.
                synchronized(DataCoreLibraryHelper) {
                    if (reInit.timer === this@apply && !reInit.isInited) reInit()
                }
            }

        }, 15000) }.also { reInit.timer = it }
    }


    private data class Configuration(
        var userMarket: UserMarket = UserMarket.HK,
        var userId: String = "",
        var token: String = "",
        var packageString: String = "",
        var initParams: TalroTiaDataCoreLibraryInitParametersModel = createParameterModel()
    ) {
        companion object {

            /**
             * The settings are fixed, and only bmpToken varies; it is null unless a value is
             * passed, as umsLogin does.
             */
            fun createParameterModel(bmpToken: String? = null) = TalroTiaDataCoreLibraryInitParametersModel().apply {
                stockCodeFormat = StockCodeFormat.US_NB
                isRawDataOutput = false
                isAutoServerConnect = true
                isDisplayFieldID = false

                bmpUID = "BMPuser"
                this.bmpToken = bmpToken
                defaultNBCodeMap = mapOf(
                    "TEST-NB" to "TEST-NB",
                )
            }
        }
    }

    /**
     * This holds the retry state: whether retries are armed, whether the library is ready, the
     * current timer, and the attempt count with its limit.
     */
    internal data class ReInitialization(
        var isEnabled: Boolean = true,
        var isInited: Boolean = false,
        var timer: Timer? = null,
        var attempts: Int = 0,
        var maximumAttempts: Int = 2,
    ) {
        /**
         * This clears the ready flag, stops and drops the timer, and zeroes attempts, so a later
         * timeout starts counting from one again.
         */
        fun reset() {
            isInited = false
            timer?.apply {
                purge()
                cancel()
            }
            timer = null
            attempts = 0
        }
    }
}
