/*
 * Renders a bottom sheet for adding a stock to a portfolio or changing an existing entry, with a
 * share count, an average price, a handling fee and a date. IqPortfolioEditDialog keeps the
 * committed values in remembered state, shows the date picker over the sheet, and passes
 * everything down to IqPortfolioEditContent. IqPortfolioEditContent holds the editable text for
 * each field and parses it only when that field loses focus. The parsed value goes back up through
 * the change callbacks. The submit button reads the dialog's state, so a field's typed text
 * reaches onAddPortfolio or onModifyPortfolio only after that field has lost focus. EditTextItem
 * is the shared labelled input, and it tries to select the whole text when it gains focus.
 */
package com.talrotia.app.utrade.feature.home

import com.talrotia.app.shared.dclb.model.StockMarket
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomDragHandle
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DatePickerModal
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType

/**
 * Stateful wrapper around IqPortfolioEditContent. The view model is keyed by the stock's
 * full-format string and built through its factory with that stock code, so each stock gets its
 * own instance. Both submit callbacks receive the stock code plus the current share count, average
 * price, handling fee and date, and any of these may be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IqPortfolioEditDialog(
    onDismissRequest: () -> Unit,
    onAddPortfolio: (StockCode, Int?, Double?, Double?, String?) -> Unit,
    onModifyPortfolio: (StockCode, Int?, Double?, Double?, String?) -> Unit,
    iqPortfolio: UserWatchlistType.IqPortfolio,
    stockCode: StockCode,
    selectedDate: String?,
    stockOnHand: Int?,
    averagePrice: Double?,
    handlingFee: Double?,
    isModify: Boolean,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    viewModel: IqPortfolioEditDialogViewModel = hiltViewModel<IqPortfolioEditDialogViewModel, IqPortfolioEditDialogViewModel.Factory>(key = stockCode.stringInFullFormat) { factory ->
        factory.create(stockCode)
    },
) {
    // These remember calls have no keys, so they capture the arguments from the first composition
    // only. If the caller later passes a different stockOnHand, averagePrice, handlingFee or
    // selectedDate while the sheet is shown, the state keeps the earlier value.
    val stockOnHandState = remember { mutableStateOf(stockOnHand) }
    val averagePriceState = remember { mutableStateOf(averagePrice) }
    val handlingFeeState = remember { mutableStateOf(handlingFee) }
    val isShowDatePicker = remember { mutableStateOf(false) }
    val selectedDateState = remember { mutableStateOf(selectedDate) }
    // The name is collected with lifecycle awareness and passed to the content, which appends it
    // to the code in the title.
    val stockName by viewModel.stockName.collectAsStateWithLifecycle()
    // Picking a date only stores it in selectedDateState. The flag that shows the picker is
    // cleared only through onDismiss, so the picker stays composed until it reports a dismiss.
    if (isShowDatePicker.value) {
        DatePickerModal(
            onDateSelected = {
                selectedDateState.value = it
            },
            onDismiss = {
                isShowDatePicker.value = false
            },
            selectedDate = selectedDateState.value,
        )
    }
    // Back presses do not dismiss the sheet. The close icon inside the content calls the same
    // onDismissRequest as the sheet's own dismiss path.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = SR.colors.surface_primary(),
        contentColor = SR.colors.surface_primary(),
        dragHandle = { CustomDragHandle() },
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false,
        )
    ) {
        // onAdd and onModify read the state values when they are invoked, not when this lambda is
        // created. They therefore send whatever the fields last committed on losing focus.
        IqPortfolioEditContent(
            onDismiss = onDismissRequest,
            onAdd = {
                onAddPortfolio(
                    stockCode,
                    stockOnHandState.value,
                    averagePriceState.value,
                    handlingFeeState.value,
                    selectedDateState.value,
                )
            },
            onModify = {
                onModifyPortfolio(
                    stockCode,
                    stockOnHandState.value,
                    averagePriceState.value,
                    handlingFeeState.value,
                    selectedDateState.value,
                )
            },
            onShowDatePicker = {
                isShowDatePicker.value = true
            },
            onStockOnHandChange = {
                stockOnHandState.value = it
            },
            onAveragePriceChange = {
                averagePriceState.value = it
            },
            onHandlingFeeChange = {
                handlingFeeState.value = it
            },
            portfolio = iqPortfolio,
            code = stockCode,
            name = stockName,
            selectedDate = selectedDateState.value,
            stockOnHand = stockOnHandState.value,
            averagePrice = averagePriceState.value,
            handlingFee = handlingFeeState.value,
            isModify = isModify,
        )
    }
}

/**
 * Receives committed values from its parent and holds only the text being edited and each field's
 * focus flag. Committed values change only through the three change callbacks, and the buttons
 * decide between adding, modifying and clearing focus.
 */
