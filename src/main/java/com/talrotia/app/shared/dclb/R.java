package com.talrotia.app.shared.dclb;

public final class R {private R(){}}
