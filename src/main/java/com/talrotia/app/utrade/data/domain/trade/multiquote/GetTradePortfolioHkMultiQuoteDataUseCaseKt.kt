package com.talrotia.app.utrade.data.domain.trade.multiquote
