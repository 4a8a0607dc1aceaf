package com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc
