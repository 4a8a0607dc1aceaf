/*
 * Holds the state of a fund-deposit registration form and sends its two network calls.
 * `requestInfoEnquiry` loads the client's account number, name and the list of bank accounts that
 * match a known bank, and pre-selects the first of them. User edits go through the `update...`
 * methods, which trim and uppercase identity-number input. `validateInput` then publishes a set of
 * input errors. `performRegistration` builds the request from the selected bank, currency and
 * identity fields, and reports failures through the loading, session-expired and message dialog
 * flows of `IRequestState`.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import android.content.Context
import androidx.collection.ArraySet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.IRequestState
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaInternalBankModel
import com.talrotia.app.utrade.feature.fund.deposit.model.FundRegistrationMessageDialogType
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaInfoEnquiry
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaInfoEnquiryRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaRegister
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaRegisterRequestParameter
import com.talrotia.app.utrade.shared.api.model.edda.EddaInfoEnquiryStruct
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.min

/**
 * Every state write below is done inside `viewModelScope.launch`, which runs on
 * `Dispatchers.Main.immediate`. When called from the main thread, the write therefore lands before
 * the call returns.
 */
@HiltViewModel
class FundDepositRegistrationViewModel @Inject constructor(
    private val loginSessionHandler: LoginSessionHandler
) : ViewModel(),
    IRequestState<FundRegistrationMessageDialogType> {
    /**
     * Only written by `setImportantNoticeShowing`. Nothing else in this class reads it.
     */
    private val _isImportantNoticeShowing = MutableStateFlow(false)
    val isImportantNoticeShowing = _isImportantNoticeShowing.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    override val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    override val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * A null value means no message dialog is shown. A later call to `showMessageDialog` replaces
     * any earlier value instead of queueing it.
     */
    private val _messageDialog = MutableStateFlow<FundRegistrationMessageDialogType?>(null)
    override val messageDialog: StateFlow<FundRegistrationMessageDialogType?> = _messageDialog.asStateFlow()


    /**
     * `Default` counts as "no type chosen". `validateIdentityType` rejects it, and
     * `performRegistration` sends an empty identity number for it, which stops the request.
     */
    private val _selectedIdentityType = MutableStateFlow(EddaIdentityType.Default)
    val selectedIdentityType = _selectedIdentityType.asStateFlow()

    private val _clientAccountNumber = MutableStateFlow("")
    val clientAccountNumber = _clientAccountNumber.asStateFlow()

    private val _clientName = MutableStateFlow("")
    val clientName = _clientName.asStateFlow()

    private val _authorizedBanks = MutableStateFlow<List<EddaInternalBankModel>>(emptyList())
    val authorizedBanks = _authorizedBanks.asStateFlow()

    private val _selectedAuthorizedBank = MutableStateFlow<EddaInternalBankModel?>(null)
    val selectedAuthorizedBank = _selectedAuthorizedBank.asStateFlow()

    /**
     * The three HKID parts are trimmed to 2, 6 and 1 characters by their update methods.
     * `performRegistration` joins them in start, center, end order.
     */
    private val _inputIdentityNumberHKIDStart = MutableStateFlow("")
    val inputIdentityNumberHKIDStart = _inputIdentityNumberHKIDStart.asStateFlow()

    private val _inputIdentityNumberHKIDCenter = MutableStateFlow("")
    val inputIdentityNumberHKIDCenter = _inputIdentityNumberHKIDCenter.asStateFlow()

    private val _inputIdentityNumberHKIDEnd = MutableStateFlow("")
    val inputIdentityNumberHKIDEnd = _inputIdentityNumberHKIDEnd.asStateFlow()

    /**
     * Shared by every non-HKID identity type. It is cleared whenever the identity type changes, so
     * a value typed for one type never carries over to another.
     */
    private val _inputIdentityNumberOther = MutableStateFlow("")
    val inputIdentityNumberOther = _inputIdentityNumberOther.asStateFlow()

    private val _selectedCurrency = MutableStateFlow(EddaCurrency.HKD)
    val selectedCurrency = _selectedCurrency.asStateFlow()

    /**
     * The public flow is named `isAgreementClicked`, but it mirrors this checked state.
     * `validateAgreementState` reads it through that name.
     */
    private val _isAgreementChecked = MutableStateFlow(false)
    val isAgreementClicked = _isAgreementChecked.asStateFlow()


    /**
     * Replaced as a whole by `updateInputErrorTypes` rather than edited in place. `validateInput`
     * first clears it and then sets the full result.
     */
    private val _inputErrorTypes =
        MutableStateFlow<Set<FundDepositRegistrationInputErrorType>>(emptySet())
    val inputErrorType = _inputErrorTypes.asStateFlow()

    /**
     * Shows the loading dialog before the request. Each of the three callbacks dismisses it before
     * doing anything else.
     */
    fun requestInfoEnquiry() {
        showLoadingDialog()
        EddaInfoEnquiry(loginSessionHandler.isUseCnDomain()).sendRequest(
            requestData = EddaInfoEnquiryRequestParameter(sessionId = loginSessionHandler.sessionId),
            onRespondedError = {
                dismissLoadingDialog()
                if (it.errorCode == "RTN00003") {
                    // A responded error carrying this specific code is treated as an expired
                    // session. Any other responded error, and any unexpected error, shows the
                    // generic network-error dialog instead.
                    showSessionExpiredDialog()
                } else {
                    showMessageDialog(FundRegistrationMessageDialogType.NetworkError)
                }
            },
            onUnexpectedError = {
                dismissLoadingDialog()
                showMessageDialog(FundRegistrationMessageDialogType.NetworkError)
            },
            onSuccess = {
                dismissLoadingDialog()
                initClientData(it)
                initBankData(it)
            },
        )

    }

    /**
     * A missing `clientInfo` shows the name error dialog. A null `clientAccCode` becomes an empty
     * account number.
     */
    private fun initClientData(data: EddaInfoEnquiryStruct) {
        data.clientInfo?.let {
            viewModelScope.launch {
                _clientAccountNumber.value = it.clientAccCode ?: ""
            }
            // The name is accepted only if it is non-empty and has no character in U+4E00–U+9FFF.
            // The `let` returns a non-null `Job`, so the `?:` branch runs only when the name is
            // null or rejected. The account number is still set in that case.
            it.name?.takeIf { name ->
                name.isNotEmpty() && name.matches(Regex("^[^\\u4E00-\\u9FFF]+$"))
            }?.let { name ->
                viewModelScope.launch {
                    _clientName.value = name
                }
            } ?: showMessageDialog(FundRegistrationMessageDialogType.ErrorMessageDialogType.Name)
            // Returning here keeps the fallback dialog below for the case where `clientInfo`
            // itself is null.
            return
        }
        showMessageDialog(FundRegistrationMessageDialogType.ErrorMessageDialogType.Name)
    }

    /**
     * Clears the list first, so a failed match leaves no banks from an earlier enquiry. The
     * selected bank is not cleared here, though, and keeps its old value on that path.
     */
    private fun initBankData(data: EddaInfoEnquiryStruct) {
        viewModelScope.launch {
            _authorizedBanks.value = emptyList()
        }
        val bankAccounts = mutableListOf<EddaInternalBankModel>()
        // Each client account is paired with the first bank whose `bankId` equals its
        // `payeeBankCode`. Accounts with a null or empty code, or with no matching bank, are
        // dropped. For example, accounts with codes `A`, empty and `B`, against banks `A` and `C`,
        // yield one model, for `A`.
        data.bankAcc?.forEach { bankAcc ->
            data.banks?.firstOrNull {
                bankAcc.payeeBankCode.isNullOrEmpty().not() && it.bankId == bankAcc.payeeBankCode
            }?.let {
                bankAccounts.add(EddaInternalBankModel(it, bankAcc))
            }
        }
        // This also covers a null `bankAcc` or `banks`. In either case the bank error dialog is
        // shown and the selection is left unchanged.
        if (bankAccounts.isEmpty()) {
            showMessageDialog(FundRegistrationMessageDialogType.ErrorMessageDialogType.Bank)
            return
        }
        viewModelScope.launch {
            _authorizedBanks.value = bankAccounts
        }
        // Pre-selects the first matched account, so the form starts with a bank chosen.
        updateSelectedAuthorizedBank(bankAccounts.firstOrNull())
    }


    /**
     * `context` is used only to resolve the text for a responded error. `onSuccess` runs only
     * after the server accepts the registration.
     */
    fun performRegistration(context: Context, onSuccess: () -> Unit) {
        showLoadingDialog()
        val eddaProviderCode = selectedAuthorizedBank.value?.bank?.eddaProviderCode
        val payeeBankCode = selectedAuthorizedBank.value?.clientBankAccount?.payeeBankCode
        val bankId = selectedAuthorizedBank.value?.bank?.bankId
        val payeeName = selectedAuthorizedBank.value?.clientBankAccount?.payeeName
        val payeeBankAccount = selectedAuthorizedBank.value?.clientBankAccount?.payeeBankAcc
        // Uses the currency's `id` in upper case.
        val refundCurrency = selectedCurrency.value.id.uppercase()
        val identityType = selectedIdentityType.value.id
        // For HKID, parts "AB", "123456" and "A" give the identity number "AB123456A". Every other
        // non-default type sends the shared other-input value as it is.
        val identityNumber = when (selectedIdentityType.value) {
            EddaIdentityType.Default -> ""
            EddaIdentityType.HongKongIdentityCard -> {
                val start = _inputIdentityNumberHKIDStart.value
                val center = _inputIdentityNumberHKIDCenter.value
                val end = _inputIdentityNumberHKIDEnd.value
                "$start$center$end"
            }

            else -> _inputIdentityNumberOther.value
        }
        // Every bank field, the currency, the type id and the number must be non-empty for the
        // request to be sent. Otherwise the flow falls through to the dismissal below, without
        // showing any message.
        if (!eddaProviderCode.isNullOrEmpty() && !payeeBankCode.isNullOrEmpty() && !bankId.isNullOrEmpty() && !payeeName.isNullOrEmpty() && !payeeBankAccount.isNullOrEmpty() && refundCurrency.isNotEmpty() && identityType.isNotEmpty() && identityNumber.isNotEmpty()) {
            EddaRegister(loginSessionHandler.isUseCnDomain()).sendRequest(
                requestData = EddaRegisterRequestParameter(
                    sessionId = loginSessionHandler.sessionId,
                    eddaProviderCode = eddaProviderCode,
                    payeeBankCode = payeeBankCode,
                    bankID = bankId,
                    payeeName = payeeName,
                    payeeBankAcc = payeeBankAccount,
                    currency = refundCurrency,
                    idType = identityType,
                    idCode = identityNumber,
                ),
                onRespondedError = {
                    dismissLoadingDialog()
                    if (it.errorCode == "RTN00003") {
                        showSessionExpiredDialog()
                    } else {
                        // Non-session errors show the text returned by `ErrorCodeMappingUtil` for
                        // the server's code and message, wrapped as a custom error.
                        showMessageDialog(
                            FundRegistrationMessageDialogType.CustomError(
                                message = ErrorCodeMappingUtil.getErrorMessage(
                                    context,
                                    it.errorCode,
                                    it.errorMessage
                                )
                            )
                        )
                    }
                },
                onUnexpectedError = {
                    dismissLoadingDialog()
                    showMessageDialog(FundRegistrationMessageDialogType.NetworkError)
                },
                onSuccess = {
                    dismissLoadingDialog()
                    onSuccess()
                },
            )
            return
        }
        // Reached only when the non-empty check fails. It hides the loading dialog that was shown
        // at the top.
        dismissLoadingDialog()
    }


    /**
     * Also called by `initBankData` with the first matched account. A null argument clears the
     * selection.
     */
    fun updateSelectedAuthorizedBank(eddaInternalBankModel: EddaInternalBankModel?): Job =
        viewModelScope.launch {
            _selectedAuthorizedBank.value = eddaInternalBankModel
        }

    /**
     * Choosing the same type again does nothing. A new type clears the shown input errors and all
     * four identity inputs.
     */
    fun updateSelectedIdentityType(identityType: EddaIdentityType): Job =
        viewModelScope.launch {
            if (identityType != _selectedIdentityType.value) {
                _selectedIdentityType.value = identityType
                updateInputErrorTypes(emptySet())
                clearInputIdentityNumber()
            }
        }

    /**
     * Keeps at most the first 2 characters and uppercases them, so "abc" becomes "AB".
     */
    fun updateInputIdentityNumberHKIDStart(inputIdentityNumberHKIDStart: String): Job =
        viewModelScope.launch {
            val truncated = inputIdentityNumberHKIDStart.substring(
                0, min(inputIdentityNumberHKIDStart.length, 2)
            )
            _inputIdentityNumberHKIDStart.value = truncated.uppercase()
        }

    /**
     * Keeps at most 6 characters, the exact length that `validateIdentityNumber` requires for the
     * center part.
     */
    fun updateInputIdentityNumberHKIDCenter(inputIdentityNumberHKIDCenter: String): Job =
        viewModelScope.launch {
            val truncated = inputIdentityNumberHKIDCenter.substring(
                0, min(inputIdentityNumberHKIDCenter.length, 6)
            )
            _inputIdentityNumberHKIDCenter.value = truncated.uppercase()
        }

    fun updateInputIdentityNumberHKIDEnd(inputIdentityNumberHKIDEnd: String): Job =
        viewModelScope.launch {
            // Keeps at most 1 character and uppercases it, like the other HKID parts.
            val truncated = inputIdentityNumberHKIDEnd.substring(
                0, min(inputIdentityNumberHKIDEnd.length, 1)
            )
            _inputIdentityNumberHKIDEnd.value = truncated.uppercase()
        }

    /**
     * Uppercases the input, then trims it to the maximum length for the current identity type. For
     * example, a Macau card entry of "abcdefghij" is stored as "ABCDEFGH". Types that fall to
     * `else` keep any length.
     */
    fun updateInputIdentityNumberOther(inputIdentityNumberOther: String): Job =
        viewModelScope.launch {
            var newString = inputIdentityNumberOther.uppercase()
            // Maximum input length for the selected identity type
            when (selectedIdentityType.value) {
                EddaIdentityType.PRCPassport,
                EddaIdentityType.PRCExitEntryPermit -> 9

                EddaIdentityType.MacauIdentityCard -> 8
                EddaIdentityType.ChinaResidentIdentityCard -> 18
                EddaIdentityType.OtherIdentityDocument -> 20
                else -> null
            }?.let {
                // The cut length is computed from the original input's length, not from
                // `newString`, while the substring is taken from the uppercased string.
                newString = newString.substring(
                    0, min(inputIdentityNumberOther.length, it)
                )
            }

            _inputIdentityNumberOther.value = newString
        }

    /**
     * Also called from `updateSelectedIdentityType` whenever the type changes.
     */
    fun clearInputIdentityNumber(): Job =
        viewModelScope.launch {
            _inputIdentityNumberHKIDStart.value = ""
            _inputIdentityNumberHKIDCenter.value = ""
            _inputIdentityNumberHKIDEnd.value = ""
            _inputIdentityNumberOther.value = ""
        }

    fun updateSelectedCurrency(currency: EddaCurrency): Job =
        viewModelScope.launch {
            _selectedCurrency.value = currency
        }

    fun updateAgreementState(isAgreementClicked: Boolean): Job =
        viewModelScope.launch {
            _isAgreementChecked.value = isAgreementClicked
        }

    /**
     * Returns true only when no error was found. The same set is published to `inputErrorType`, so
     * the form can mark each failing field.
     */
    fun validateInput(): Boolean {
        val inputErrors = ArraySet<FundDepositRegistrationInputErrorType>()
        updateInputErrorTypes(emptySet())
        if (!validateIdentityType()) {
            inputErrors.add(FundDepositRegistrationInputErrorType.IDENTITY_TYPE)
        }
        // Any identity-number problem adds the general `IDENTITY_NUMBER` flag plus the specific
        // part flags. With `Default`, this adds `IDENTITY_TYPE` a second time, which the set
        // absorbs.
        validateIdentityNumber().takeIf {
            it.isNotEmpty()
        }?.let {
            inputErrors.add(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER)
            inputErrors.addAll(it)
        }
        if (!validateAgreementState()) {
            inputErrors.add(FundDepositRegistrationInputErrorType.AGREEMENT)
        }
        updateInputErrorTypes(inputErrors)
        return inputErrors.isEmpty()
    }


    private fun validateIdentityType(): Boolean {
        return selectedIdentityType.value != EddaIdentityType.Default
    }

    /**
     * Each `when` branch returns an empty set when its field is valid. Otherwise it returns the
     * flags of the failing HKID parts, or the single other-number flag.
     */
    private fun validateIdentityNumber(): Set<FundDepositRegistrationInputErrorType> {
        return when (selectedIdentityType.value) {
            EddaIdentityType.Default -> {
                setOf(
                    FundDepositRegistrationInputErrorType.IDENTITY_TYPE
                )
            }

            EddaIdentityType.HongKongIdentityCard -> {
                val inputErrorTypes = ArraySet<FundDepositRegistrationInputErrorType>()
                // Passes on 1 or 2 characters, since `1..<3` excludes 3. For example, "A" and "AB"
                // pass, and an empty start fails.
                if (_inputIdentityNumberHKIDStart.value.isNotEmpty() && _inputIdentityNumberHKIDStart.value.length in (1..<3)) {
                    //pass
                } else {
                    inputErrorTypes.add(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_HK_START)
                }
                // Because the center update trims to 6 characters, only a shorter value can fail
                // here.
                if (_inputIdentityNumberHKIDCenter.value.isEmpty() || _inputIdentityNumberHKIDCenter.value.length != 6) {
                    inputErrorTypes.add(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_HK_CENTER)
                }
                if (_inputIdentityNumberHKIDEnd.value.isEmpty() || _inputIdentityNumberHKIDEnd.value.length != 1) {
                    inputErrorTypes.add(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_HK_END)
                }
                inputErrorTypes
            }

            EddaIdentityType.ChinaResidentIdentityCard -> {
                // The type's maximum input length is also 18, so this requires the field to be
                // filled completely.
                if (_inputIdentityNumberOther.value.isEmpty() || _inputIdentityNumberOther.value.length != 18) {
                    setOf(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER)
                } else {
                    emptySet()
                }
            }

            EddaIdentityType.PRCExitEntryPermit -> {
                if (_inputIdentityNumberOther.value.isEmpty() || _inputIdentityNumberOther.value.length != 9) {
                    setOf(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER)
                } else {
                    emptySet()
                }
            }

            EddaIdentityType.PRCPassport -> {
                // Accepts 8 or 9 characters, while the update method allows up to 9.
                if (_inputIdentityNumberOther.value.isNotEmpty() && _inputIdentityNumberOther.value.length in (8..<10)) {
                    emptySet()
                } else {
                    setOf(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER)
                }
            }

            EddaIdentityType.MacauIdentityCard -> {
                if (_inputIdentityNumberOther.value.isEmpty() || _inputIdentityNumberOther.value.length != 8) {
                    setOf(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER)
                } else {
                    emptySet()
                }
            }

            // This type has no length cap on input, and any non-empty value passes.
            EddaIdentityType.ForeignPassport -> {
                if (_inputIdentityNumberOther.value.isEmpty()) {
                    setOf(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER)
                } else {
                    emptySet()
                }
            }

            EddaIdentityType.OtherIdentityDocument -> {
                // Accepts 8 to 20 characters, matching the input cap of 20.
                if (_inputIdentityNumberOther.value.isNotEmpty() && _inputIdentityNumberOther.value.length in (8..<21)) {
                    emptySet()
                } else {
                    setOf(FundDepositRegistrationInputErrorType.IDENTITY_NUMBER_OTHER)
                }

            }
        }
    }


    private fun validateAgreementState(): Boolean {
        return isAgreementClicked.value
    }

    /**
     * Private helper shared by `validateInput` and `updateSelectedIdentityType`. It replaces the
     * whole error set at once.
     */
    private fun updateInputErrorTypes(inputErrorTypes: Set<FundDepositRegistrationInputErrorType>): Job =
        viewModelScope.launch {
            _inputErrorTypes.value = inputErrorTypes
        }

    fun setImportantNoticeShowing(isImportantNoticeShowing: Boolean): Job =
        viewModelScope.launch {
            _isImportantNoticeShowing.value = isImportantNoticeShowing
        }

    /**
     * These three overrides are the writers behind the `IRequestState` flows that the UI observes
     * for loading, session-expired and message dialogs.
     */
    override fun setLoadingDialog(isShowLoadingDialog: Boolean) {
        viewModelScope.launch {
            _isShowLoadingDialog.value = isShowLoadingDialog
        }
    }

    override fun setSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) {
        viewModelScope.launch {
            _isShowSessionExpiredDialog.value = isShowSessionExpiredDialog
        }
    }

    /**
     * Passing null clears the current message dialog.
     */
    override fun showMessageDialog(messageDialog: FundRegistrationMessageDialogType?) {
        viewModelScope.launch {
            _messageDialog.value = messageDialog
        }
    }
}
