package com.talrotia.app.utrade.shared;

public final class R {
    private R() {

    }
}
