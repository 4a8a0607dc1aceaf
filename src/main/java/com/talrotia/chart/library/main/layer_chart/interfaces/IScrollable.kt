/*
 * Marker interface with no members; implementers are recognised only by type.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

interface IScrollable
