package com.talrotia.chart.library.main.tools