@Composable
internal fun IqPortfolioEditContent(
    onDismiss: () -> Unit,
    onAdd: () -> Unit,
    onModify: () -> Unit,
    onShowDatePicker: () -> Unit,
    onStockOnHandChange: (Int?) -> Unit,
    onAveragePriceChange: (Double?) -> Unit,
    onHandlingFeeChange: (Double?) -> Unit,
    portfolio: UserWatchlistType.IqPortfolio,
    code: StockCode,
    selectedDate: String?,
    stockOnHand: Int?,
    averagePrice: Double?,
    handlingFee: Double?,
    isModify: Boolean,
    modifier: Modifier = Modifier,
    name: String? = null,
) {
    // Shared text style that keeps font padding. It is passed to every label and value in the
    // sheet.
    val defaultTextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    val focusManager = LocalFocusManager.current
    // One FocusRequester per input field, chained so that the Next action moves from shares to
    // average price to handling fee.
    val (stockOnHandRef, averagePriceRef, handlingFeeRef) = FocusRequester.createRefs()

    val stockOnHandIsFocus = remember { mutableStateOf(false) }
    // Keyed on the committed value: when the parent stores a new parsed number after a blur, this
    // text is rebuilt from it. A null value gives an empty field. If the parsed number equals the
    // previous one, the key is unchanged and the typed text is kept as is.
    val stockOnHandState = remember(stockOnHand) {
        mutableStateOf(
            TextFieldValue(
                stockOnHand?.let { it.formatComma() } ?: ""
            )
        )
    }

    // Same pattern as the share field, but the committed price is rendered with formatComma3Dp.
    val averagePriceIsFocus = remember { mutableStateOf(false) }
    val averagePriceState = remember(averagePrice) {
        mutableStateOf(
            TextFieldValue(
                averagePrice?.let { it.formatComma3Dp() } ?: ""
            )
        )
    }

    // Handling fee text, rebuilt with formatComma3Dp whenever the committed fee changes, and empty
    // when the fee is null.
    val handlingFeeIsFocus = remember { mutableStateOf(false) }
    val handlingFeeState = remember(handlingFee) {
        mutableStateOf(
            TextFieldValue(
                handlingFee?.let { it.formatComma3Dp() } ?: ""
            )
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Title section
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Joins the display-format code and the name with a space, dropping the name while it
            // is null. In that case the title shows only the code. Long titles are cut to one line
            // with an ellipsis.
            Text(
                text = listOfNotNull(code.stringInDisplayFormat(), name).joinToString(" "),
                modifier = Modifier.weight(1f),
                color = SR.colors.text_ticker(),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                style = defaultTextStyle,
                letterSpacing = (-0.4).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Closing goes through the dialog's dismiss callback, the same one the sheet itself
            // uses.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(22.dp)
            ) {
                DefaultIcon(imageVector = SR.images.close_circle_line.imageVector())
            }
        }

        // Row data section
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Shows which portfolio the entry goes to. Its click handler is empty, so tapping the
            // box changes nothing.
            DefaultItem(
                onClick = { },
                label = SR.strings.watchlist_portfolio_addTo(),
                value = portfolio.getTitle(),
                modifier = Modifier.weight(0.67f),
                style = defaultTextStyle,

                )
            // Tapping the date box asks the parent to show the date picker. A null date is shown
            // as an empty box.
            DefaultItem(
                onClick = onShowDatePicker,
                label = SR.strings.watchlist_portfolio_Date(),
                value = selectedDate ?: "",
                modifier = Modifier.weight(0.33f),
                style = defaultTextStyle,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The share field uses a number keyboard, and its Next action moves focus to the
            // average price field.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
            val keyboardActions = KeyboardActions(
                onNext = {
                    averagePriceRef.requestFocus()
                }
            )
            // On gaining focus, commas are stripped so the raw number can be edited. On losing
            // focus, the commas are removed and the text is parsed as a Double, truncated to Int
            // and clamped at 0. For example, "1,250.7" gives 1250, "-5" gives 0, "1e20" gives
            // Int.MAX_VALUE, and "" or "abc" gives null.
            EditTextItem(
                onFocusChanged = {
                    stockOnHandIsFocus.value = it
                    if (it) {
                        stockOnHandState.value = stockOnHandState.value.copy(
                            text = stockOnHandState.value.text.filter { char -> char != ',' },
                        )
                    } else {
                        val parsedValue = stockOnHandState.value.text.filter { char -> char != ',' }.toDoubleOrNull()?.toInt()?.coerceAtLeast(0)
                        onStockOnHandChange(parsedValue)
                    }
                },
                label = SR.strings.watchlist_portfolio_shares(),
                state = stockOnHandState,
                modifier = Modifier
                    .weight(0.3f),
                fieldModifier = Modifier
                    .focusRequester(stockOnHandRef)
                    .focusProperties { next = averagePriceRef },
                options = keyboardOptions,
                actions = keyboardActions,
                style = defaultTextStyle,
            )
            // The average price uses a decimal keyboard, and Next moves focus on to the handling
            // fee.
            val keyboardOptions2 = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            )
            val keyboardActions2 = KeyboardActions(
                onNext = {
                    handlingFeeRef.requestFocus()
                }
            )
            // Same commit-on-blur flow as shares, but the fraction is kept and the value is
            // clamped at 0.0. For example, "1,012.345" gives 1012.345, "-3.5" gives 0.0, and empty
            // or unparsable text gives null.
            EditTextItem(
                onFocusChanged = {
                    averagePriceIsFocus.value = it
                    if (it) {
                        averagePriceState.value = averagePriceState.value.copy(
                            text = averagePriceState.value.text.filter { char -> char != ',' },
                        )
                    } else {
                        val parsedValue = averagePriceState.value.text.filter { char -> char != ',' }.toDoubleOrNull()?.coerceAtLeast(0.0)
                        onAveragePriceChange(parsedValue)
                    }
                },
                label = SR.strings.watchlist_portfolio_avgPrice(),
                state = averagePriceState,
                modifier = Modifier
                    .weight(0.3f),
                fieldModifier = Modifier
                    .focusRequester(averagePriceRef)
                    .focusProperties { next = handlingFeeRef },
                options = keyboardOptions2,
                actions = keyboardActions2,
                style = defaultTextStyle,
            )
            // The last field uses Done instead of Next. Done clears focus, and that fires the blur
            // handler below, which commits the fee.
            val keyboardOptions3 = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
            val keyboardActions3 = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
            // Same parsing as the average price, with no next-focus target because this is the
            // final field in the chain.
            EditTextItem(
                onFocusChanged = {
                    handlingFeeIsFocus.value = it
                    if (it) {
                        handlingFeeState.value = handlingFeeState.value.copy(
                            text = handlingFeeState.value.text.filter { char -> char != ',' },
                        )
                    } else {
                        val parsedValue = handlingFeeState.value.text.filter { char -> char != ',' }.toDoubleOrNull()?.coerceAtLeast(0.0)
                        onHandlingFeeChange(parsedValue)
                    }
                },
                label = SR.strings.watchlist_portfolio_handlingFee(),
                state = handlingFeeState,
                modifier = Modifier
                    .weight(0.3f),
                fieldModifier = Modifier
                    .focusRequester(handlingFeeRef),
                options = keyboardOptions3,
                actions = keyboardActions3,
                style = defaultTextStyle,
            )
        }
        // If any field is focused, the first press only clears focus. The blur handlers then
        // commit the parsed values into the parent's state, and the user must press again to
        // submit. Submitting straight away would send the values stored before the current edit.
        RoundedTextButton(
            onClick = {
                if (
                    stockOnHandIsFocus.value
                    || handlingFeeIsFocus.value
                    || averagePriceIsFocus.value
                ) {
                    focusManager.clearFocus()
                } else {
                    if (isModify) onModify() else onAdd()
                }
            },
            text = (if (isModify) SR.strings.watchlist_portfolio_button_change else SR.strings.watchlist_portfolio_button_add)(),
            style = ButtonStyle.BRAND_PRIMARY,
            modifier = Modifier.align(Alignment.End)
        )
    }
}

