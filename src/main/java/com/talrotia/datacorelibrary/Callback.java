/*
 * A Runnable whose implementers also accept a result object through run(Object).
 */
package com.talrotia.datacorelibrary;

public interface Callback extends Runnable {
    public void run(Object result);
}
