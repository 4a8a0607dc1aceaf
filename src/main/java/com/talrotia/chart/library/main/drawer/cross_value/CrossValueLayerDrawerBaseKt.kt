package com.talrotia.chart.library.main.drawer.cross_value
