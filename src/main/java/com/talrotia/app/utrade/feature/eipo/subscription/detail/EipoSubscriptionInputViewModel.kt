/*
 * Drives an IPO subscription input screen. An id set through updateSelectedIpoId feeds uiState,
 * which loads the IPO details; on success it preselects the first quantity row and may raise a
 * not-allowed dialog, and on error it raises a session-expired or message dialog. The chosen
 * quantity row, loan financing type and typed input value combine into loanAmount, which feeds
 * interestRate; depositAmount is derived from the loaded details and the financing type, and
 * interestAmount from the details, rate and loan. prepareSubmit validates a snapshot of these
 * values and shows a ConfirmInput dialog, whose quantity and margin ratio postSubmit then sends.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.dclb.model.eipo.EipoInterestData
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import com.talrotia.app.utrade.data.domain.eipo.GetEipoDetailsDataUseCase
import com.talrotia.app.utrade.data.domain.eipo.PostEipoSubscriptionUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each public setter wraps its state update in viewModelScope.launch and returns that Job, so
 * callers can join it if they need the new value before going on.
 */
@HiltViewModel
class EipoSubscriptionInputViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    getEipoData: GetEipoDetailsDataUseCase,
    private val postEipoSubscription: PostEipoSubscriptionUseCase,
    internal val loginSessionHandler: LoginSessionHandler,
) : ViewModel() {

    /**
     * Set to true by uiState when the details request fails with SessionExpiredException; it stays
     * true until setShowSessionExpiredDialog(false) is called.
     */
    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * postSubmit sets this to true before it starts the subscription request.
     */
    private var _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * Null means no message dialog; a non-null value picks the dialog, such as a gateway error
     * text, SubscriptionNotAllow, InvalidInput or ConfirmInput.
     */
    private val _messageDialogType = MutableStateFlow<EipoSubscriptionMessageDialogType?>(null)
    val messageDialogType: StateFlow<EipoSubscriptionMessageDialogType?> = _messageDialogType.asStateFlow()

    /**
     * Starts as null; a null or empty id gives an error result without a request (SpecialDetailsFlow).
     * transformLatest cancels the fetch for a previous id once a new id arrives.
     */
    private val selectedIpoId = MutableStateFlow<String?>(null)

    /**
     * Restartable so refresh() can rerun the fetch for the current id. The Eagerly started flows
     * below collect uiState for the life of viewModelScope, so WhileSubscribed(200) does not stop
     * it while they run.
     */
    val uiState: RestartableStateFlow<ApiResult<EipoDetailData>> =
        selectedIpoId
            .transformLatest(SpecialDetailsFlow(getEipoData, this))
            .onEach { result ->
                when (result) {
                    is ApiResult.Error -> {
                        // Only these two gateway exception kinds open a dialog; any other error is
                        // left in uiState for the screen to render.
                        val exception = result.exception
                        if (exception is GatewayException.SessionExpiredException) {
                            setShowSessionExpiredDialog(true)
                        } else if (exception is GatewayException.CustomGatewayException) {
                            setMessageDialogType(
                                EipoSubscriptionMessageDialogType.Default(
                                    message = exception.errorMessage,
                                ),
                            )
                        }
                    }
                    is ApiResult.Success -> {
                        // Every successful load resets the selection to the first quantity row; an
                        // empty table gives null, which later makes prepareSubmit show
                        // InvalidInput.
                        updateSelectedQuantityAmountData(result.data.quantityTable.firstOrNull())

                        // The details are still shown; the dialog only tells the user that
                        // subscribing is not allowed.
                        if (!result.data.isAllowSubscription) {
                            setMessageDialogType(EipoSubscriptionMessageDialogType.SubscriptionNotAllow)
                        }
                    }
                    ApiResult.Loading -> Unit
                }
            }.restartableStateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * Null until a load succeeds, or when the quantity table is empty.
     */
    private val _selectedQuantityAmountData = MutableStateFlow<EipoQuantityAmountData?>(null)
    val selectedQuantityAmountData: StateFlow<EipoQuantityAmountData?> = _selectedQuantityAmountData.asStateFlow()

    /**
     * NA means no financing type has been chosen yet; prepareSubmit rejects it and the loan
     * formulas give 0 for it.
     */
    private val _loanFinancingType: MutableStateFlow<LoanFinancingType> = MutableStateFlow(LoanFinancingType.NA)
    val loanFinancingType: StateFlow<LoanFinancingType> = _loanFinancingType.asStateFlow()

    /**
     * NaN means nothing has been entered yet. It carries through the loan formulas below, so the
     * loan amount also stays NaN until a number is entered.
     */
    private val _inputValue = MutableStateFlow(Double.NaN)
    val inputValue: StateFlow<Double> = _inputValue.asStateFlow()

    /**
     * Nested flatMapLatest recomputes the loan whenever the type, details, row or input changes.
     * With amount 10000: PERCENT_LOAN at loanRatio 90 gives 9000, CUSTOM_DEPOSIT_RATIO with input
     * 20 gives 10000 * 80 / 100 = 8000, and CUSTOM_DEPOSIT_AMOUNT with input 2500 gives 7500.
     */
    val loanAmount: StateFlow<Double> =
        loanFinancingType
            .flatMapLatest { loanFinancingType ->
                uiState
                    .map { it.successData }
                    .flatMapLatest { ipoDetail ->
                        selectedQuantityAmountData.flatMapLatest { selectedQuantityAmountData ->
                        inputValue.map { inputValue ->
                            when (loanFinancingType) {
                                LoanFinancingType.NA,
                                LoanFinancingType.NO_LOAN_REQUIRED,
                                -> 0.0
                                LoanFinancingType.PERCENT_LOAN -> {
                                    // While details are loading or failed, ipoDetail is null and
                                    // the loan is 0; a null amount or loanRatio also counts as 0.
                                    ipoDetail?.let { (selectedQuantityAmountData?.amount ?: 0.0) * (ipoDetail.loanRatio ?: 0.0) / 100 } ?: 0.0
                                }
                                // The input is read as a percent of the amount, so input 30 on
                                // 10000 gives 3000.
                                LoanFinancingType.CUSTOM_LOAN_RATIO -> {
                                    (selectedQuantityAmountData?.amount ?: 0.0) * inputValue / 100
                                }
                                // The input is taken as the loan amount itself and used as it
                                // stands.
                                LoanFinancingType.CUSTOM_LOAN_AMOUNT -> {
                                    inputValue
                                }
                                LoanFinancingType.CUSTOM_DEPOSIT_RATIO -> {
                                    (selectedQuantityAmountData?.amount ?: 0.0) * (100 - inputValue) / 100
                                }
                                // The input is the deposit, and the loan is whatever part of the
                                // amount remains.
                                LoanFinancingType.CUSTOM_DEPOSIT_AMOUNT -> {
                                    (selectedQuantityAmountData?.amount ?: 0.0) - inputValue
                                }
                            }
                        }
                        }
                    }
            }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = Double.NaN)

    /**
     * Rate for the current loan, recomputed whenever the type, details or loanAmount change.
     */
    val interestRate: StateFlow<Double> =
        loanFinancingType
            .flatMapLatest { loanFinancingType ->
                uiState
                    .map { it.successData }
                    .flatMapLatest { ipoDetail ->
                        loanAmount.map { loanAmount ->
                            if (loanAmount <= 0) {
                                return@map 0.0
                            }
                            // A NaN loanAmount fails the <= 0 test above, so it reaches this when
                            // and is handled by the chosen type.
                            when (loanFinancingType) {
                                LoanFinancingType.NA,
                                LoanFinancingType.NO_LOAN_REQUIRED,
                                -> 0.0
                                // Loan-based types look the rate up by tier; a null result, when
                                // no tier matches and there is no basic rate, becomes 0.
                                LoanFinancingType.PERCENT_LOAN, LoanFinancingType.CUSTOM_LOAN_RATIO, LoanFinancingType.CUSTOM_LOAN_AMOUNT -> {
                                    calculateInterestRate(
                                        loanAmount = loanAmount,
                                        interestTable = ipoDetail?.interestTable.orEmpty(),
                                        basicInterestRate = ipoDetail?.basicIntRate,
                                    ) ?: 0.0
                                }
                                // Deposit-based types use the basic rate and ignore the tier
                                // table.
                                LoanFinancingType.CUSTOM_DEPOSIT_RATIO, LoanFinancingType.CUSTOM_DEPOSIT_AMOUNT -> {
                                    ipoDetail?.basicIntRate ?: 0.0
                                }
                            }
                        }
                    }
            }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = Double.NaN)

    /**
     * Recomputed whenever the details, rate or loan changes; the amount itself comes from
     * interestAmountFlow.
     */
    val interestAmount: StateFlow<Double> =
        uiState
            .flatMapLatest { result ->
                interestRate.flatMapLatest { interestRate ->
                    loanAmount.flatMapLatest { loanAmount ->
                        interestAmountFlow(result.successData, interestRate, loanAmount)
                    }
                }
            }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = Double.NaN)

    /**
     * Depends only on the loaded details and the financing type, through depositAmountByQuantity.
     */
    val depositAmount: StateFlow<Double> =
        loanFinancingType
            .flatMapLatest { loanFinancingType ->
                uiState.flatMapLatest { depositAmountByQuantity(it, loanFinancingType) }
            }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = Double.NaN)

    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean): Job =
        viewModelScope.launch {
            _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
        }

    fun updateShowLoadingDialog(isShowLoadingDialog: Boolean): Job =
        viewModelScope.launch {
            _isShowLoadingDialog.update { isShowLoadingDialog }
        }

    fun setMessageDialogType(messageDialogType: EipoSubscriptionMessageDialogType?): Job =
        viewModelScope.launch {
            _messageDialogType.update { messageDialogType }
        }

    /**
     * Setting the same id again emits nothing, because MutableStateFlow ignores equal values;
     * refresh() reloads the current id.
     */
    fun updateSelectedIpoId(selectedIpoId: String?): Job =
        viewModelScope.launch {
            this@EipoSubscriptionInputViewModel.selectedIpoId.update { selectedIpoId }
        }

    /**
     * Restarts the shared upstream, so the details are fetched again for the id already selected.
     */
    fun refresh(): Job =
        viewModelScope.launch {
            uiState.restart()
        }

    fun updateSelectedQuantityAmountData(selectedQuantityAmountData: EipoQuantityAmountData?): Job =
        viewModelScope.launch {
            _selectedQuantityAmountData.update { selectedQuantityAmountData }
        }

    fun updateLoanFinancingType(loanFinancingType: LoanFinancingType): Job =
        viewModelScope.launch {
            _loanFinancingType.update { loanFinancingType }
            // Clearing the input on every type change keeps a number typed for one type, such as a
            // percent, from being read by another type as an amount.
            _inputValue.update { Double.NaN }
        }

    fun updateInputValue(inputValue: Double): Job =
        viewModelScope.launch {
            _inputValue.update { inputValue }
        }

    /**
     * Called with the values carried by the ConfirmInput dialog; each result the use case emits is
     * handed to PostSubmitCollector.
     */
    fun postSubmit(
        ipoId: String?,
        quantity: String,
        marginRatio: String,
    ): Job = viewModelScope.launch {
        updateShowLoadingDialog(true)
        postEipoSubscription
            .invoke(
                sessionId = loginSessionHandler.getSessionId(),
                isUseCnDomain = loginSessionHandler.isUseCnDomain(),
                ipoId = ipoId,
                quantity = quantity,
                marginRatio = marginRatio,
            ).collect(PostSubmitCollector(this@EipoSubscriptionInputViewModel))
    }

    /**
     * Reads the current .value of each flow once, so it checks a single snapshot and does not wait
     * for newer values.
     */
    fun prepareSubmit(): Job =
        viewModelScope.launch {
            val ipoDetail = uiState.value.successData
            val selectedQuantityAmountData = selectedQuantityAmountData.value
            val loanFinancingType = loanFinancingType.value
            val inputValue = inputValue.value
            // Passes only with loaded details, a row that has an amount and a chosen type; the
            // custom types also need a typed number, while NO_LOAN_REQUIRED and PERCENT_LOAN pass
            // with a NaN input.
            if (ipoDetail != null &&
                selectedQuantityAmountData != null &&
                selectedQuantityAmountData.amount != null &&
                loanFinancingType != LoanFinancingType.NA &&
                !(
                    loanFinancingType in listOf(
                        LoanFinancingType.CUSTOM_LOAN_RATIO,
                        LoanFinancingType.CUSTOM_LOAN_AMOUNT,
                        LoanFinancingType.CUSTOM_DEPOSIT_RATIO,
                        LoanFinancingType.CUSTOM_DEPOSIT_AMOUNT,
                    ) && inputValue.isNaN()
                )
            ) {
                val qtyStr = prepareQuantity(selectedQuantityAmountData = selectedQuantityAmountData)
                // For example, CUSTOM_LOAN_AMOUNT with amount 10000 and input 4000 gives 40.0,
                // sent as the string "40.0".
                val marginRatio =
                    calculateMarginRatio(
                        loanFinancingType = loanFinancingType,
                        amount = selectedQuantityAmountData.amount ?: 0.0,
                        inputValue = inputValue,
                        maxLoanRatio = ipoDetail.loanRatio ?: 0.0,
                    ).toString()
                setMessageDialogType(
                    EipoSubscriptionMessageDialogType.ConfirmInput(
                        ipoId = ipoDetail.ipoId,
                        quantity = qtyStr,
                        marginRatio = marginRatio,
                    ),
                )
            } else {
                setMessageDialogType(EipoSubscriptionMessageDialogType.InvalidInput)
            }
        }

    /**
     * Returns an empty string for null; prepareSubmit only calls it with a non-null row.
     */
    private fun prepareQuantity(selectedQuantityAmountData: EipoQuantityAmountData?): String =
        if (selectedQuantityAmountData != null) {
            selectedQuantityAmountData.quantity.toString()
        } else {
            ""
        }

    /**
     * Turns each financing type into the loan share of the amount, as a percent.
     */
    internal fun calculateMarginRatio(
        loanFinancingType: LoanFinancingType,
        amount: Double,
        inputValue: Double,
        maxLoanRatio: Double,
    ): Double =
        when (loanFinancingType) {
            LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> 0.0
            LoanFinancingType.PERCENT_LOAN -> maxLoanRatio
            LoanFinancingType.CUSTOM_LOAN_RATIO -> inputValue
            // An amount of 0 or less gives 0, so the division never runs with a zero divisor.
            LoanFinancingType.CUSTOM_LOAN_AMOUNT -> if (amount > 0) (inputValue / amount) * 100 else 0.0
            LoanFinancingType.CUSTOM_DEPOSIT_RATIO -> 100 - inputValue
            // A deposit of 2500 on 10000 gives ((10000 - 2500) / 10000) * 100 = 75.0.
            LoanFinancingType.CUSTOM_DEPOSIT_AMOUNT -> if (amount > 0) ((amount - inputValue) / amount) * 100 else 0.0
        }

    // Uses the rate of the last tier whose threshold the loan exceeds, else the basic rate.
    internal fun calculateInterestRate(
        loanAmount: Double,
        interestTable: List<EipoInterestData>,
        basicInterestRate: Double?,
    ): Double? {
        var interestRate: Double? = null
        var rateFound = false

        // The loop never breaks, so the last matching entry in table order wins. With tiers
        // (100000, 3.0) and (500000, 2.5), a loan of 600000 gets 2.5 and a loan of 50000 gets the
        // basic rate.
        for (data in interestTable) {
            // The test is strict, so a loan equal to a threshold does not reach that tier.
            if (loanAmount > data.interestAmount) {
                interestRate = data.interestRate
                rateFound = true
            }
        }

        return if (rateFound) {
            interestRate
        } else {
            basicInterestRate
        }
    }

    /**
     * Puts the screen back to its first quantity row, no financing type and an empty input, using
     * the details already loaded and without fetching again.
     */
    fun resetData(): Job =
        viewModelScope.launch {
            updateSelectedQuantityAmountData(uiState.value.successData?.quantityTable?.firstOrNull())
            updateLoanFinancingType(LoanFinancingType.NA)
            updateInputValue(Double.NaN)
        }
}
