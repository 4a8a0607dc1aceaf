package com.talrotia.chart.library.main.light_weight_chart