/**
 * Read-only labelled cell: a label above a bordered, clickable box that shows the value on one
 * line.
 */
@Composable
private fun DefaultItem(
    onClick: () -> Unit,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // The label and the box are stacked with 4dp between them and centred horizontally, matching
    // EditTextItem so the two kinds of cell line up in a row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = style,
            maxLines = 1,
        )
        // The border and the clip share the 4dp rounded shape, and the click area covers the whole
        // box including its padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 28.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(SR.colors.surface_primary())
                .border(1.dp, SR.colors.border_primary(), RoundedCornerShape(4.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The value is drawn with AutoWidthText across the full box width, given a font size
            // range from 1sp to 15sp and a single line.
            AutoWidthText(
                value,
                FontSizeRange(1.sp, 15.sp, 1.sp),
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = style,
                maxLines = 1
            )
        }
    }
}

/**
 * Labelled single-line input that edits the caller's MutableState directly, so the caller sees
 * every keystroke. It forwards each focus change to onFocusChanged after adjusting the selection
 * itself.
 */
@Composable
internal fun EditTextItem(
    onFocusChanged: (Boolean) -> Unit,
    label: String,
    state: MutableState<TextFieldValue>,
    options: KeyboardOptions,
    actions: KeyboardActions,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // This flag marks that the next value change should select the whole text. The SideEffect
    // clears it after the next composition that sees it set, so the select-all only applies if
    // onValueChange arrives before that composition completes.
    val shouldSelectAll = remember { mutableStateOf(false) }
    if (shouldSelectAll.value) {
        SideEffect {
            shouldSelectAll.value = false
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = style,
            maxLines = 1,
        )
        // The caller's fieldModifier comes first, so its focusRequester and focusProperties attach
        // to the same node that reports focus below.
        TextFieldWithPaddingOptions(
            modifier = fieldModifier
                .heightIn(min = 28.dp)
                .fillMaxWidth()
                .border(1.dp, SR.colors.border_primary(), RoundedCornerShape(4.dp))
                .onFocusChanged {
                    // On gaining focus, the cursor is first moved to the end of the current text
                    // and the select-all flag is raised. Only then is the caller's handler run,
                    // and for this screen that handler strips commas with copy, which keeps the
                    // selection just set.
                    if (it.isFocused) {
                        val text = state.value.text
                        state.value = state.value.copy(
                            selection = TextRange(text.length)
                        )
                        shouldSelectAll.value = true
                    }
                    onFocusChanged(it.isFocused)
                },
            value = state.value,
            onValueChange = {
                if (shouldSelectAll.value) {
                    shouldSelectAll.value = false
                    state.value = it.copy(
                        selection = TextRange(0, it.text.length)
                    )
                } else {
                    state.value = it
                }
            },
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
            textStyle = TextStyle.Default.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = SR.colors.text_primary(),
                textAlign = TextAlign.Start,
            ),
            enabled = enabled,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = SR.colors.surface_primary(),
                unfocusedContainerColor = SR.colors.surface_primary(),
                disabledContainerColor = SR.colors.gray_600(),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(4.dp),
            keyboardOptions = options,
            keyboardActions = actions,
            singleLine = true,
        )
    }
}




