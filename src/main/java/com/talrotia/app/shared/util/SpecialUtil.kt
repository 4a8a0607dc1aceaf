package com.talrotia.app.shared.util
