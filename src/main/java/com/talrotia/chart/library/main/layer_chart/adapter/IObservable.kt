package com.talrotia.chart.library.main.layer_chart.adapter

abstract class IObservable<T: IObserver> {
    protected abstract val observers: ArrayList<T>

    // An observer is skipped when one of the same class and hash code is already registered
    internal fun add(observer: IObserver) {
        val existing = observers.find { it.javaClass == observer.javaClass && it.hashCode() == observer.hashCode() }
        if (existing == null)
            // The cast to T is unchecked, so the type is not verified here.
            observers.add(observer as T)
    }

    internal fun remove(observer: IObserver) {
        // Removal matches by equals, not by the class and hash test used in add.
        observers.remove(observer as T)
    }
}
