package com.talrotia.app.utrade.feature.quote
