/*
 * A NumberAxisMapper that passes true to its constructor.
 */
package com.talrotia.chart.library.main.tools

class VerticalMapper : NumberAxisMapper(true)
