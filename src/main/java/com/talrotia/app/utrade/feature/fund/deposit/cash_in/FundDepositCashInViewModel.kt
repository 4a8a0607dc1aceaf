/*
 * Drives a cash-in screen: it loads the authorized bank list, selects the first bank and its
 * currency, keeps the typed amount and its error flag, and submits a cash-in request. All screen
 * state lives in MutableStateFlows exposed read-only, and the request callbacks write back into
 * them. A typical order is requestAuthorizedBanks, then updateAmount with formatAmount or
 * validateInput as the user types, then performCashIn, which reads the selected bank, currency and
 * amount at call time. Error code RTN00003 from either request leads to the session-expired dialog
 * instead of any other handling.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.IRequestState
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.deposit.model.FundCashInMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaAuthorizedBank
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaAuthorizedBankRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaCashIn
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaCashInRequestParameter
import com.talrotia.app.utrade.shared.api.model.edda.AuthorizedBankData
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel 提供 Fund Cash In（基金現金存入）畫面的狀態與邏輯。
 *
 * ### 功能概覽
 * 1. **Loading Dialog**：非同步請求期間顯示。
 * 2. **Session Expired Dialog**：Session 逾時後顯示。
 * 3. **Message Dialog**：顯示錯誤訊息或網路問題。
 * 4. **Authorized Banks**：取得授權銀行清單。
 * 5. **Selected Currency**：選取的幣別。
 * 6. **Deposit Amount**：輸入的存入金額。
 * 7. **Amount Error Status**：金額輸入是否有效。
 */
