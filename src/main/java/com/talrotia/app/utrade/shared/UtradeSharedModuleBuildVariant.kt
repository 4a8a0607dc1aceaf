package com.talrotia.app.utrade.shared

/**
 * The build variants of the shared module and the backends each of them talks to.
 *
 * Every host comes from one setting, the system property [HOSTS_PROPERTY]: comma-separated
 * `family=baseUrl` pairs (each base URL ends with "/"), as the stub launcher reports them, e.g.
 * `gateway=http://127.0.0.1:40001/,quotese=http://127.0.0.1:40002/`. A family the setting leaves
 * out goes to the loopback root, so no run reaches a host outside this machine.
 *
 * The keys are local values; the stub servers hold the same ones.
 */
enum class UtradeSharedModuleBuildVariant(val isLoggingEnabled: Boolean) {
    DEBUG(isLoggingEnabled = true),
    UAT(isLoggingEnabled = true),
    RELEASE(isLoggingEnabled = false);

    fun isCurrentVariant(): Boolean = this == current

    /**
     * Trade gateway; the endpoint name is appended directly. The China domain is the same gateway.
     */
    fun getTradeApiDomain(isUseCnDomain: Boolean = false): String = host("gateway")

    val gateway2ApiDomain: String get() = host("gateway2")
    val umsApiDomain: String get() = host("ums")
    val quoteseApiDomain: String get() = host("quotese")
    val quoteseusApiDomain: String get() = host("quotese")
    val quoteseusCompositeApiDomain: String get() = host("quotese")
    val mContentApiDomain: String get() = host("mcontent")
    val mContentNewsApiDomain: String get() = host("mcontent")
    val chartseApiDomain: String get() = host("chartse")
    val chartseUsCompositeApiDomain: String get() = host("chartse")
    val iq6ApiDomain: String get() = host("iq6")
    val labCiApiDomain: String get() = host("labci")
    val labCiCompanyScoreApiDomain: String get() = host("labci")
    val ayersApiDomain: String get() = host("ayers")
    val autoApiDomain: String get() = host("auto")
    val appDataApiDomain: String get() = host("appdata")
    val uatAccountsApiDomain: String get() = host("uat")

    /** AES-128 key of the gateway request bodies. */
    val tradeApiAesEncryptionKey: ByteArray get() = "LocalTradeKey016".encodeToByteArray()

    /** Key of the token-app exchange (hashed to the AES key and IV). */
    val tfaAesEncryptionKey: ByteArray get() = "LocalTokenAppKey".encodeToByteArray()

    /** 3DES (24-byte) key of the UMS VerifyUser token. */
    val umsApiDesEncryptionKey: ByteArray get() = "LocalUmsDesKey0123456789".encodeToByteArray()

    /** AES-128 key of the LabCI token (CipherUtil). */
    val labCiAesEncryptionKey: ByteArray get() = "LocalLabCiKey016".encodeToByteArray()

    companion object {
        const val HOSTS_PROPERTY = "utrade.stubs"

        val current: UtradeSharedModuleBuildVariant =
            valueOf(UtradeSharedModuleBuildConfig.BUILD_VARIANT.uppercase())

        private fun host(family: String): String =
            System.getProperty(HOSTS_PROPERTY).orEmpty().split(',')
                .map { it.trim().split('=', limit = 2) }
                .firstOrNull { it.size == 2 && it[0] == family }?.get(1)
                ?: "http://127.0.0.1/"
    }
}
