/*
 * Concrete data adapter whose observers are the base IDataObserver type.
 */
package com.talrotia.chart.library.main.layer_chart.adapter

class ChartDataAdapter :
    ChartDataAdapterBase<ChartDataAdapterBase.IDataObserver>()
