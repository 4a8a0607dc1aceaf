/*
 * Design-time previews of DataTable, each rendering testDataList inside UtradeTheme on a 375 by
 * 1000dp device spec at 240 dpi. In turn they cover: single-field columns that mix fixed widths
 * and weights; columns with several fields and two-part header labels; a custom first column drawn
 * through rowContent and made sticky; and a row click handler with six equal columns. Column specs
 * are declared in builder lambdas, as column { field(...) { item -> cell } } for simple columns
 * and customColumn { fields(...); rowContent { ... } } for columns that draw themselves.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR

/**
 * Four simple columns with one field each. If the table spans the full 375dp, the fixed code
 * column (52dp) and change column (70dp) leave 253dp. Name and turnover, both at weight 1f, split
 * that at about 126.5dp each before any padding.
 */
@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable1() = UtradeTheme {
    // Only dataList and the column builder are passed, so every other DataTable option keeps its
    // default.
    DataTable(
        dataList = testDataList,
    columnsSpecsBuilder = {
        column {
            field(R.string.code, width = 52.dp) { stock ->
                Text(stock.stockCode.code)
            }
        }
        column {
            // fillMaxWidth makes the Text as wide as the cell, which is what lets TextAlign.Start
            // take effect. A Text sized to its content would look the same under any alignment.
            field(R.string.name, weight = 1f, alignment = Alignment.Start) { stock ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stock.stockName,
                    textAlign = TextAlign.Start
                )
            }
        }
        column {
            // Two label resources make a two-part header for one field, matching a cell that
            // passes both changeValue and changePct to ContentText.Change.
            field(R.string.change, R.string.pct, width = 70.dp) { stock ->
                ContentText.Change(stock.changeValue, stock.changePct)

            }
        }
        column {
            // Weighted fields share whatever width is left after the fixed-width fields, here with
            // the name column at 1f each.
            field(R.string.turnover, weight = 1f) {
                ContentText.Turnover(it.turnoverDouble)
            }
        }
    }
    )
}

/**
 * Checks columns that hold more than one field, headers that mix R and SR strings, and cells built
 * from rows of texts. The cells show the stock code, the stock name and fixed text.
 */
@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable2() = UtradeTheme {
    DataTable(
        dataList = testDataList,
        columnsSpecsBuilder = {
            column {
                // The first column holds two fields. Date is fixed at 52dp, while time passes
                // neither width nor weight and so takes whatever field uses by default.
                field(R.string.date, width = 52.dp) { stock ->
                    Text(stock.stockCode.code)
                }
                field(R.string.time) { stock ->
                    Text(stock.stockCode.code)
                }

            }
            column {
                field(R.string.volume, weight = 1f, alignment = Alignment.Start) { stock ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stock.stockName,
                        textAlign = TextAlign.Start
                    )
                }
            }
            column {
                // Unlike in the first preview, this change field sets no width, so its size also
                // falls to field's defaults.
                field(R.string.change, R.string.pct) { stock ->

                    ContentText.Change(stock.changeValue, stock.changePct)
                }
            }
            column {
                // The second label comes from SR rather than R, so a header can mix string
                // sources.
                field(R.string.price, SR.string.hkd, weight = 1f) { stock ->
                    Text(stock.lastTradedPrice.toString())
                }
            }
            column {
                // The bold fieldNameStyle applies to the header label only. The cell content keeps
                // its own text styling.
                field(
                    R.string.best_bid,
                    width = 106.dp,
                    fieldNameStyle = FontWeights.BOLD
                ) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Both texts take equal weight, so each gets half the cell, with the
                        // second right-aligned to the cell's end.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "321.000",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "2.33K",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
            column {
                field(R.string.best_ask, SR.string.hkd, width = 106.dp) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Best ask repeats the best bid layout, but its header keeps the default
                        // font weight and has the SR currency label as a second line.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
        }
    )
}

/**
 * Uses the same columns as the second preview, except that the date and time fields form one
 * custom column. isFirstColumnSticky is set, so stickiness applies to that custom column.
 */
@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable3() = UtradeTheme {
    DataTable(
        dataList = testDataList,
        isFirstColumnSticky = true,
        columnsSpecsBuilder = {
            customColumn {
                // fields takes the two field specs as arguments. Their content lambdas receive the
                // list and an index instead of one item, and they index the list themselves.
                fields(
                    field(R.string.date, width = 52.dp) { list, index ->
                        Text(list[index].stockCode.code)
                    },
                    field(R.string.time, fieldNameAlignment = Alignment.Start, weight = 1f) { list, index ->
                        Text(list[index].stockCode.code)
                    }
                )
                // The index received here is already zero-based. It is shifted back up by one
                // because ContentRow subtracts the header row again. Each field is then drawn as
                // its own ContentRow reading testDataList.
                rowContent { modifier, _, index, builtColumn ->
                    Row(modifier) {
                        // This first part takes the field's fixed width, and the second part below
                        // takes the remaining space by weight.
                        ContentRow(
                            modifier = Modifier.width(builtColumn.width),
                            list = testDataList,
                            column = builtColumn.fields[0],
                            columnIndex = 0,
                            rowIndex = index + 1 // account for header Row
                        )
                        // weight is available because this code runs in the Row's scope. Both
                        // ContentRow calls pass the same shifted rowIndex, so the two parts of the
                        // cell show the same stock.
                        ContentRow(
                            modifier = Modifier.weight(1f),
                            list = testDataList,
                            column = builtColumn.fields[1],
                            columnIndex = 1,
                            rowIndex = index + 1 // account for header Row
                        )
                    }
                }
            }
            column {
                // The remaining columns repeat those of the second preview.
                field(R.string.volume, weight = 1f, alignment = Alignment.Start) { stock ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stock.stockName,
                        textAlign = TextAlign.Start
                    )
                }
            }
            column {
                field(R.string.change, R.string.pct) { stock ->

                    ContentText.Change(stock.changeValue, stock.changePct)
                }
            }
            column {
                field(R.string.price, SR.string.hkd, weight = 1f) { stock ->
                    Text(stock.lastTradedPrice.toString())
                }
            }
            column {
                field(
                    R.string.best_bid,
                    width = 106.dp,
                    fieldNameStyle = FontWeights.BOLD
                ) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The bid price and size are fixed strings, so every row shows the same
                        // values.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "321.000",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "2.33K",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
            column {
                field(R.string.best_ask, SR.string.hkd, width = 106.dp) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
        }
    )
}

/**
 * Checks row clicks and narrow columns: onRowClick is a lambda that does nothing, and a single
 * repeat builds all six columns.
 */
@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable4() = UtradeTheme {
    // An empty onRowClick still makes the data rows clickable, while the header stays unclickable.
    DataTable(
        dataList = testDataList,
        onRowClick = {

        },
        columnsSpecsBuilder = {
            // test with 6 columns
            repeat(6) {
                // Each pass through the loop adds one identical column with weight 1f. If the
                // table spans the full 375dp, that gives 62.5dp per column before any padding.
                column {
                    // Six columns of equal weight split the available width evenly. This checks
                    // how narrow columns behave on a 375dp screen.
                    field(R.string.code, weight = 1f, alignment = Alignment.Start) { stock ->
                        Text(stock.stockCode.code)
                    }
                }
            }

        }
    )
}