/**
 * Preview of the add mode, with a sample Hong Kong stock, date, share count, average price and
 * fee, and all callbacks doing nothing.
 */
@Preview
@Composable
private fun IqPortfolioEditContent_Preview() = UtradeTheme {
    IqPortfolioEditContent(
        onDismiss = {},
        onAdd = {},
        onModify = {},
        onShowDatePicker = {},
        onStockOnHandChange = {},
        onAveragePriceChange = {},
        onHandlingFeeChange = {},
        portfolio = UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1,
        code = StockCode("00700", StockMarket.HK),
        selectedDate = "01/10/2023",
        stockOnHand = 100,
        averagePrice = 10.5,
        handlingFee = 0.5,
        isModify = false,
    )
}

/**
 * Same sample data as the add preview but with isModify set, so the button shows the change label.
 */
@Preview
@Composable
private fun IqPortfolioEditContent_Modify_Preview() = UtradeTheme {
    IqPortfolioEditContent(
        onDismiss = {},
        onAdd = {},
        onModify = {},
        onShowDatePicker = {},
        onStockOnHandChange = {},
        onAveragePriceChange = {},
        onHandlingFeeChange = {},
        portfolio = UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1,
        code = StockCode("00700", StockMarket.HK),
        selectedDate = "01/10/2023",
        stockOnHand = 100,
        averagePrice = 10.5,
        handlingFee = 0.5,
        isModify = true,
    )
}

/**
 * Preview of a single read-only cell using the default text style.
 */
@Preview
@Composable
private fun DefaultItem_Preview() = UtradeTheme {
    DefaultItem(
        onClick = {},
        label = "Qty",
        value = "100",
    )
}

/**
 * Preview of a single input field holding "100", with default keyboard options and actions.
 */
@Preview
@Composable
private fun EditTextItem_Preview() = UtradeTheme {
    EditTextItem(
        onFocusChanged = {},
        label = "Qty",
        state = remember { mutableStateOf(TextFieldValue("100")) },
        options = KeyboardOptions.Default,
        actions = KeyboardActions.Default,
    )
}