@HiltViewModel
class FundDepositCashInViewModel @Inject constructor(
    private val loginSessionHandler: LoginSessionHandler,
) : ViewModel(), IRequestState<FundCashInMessageDialogType> {
    /**
     * Written only by setLoadingDialog in this class. Both requests call showLoadingDialog before
     * sending and dismissLoadingDialog at the top of each callback, and performCashIn also
     * dismisses it on its early return.
     */
    private val _isShowLoadingDialog = MutableStateFlow(false)
    override val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    override val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * Null means no dialog, and showMessageDialog(null) clears it. Only performCashIn sets a
     * non-null value, so bank-list failures never show one.
     */
    private val _messageDialog = MutableStateFlow<FundCashInMessageDialogType?>(null)
    override val messageDialog: StateFlow<FundCashInMessageDialogType?> = _messageDialog.asStateFlow()

    private val _authorizedBanks = MutableStateFlow<List<AuthorizedBankData>>(emptyList())

    /**
     * Null until the bank list arrives, or when the list comes back empty. While it is null,
     * validateInput fails for any non-empty amount and performCashIn returns early because the
     * payee account is missing.
     */
    private val _selectedAuthorizedBank = MutableStateFlow<AuthorizedBankData?>(null)
    val selectedAuthorizedBank: StateFlow<AuthorizedBankData?> = _selectedAuthorizedBank.asStateFlow()

    /**
     * Starts as HKD and is reset from the first bank's currency each time the bank list is
     * updated.
     */
    private val _selectedCurrency = MutableStateFlow(EddaCurrency.HKD)
    val selectedCurrency: StateFlow<EddaCurrency> = _selectedCurrency.asStateFlow()

    /**
     * Kept as raw text so partial input survives. It is converted to a number only in
     * formatAmount, validateInput and performCashIn.
     */
    private val _amount = MutableStateFlow("")
    val amount: StateFlow<String> = _amount.asStateFlow()

    private val _isAmountError = MutableStateFlow(false)
    val isAmountError: StateFlow<Boolean> = _isAmountError.asStateFlow()

    /**
     * 向伺服器請求授權銀行資訊。
     */
    fun requestAuthorizedBanks() {
        // Every failure other than RTN00003 is handled like an empty success, and a null
        // authorizedBanks on success is handled the same way. The list, selection and currency are
        // then reset through updateAuthorizedBanks, so the screen shows no banks instead of an
        // error.
        showLoadingDialog()
        EddaAuthorizedBank(loginSessionHandler.isUseCnDomain).sendRequest(
            requestData = EddaAuthorizedBankRequestParameter(
                sessionId = loginSessionHandler.sessionId,
            ),
            onRespondedError = {
                dismissLoadingDialog()
                // RTN00003 -> 要更新 session
                if (it.errorCode == "RTN00003") {
                    showSessionExpiredDialog()
                } else {
                    // 其他錯誤時顯示空結果（列表為空）不跳Error-Modal
                    updateAuthorizedBanks(emptyList())
                }
            },
            onUnexpectedError = {
                dismissLoadingDialog()
                // 失敗時顯示空結果（列表為空）不跳Error-Modal
                updateAuthorizedBanks(emptyList())
            },
            onSuccess = {
                dismissLoadingDialog()
                updateAuthorizedBanks(it.authorizedBanks ?: emptyList())
            },
        )
    }

    /**
     * 提交現金存入請求。
     */
    fun performCashIn(
        context: Context,
        onSuccess: () -> Unit,
    ) {
        showLoadingDialog()
        val sessionId = loginSessionHandler.sessionId
        // The currency id is uppercased for the request. The amount is truncated to whole units:
        // "12.7" becomes "12" and "-3.9" becomes "-3", while non-numeric text becomes "" and stops
        // the request below.
        val currency = selectedCurrency.value.id.uppercase()
        val amount = amount.value.toBigDecimalOrNull()?.toBigInteger()?.toString() ?: ""
        val payeeBankAccount = selectedAuthorizedBank.value?.payeeBankAcc

        // Any missing field ends the call without a request. The loading dialog is dismissed, and
        // neither a message dialog nor onSuccess follows.
        if (sessionId.isEmpty() || currency.isEmpty() || amount.isEmpty() || payeeBankAccount.isNullOrEmpty()) {
            dismissLoadingDialog()
            return
        }
        EddaCashIn(loginSessionHandler.isUseCnDomain).sendRequest(
            requestData = EddaCashInRequestParameter(
                sessionId = sessionId,
                currency = currency,
                amount = amount,
                payeeBankAcc = payeeBankAccount,
            ),
            onRespondedError = { errorInfo ->
                dismissLoadingDialog()
                // RTN00003 -> 要更新 session
                if (errorInfo.errorCode == "RTN00003") {
                    showSessionExpiredDialog()
                } else {
                    // Other responded errors get their text from ErrorCodeMappingUtil, using the
                    // passed Context, the error code and the server message. Unexpected failures
                    // show NetworkError instead.
                    showMessageDialog(
                        FundCashInMessageDialogType.CustomError(
                            message = ErrorCodeMappingUtil.getErrorMessage(
                                context,
                                errorInfo.errorCode,
                                errorInfo.errorMessage,
                            ),
                        ),
                    )
                }
            },
            onUnexpectedError = {
                dismissLoadingDialog()
                showMessageDialog(FundCashInMessageDialogType.NetworkError)
            },
            onSuccess = {
                dismissLoadingDialog()
                onSuccess()
            },
        )
    }

    /**
     * 格式化金額，只保留整數部分。
     */
    fun formatAmount() {
        // 對金額做處理，去掉小數點後的數字
        amount.value.let {
            // This return leaves formatAmount itself, so empty input is neither rewritten nor
            // validated.
            if (it.isEmpty()) return
            // 取整數部分
            val formattedAmount =
                it
                    .toBigDecimalOrNull()
                    ?.toBigInteger()
                    ?.toString() ?: ""
            // With viewModelScope's Main.immediate dispatcher, a call from the main thread runs
            // the launched update at once, so validateInput below reads the truncated value.
            // Unparsable text is replaced by "" and then fails validation.
            updateAmount(formattedAmount)
            validateInput()
        }
    }

    /**
     * 驗證輸入：金額須大於 0 且不超過所選銀行的轉帳上限。
     */
    fun validateInput(ignoreEmpty: Boolean = false): Boolean {
        val amountValue = amount.value.toBigDecimalOrNull()
        val maxAmount = selectedAuthorizedBank.value?.maxTransferLimit?.toBigDecimalOrNull()

        val isValid =
            if (ignoreEmpty && amount.value.isEmpty()) {
                true
            } else {
                // For example, amount "500" with limit "1000" passes, and so does exactly "1000"
                // because the bound is inclusive. "0", "1000.01", or a bank without a parseable
                // maxTransferLimit all fail.
                amountValue != null && maxAmount != null && amountValue <= maxAmount && amountValue > BigDecimal.ZERO
            }
        // The flag is written in a coroutine, but the result is returned directly, so callers need
        // not wait for the flow.
        viewModelScope.launch { _isAmountError.value = !isValid }
        return isValid
    }

    /**
     * 更新授權銀行列表並挑選第一個。
     */
    private fun updateAuthorizedBanks(authorizedBanks: List<AuthorizedBankData>) =
        viewModelScope.launch {
            // Replaces the whole list and always selects its first entry, dropping any earlier
            // choice. An empty list clears the selection.
            _authorizedBanks.value = authorizedBanks
            val selected = authorizedBanks.firstOrNull()
            _selectedAuthorizedBank.value = selected
            // A null selection, or a currency key for which fromKey returns null, falls back to
            // HKD.
            val currency = EddaCurrency.fromKey(key = selected?.currency) ?: EddaCurrency.HKD
            updateSelectedCurrency(currency)
        }

    /**
     * 更新選取的幣別。
     */
    fun updateSelectedCurrency(currency: EddaCurrency) =
        viewModelScope.launch {
            _selectedCurrency.value = currency
        }

    /**
     * 更新輸入的存入金額。
     */
    fun updateAmount(amount: String) =
        viewModelScope.launch {
            _amount.value = amount
        }

    /**
     * 設定是否顯示 Loading Dialog。
     */
    override fun setLoadingDialog(isShowLoadingDialog: Boolean) {
        // Like setSessionExpiredDialog, this writes from a viewModelScope coroutine, while
        // showMessageDialog below assigns synchronously.
        viewModelScope.launch { _isShowLoadingDialog.value = isShowLoadingDialog }
    }

    /**
     * 設定是否顯示 Session 過期 Dialog。
     */
    override fun setSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) {
        viewModelScope.launch { _isShowSessionExpiredDialog.value = isShowSessionExpiredDialog }
    }

    /**
     * 決定要顯示哪種類型的訊息對話框或清除狀態。
     */
    override fun showMessageDialog(messageDialog: FundCashInMessageDialogType?) {
        // Assigned directly rather than in a coroutine, so the new value is readable as soon as
        // this returns. Passing null dismisses the dialog.
        _messageDialog.value = messageDialog
    }
}
