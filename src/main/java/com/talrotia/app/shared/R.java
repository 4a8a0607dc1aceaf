package com.talrotia.app.shared;

public final class R {private R(){}}
