/*
 * Marker type with no members that bounds the observer lists of IObservable.
 */
package com.talrotia.chart.library.main.layer_chart.adapter

interface IObserver
