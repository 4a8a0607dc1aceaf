package com.talrotia.chart.library.data.config.ti.model.calculator;

import com.talrotia.chart.library.data.config.ti.model.data.BBTiData;
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData;
import com.talrotia.chart.library.data.config.ti.model.data.EMATiData;
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData;
import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData;
import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData;
import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData;
import com.talrotia.chart.library.data.config.ti.model.data.RSITiData;
import com.talrotia.chart.library.data.config.ti.model.data.SARTiData;
import com.talrotia.chart.library.data.config.ti.model.data.SMATiData;
import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData;
import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData;
import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData;
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData;
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData;
import com.talrotia.chart.library.data.config.ti.model.key.BBKey;
import com.talrotia.chart.library.data.config.ti.model.key.DMIKey;
import com.talrotia.chart.library.data.config.ti.model.key.EMAKey;
import com.talrotia.chart.library.data.config.ti.model.key.KDJKey;
import com.talrotia.chart.library.data.config.ti.model.key.MACDKey;
import com.talrotia.chart.library.data.config.ti.model.key.OBVKey;
import com.talrotia.chart.library.data.config.ti.model.key.ROCKey;
import com.talrotia.chart.library.data.config.ti.model.key.RSIKey;
import com.talrotia.chart.library.data.config.ti.model.key.SARKey;
import com.talrotia.chart.library.data.config.ti.model.key.SMAKey;
import com.talrotia.chart.library.data.config.ti.model.key.STCFastKey;
import com.talrotia.chart.library.data.config.ti.model.key.STCSlowKey;
import com.talrotia.chart.library.data.config.ti.model.key.VOLKey;
import com.talrotia.chart.library.data.config.ti.model.key.WILLPRKey;
import com.talrotia.chart.library.data.config.ti.model.key.WMAKey;
import com.talrotia.chart.library.data.config.ti.model.line.TiLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only a namespace for the static nested calculators; it holds no fields, so every call works
 * purely on its arguments.
 */
public class TiCalculationUtil {

    /**
     * 布林带指标计算工具类
     */
    public static class BBCalculationUtil {

        /**
         * 计算布林线(BB)对象
         * 布林线(Bollinger Bands)指标是一种评判趋势的技术指标，它有上轨，中轨，下轨构成，上下轨限制了价格的波动范围
         */
        public static BBTiData calculateBB(List<Long> timestamps, List<Double> inputHighs, List<Double> inputLows, List<Double> inputCloses, int BB_N, double BB_K) {
            //BB_N为布林线周期，BB_K为标准差倍数
            if (inputCloses.size() < BB_N) {
                // Only the close count is compared with BB_N here; the highs and lows are used up
                // to the shorter common length computed next.
                return null;
            }
            //取高低收三组数据中最短的长度
            int size = Math.min(Math.min(inputCloses.size(), inputHighs.size()), inputLows.size());
            // Each entry is (high + low + 2 * close) / 4 for the same bar.
            Double[] typicalPrice = new Double[size]; //(最高价+最低价+收盘价*2)/4的数据
            for (int i = 0; i <= size - 1; i++) {
                if (inputHighs.get(i) == null || inputCloses.get(i) == null ||
                        inputLows.get(i) == null) {
                    // A null in any of the three series at any index aborts the whole calculation
                    // rather than leaving a gap.
                    return null;
                }
                double m = inputCloses.get(i);
                // Each price is scaled by 100000 and truncated to a long before summing, so digits
                // below the fifth decimal place are dropped. Example: high 10.123456 gives
                // 1012345, low 9.5 gives 950000, close 10 gives 1000000 counted twice; the sum
                // 3962345 divided by 4 and by 100000 is 9.9058625.
                long price = (long) (inputHighs.get(i) * 100000);
                price += (long) (inputLows.get(i) * 100000);
                price += (long) (m * 100000) * 2;
                typicalPrice[i] = price / 4.0 / 100000;
            }

            //创建标准差值数组
            Double[] std = new Double[size];

            /*
            计算布林线指标:
            std[i] 为 N 日内（包括当日）typicalPrice 的总体标准差
            布林上轨 = 中轨 + BB_K * std[i]
            布林中轨 = N 日内（包括当日）typicalPrice 的平均数
            布林下轨 = 中轨 - BB_K * std[i]
            */
            //计算标准差，先算第一个周期的平方和与总和，之后逐日滑动更新
            int start = BB_N - 1;
            // top holds the running sum of squares and bottom the running sum of the current
            // BB_N-bar window; both are needed for the one-pass variance below.
            double top = 0.0;
            double bottom = 0.0;
            // Seeds the first window, bars 0 to BB_N-1, so the first deviation lands at index
            // BB_N-1, the same index where calcSMA writes the first middle value.
            for (int i = 0; i < BB_N; i++) {
                top += Math.pow(typicalPrice[i], 2);
                //为了下面计算快速计算平均数的bottom赋值
                bottom += typicalPrice[i];
            }
            // Population standard deviation as sqrt((N * sum of squares - sum squared) / N
            // squared). Example for window 2, 4, 6 with N = 3: sum of squares 56, sum 12, (168 -
            // 144) / 9 = 2.667, square root 1.633, matching the mean-based formula.
            std[start] = Math.pow((top * BB_N - Math.pow(bottom, 2)) / Math.pow(BB_N, 2), 0.5);
            // Slides the window one bar at a time by removing the outgoing value and adding the
            // incoming one, which keeps the pass linear in size instead of size times BB_N.
            for (int i = BB_N; i <= size - 1; i++) {
                top -= Math.pow(typicalPrice[i - BB_N], 2);
                top += Math.pow(typicalPrice[i], 2);
                bottom -= typicalPrice[i - BB_N];
                bottom += typicalPrice[i];
                std[i] = Math.pow((top * BB_N - Math.pow(bottom, 2)) / Math.pow(BB_N, 2), 0.5);
            }

            //计算平均数（中轨）
            Double[] tempMa = new Double[size];
            // The middle band is the plain BB_N-bar average of the typical price; a false return
            // means the window did not fit and the whole result is dropped.
            if (!SMACalculationUtil.calcSMA(typicalPrice, tempMa, size, 0, BB_N)) {
                return null;
            }

            //找到第一个有效的平均数下标
            start = -1;
            // calcSMA writes its first value at index BB_N-1, so this scan finds the same start as
            // the deviation loop and std[i] is non-null for every i it visits.
            for (int i = 0; i < size; i++) {
                if (tempMa[i] != null) {
                    start = i;
                    break;
                }
            }
            Double[] ma = new Double[size];
            //计算上轨
            if (start != -1) {
                for (int i = start; i <= size - 1; i++) {
                    // Upper band is middle plus BB_K deviations. Example: middle 4, deviation
                    // 1.633 and BB_K 2 give 7.266; the lower band below gives 0.734.
                    ma[i] = tempMa[i] + std[i] * BB_K;
                }
            }
            //计算下轨
            Double[] md = new Double[size];
            if (start != -1) {
                for (int i = start; i <= size - 1; i++) {
                    md[i] = tempMa[i] - std[i] * BB_K;
                }
            }
            //判断收盘价是否有效
            start = -1;
            // Repeats the earlier scan over tempMa, so start comes out the same as before.
            for (int i = 0; i < size; i++) {
                if (tempMa[i] != null) {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                for (int i = start; i <= size - 1; i++) {
                    if (inputCloses.get(i) == null) {
                        return null;
                    }
                }
            }
            // Copies the whole arrays into new lists; indexes before BB_N-1 stay null so the lines
            // keep one entry per input bar.
            ArrayList<Double> lower = new ArrayList<>(Arrays.asList(md).subList(0, size));
            ArrayList<Double> middle = new ArrayList<>(Arrays.asList(tempMa).subList(0, size));
            ArrayList<Double> upper = new ArrayList<>(Arrays.asList(ma).subList(0, size));
            TiLine lowerLine = new TiLine(BBKey.LOWER.INSTANCE, TiCalculator.createTiLineData(timestamps, lower));
            TiLine middleLine = new TiLine(BBKey.MIDDLE.INSTANCE, TiCalculator.createTiLineData(timestamps, middle));
            TiLine upperLine = new TiLine(BBKey.UPPER.INSTANCE, TiCalculator.createTiLineData(timestamps, upper));
            // The constructor takes the lines in upper, middle, lower order, the reverse of the
            // order they were built in.
            return new BBTiData(upperLine, middleLine, lowerLine);
        }

    }

    /**
     * 动向指标计算工具类
     */
    public static class DMICalculationUtil {

        /**
         * 动向指标是通过分析股票价格在上升及下降过程中供求关系的均衡点，即供需关系受价格变动的影响而发生由均衡到非均衡的循环过程，从而提供对趋势判断的依据
         */
        public static DMITiData calculateDmi(List<Long> timestamps, List<Double> inputCloses, List<Double> inputHighs, List<Double> inputLows, int period, boolean adxr) {
            // The length comes from the closes alone; highs and lows must have at least this many
            // entries or the loops below read past their end.
            int size = inputCloses.size();
            // When size equals period the summing loop never runs, so the method still returns a
            // DMITiData whose lines hold only nulls.
            if (size <= 0 || size < period) {
                return null;
            }

            Double[] tempPdi = new Double[size]; // 上升方向线
            Double[] tempMdi = new Double[size]; // 下降方向线
            Double[] adx = new Double[size]; // dx的周期平均
            // Receives the average of the current ADX and the ADX period-1 bars earlier; it is
            // only emitted when the adxr flag is set.
            Double[] tempAdxr = new Double[size];

            Double[] tempPlus = new Double[size]; // 当日最高价较前日最高价的上升幅度（不小于0）
            Double[] tempMinus = new Double[size]; // 当日最低价较前日最低价的下降幅度（不小于0）
            Double[] td = new Double[size]; // 每日真实波幅
            Double[] tempTdMinus = new Double[size]; // 临时内容 （高低差）
            Double[] tempTdHighClose = new Double[size]; // 临时内容（最高价减前收）
            Double[] tempTdCloseLow = new Double[size]; // 临时内容（前收减最低价）
            Double[] tempTdSum = new Double[size]; // 周期内真实波幅之和
            Double[] tempPlusSum = new Double[size]; // 周期内上升幅度之和
            Double[] tempMinusSum = new Double[size]; // 周期内下降幅度之和
            Double[] tempDiDiff = new Double[size]; // |PDI-MDI|
            Double[] tempDiSum = new Double[size]; // PDI+MDI
            // Directional index per bar, 100 * |PDI - MDI| / (PDI + MDI), later averaged into ADX.
            Double[] dx = new Double[size];

            /*
            首先是 td_minus = high-low
            td_high_close = high-prev_close
            td_close_low = prev_close-low
            td = max(td_minus,td_high_close,td_close_low)
             */
            //生成基础数据
            for (int i = 0; i < size; i++) {
                tempTdSum[i] = null;
                tempPlusSum[i] = null;
                tempMinusSum[i] = null;
                tempDiDiff[i] = null;
                tempDiSum[i] = null;
                dx[i] = null;
            }

            // Starts at 1 because every quantity needs the previous bar, so index 0 of td,
            // tempPlus and tempMinus stays null.
            for (int i = 1; i < size; i++) {
                tempTdMinus[i] = inputHighs.get(i) - inputLows.get(i);
                tempTdHighClose[i] = inputHighs.get(i) - inputCloses.get((i - 1));
                tempTdCloseLow[i] = inputCloses.get((i - 1)) - inputLows.get(i);
                // True range is the largest of the three spreads. Example: high 12, low 10,
                // previous close 13 gives 2, -1 and 3, so the range is 3, covering the gap down
                // from the previous close.
                td[i] = findMax(tempTdMinus[i], tempTdHighClose[i], tempTdCloseLow[i]);
                // Upward and downward moves are each clamped at zero on their own, so on an
                // outside bar both can be positive at once.
                tempPlus[i] = Math.max(inputHighs.get(i) - inputHighs.get((i - 1)), 0d);
                tempMinus[i] = Math.max(inputLows.get((i - 1)) - inputLows.get(i), 0d);
            }

            //从第period天开始按周期求和
            for (int i = period; i < size; i++) {
                // Each window covers bars i-period+1 to i and is summed afresh; starting i at
                // period keeps i-j at 1 or more, so the null values at index 0 are never touched.
                tempTdSum[i] = td[i];
                tempPlusSum[i] = tempPlus[i];
                tempMinusSum[i] = tempMinus[i];
                for (int j = 1; j < period; j++) {
                    tempTdSum[i] += td[i - j];
                    tempPlusSum[i] += tempPlus[i - j];
                    tempMinusSum[i] += tempMinus[i - j];
                }
                //生成di，波幅和为0时沿用前一天的值
                if (tempTdSum[i] != null && tempTdSum[i] != 0) {
                    // PDI is the share of upward move in total range, times 100. Example: upward
                    // sum 3 over range sum 12 gives 25. The trailing division by 1d leaves the
                    // value unchanged.
                    tempPdi[i] = tempPlusSum[i] / tempTdSum[i] * 100 / 1d;
                    tempMdi[i] = tempMinusSum[i] / tempTdSum[i] * 100 / 1d;
                } else {
                    // A zero range sum reuses the previous bar's DI; on the first window there is
                    // no previous value, so both DI stay null for that bar.
                    if (tempPdi[(i - 1)] != null && tempMdi[(i - 1)] != null) {
                        tempPdi[i] = tempPdi[(i - 1)];
                        tempMdi[i] = tempMdi[(i - 1)];
                    }
                }

                //生成dx
                if (tempPdi[i] != null && tempMdi[i] != null) {
                    // Example: PDI 25 and MDI 15 give difference 10 and sum 40, so dx is 10 / 40 *
                    // 100 = 25.
                    tempDiDiff[i] = Math.abs(tempPdi[i] - tempMdi[i]);
                    tempDiSum[i] = tempPdi[i] + tempMdi[i];
                    if (tempDiSum[i] != null && tempDiSum[i] != 0) {
                        dx[i] = tempDiDiff[i] / tempDiSum[i] * 100 / 1d;
                    } else {
                        // When both DI are zero the previous dx is carried forward, or dx stays
                        // null if there is none yet.
                        if (dx[(i - 1)] != null) {
                            dx[i] = dx[(i - 1)];
                        }
                    }
                }
            }

            //找到第一个有效的dx，计算adx
            int start = -1;
            // The first non-null dx marks where the ADX window can begin.
            for (int i = 0; i < size; i++) {
                if (dx[i] != null) {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                // ADX is the plain average of the last period dx values, first available period-1
                // bars after the first dx. Example with period 3 and dx values 20, 30, 40: ADX is
                // 30.
                for (int i = start + period - 1; i < size; i++) {
                    adx[i] = dx[i];
                    for (int j = 1; j < period; j++) {
                        adx[i] += dx[i - j];
                    }
                    adx[i] = adx[i] / period / 1d;
                }
            }

            //找到第一个有效的adx，计算adxr
            start = -1;
            for (int i = 0; i < size; i++) {
                if (adx[i] != null) {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                for (int i = start + period - 1; i < size; i++) {
                    // Example: current ADX 30 and the ADX period-1 bars earlier 20 give ADXR 25;
                    // the loop start guarantees that earlier ADX is non-null.
                    tempAdxr[i] = (adx[i] + adx[i - period + 1]) / 2.0d;
                }
            }


            //输出结果
            List<Double> tempPdiList = (new ArrayList<>(Arrays.asList(tempPdi).subList(0, size)));
            List<Double> tempMdiList = (new ArrayList<>(Arrays.asList(tempMdi).subList(0, size)));
            List<Double> adxList = (new ArrayList<>(Arrays.asList(adx).subList(0, size)));
            TiLine plusLine = new TiLine(DMIKey.POSITIVE_DI.INSTANCE, TiCalculator.createTiLineData(timestamps, tempPdiList));
            TiLine minusLine = new TiLine(DMIKey.NEGATIVE_DI.INSTANCE, TiCalculator.createTiLineData(timestamps, tempMdiList));
            TiLine adxLine = new TiLine(DMIKey.ADX.INSTANCE, TiCalculator.createTiLineData(timestamps, adxList));
            // Stays null when the adxr flag is false, so DMITiData receives no ADXR line.
            TiLine adxrLine = null;
            if (adxr) {
                List<Double> adxrList = (new ArrayList<>(Arrays.asList(tempAdxr).subList(0, size)));
                adxrLine = new TiLine(DMIKey.ADXR.INSTANCE, TiCalculator.createTiLineData(timestamps, adxrList));
            }
            return new DMITiData(plusLine, minusLine, adxLine, adxrLine);
        }

        /**
         * Returns the largest of the three spreads; on ties the earlier argument wins, which does
         * not change the returned number.
         */
        private static double findMax(double tempTdMinus, double tempTdHighClose, double tempTdCloseLow) {
            if (tempTdMinus >= tempTdHighClose && tempTdMinus >= tempTdCloseLow) {
                return tempTdMinus;
            }
            if (tempTdHighClose >= tempTdCloseLow && tempTdHighClose >= tempTdMinus) {
                return tempTdHighClose;
            }
            return tempTdCloseLow;
        }

    }

    /**
     * 指数平滑移动平均线(EMA)指标计算工具类
     */
    public static class EMACalculationUtil {

        /**
         * 计算EMA指标对象
         * 移动平均线(Moving Average）简称均线，是将一定时期内的证券价格(指数)加以平均，并把不同时间的平均值连接起来，
         * 形成一根MA，用以观察证券价格变动趋势的一种技术分析方法指数平滑移动平均线(EMA)是被广泛使用的动量指标或振荡指标。
         */
        public static EMATiData calculateEMA(List<Long> timestamps, List<Double> inputCloses, int emaDay1, int emaDay2, int emaDay3, int emaDay4, boolean showEma1, boolean showEma2, boolean showEma3, boolean showEma4) {
            // Length comes from the closes; timestamps are passed on unchanged to each line.
            int size = inputCloses.size();
            if (size <= 0) {
                return null;
            }
            // tempOpen receives the closes as the shared input for all four averages; each enabled
            // average writes into its own result array.
            Double[] tempOpen = new Double[size];
            Double[] tempResult1 = new Double[size];
            Double[] tempResult2 = new Double[size];
            Double[] tempResult3 = new Double[size];
            Double[] tempResult4 = new Double[size];
            //复制收盘价数据
            for (int i = 0; i < size; i++) {
                tempOpen[i] = inputCloses.get(i);
            }
            boolean isSuccess1 = true;
            if (showEma1) {
                isSuccess1 = calcEMA(tempOpen, tempResult1, size, 0, emaDay1);
            }
            boolean isSuccess2 = true;
            if (showEma2) {
                isSuccess2 = calcEMA(tempOpen, tempResult2, size, 0, emaDay2);
            }
            boolean isSuccess3 = true;
            if (showEma3) {
                isSuccess3 = calcEMA(tempOpen, tempResult3, size, 0, emaDay3);
            }
            boolean isSuccess4 = true;
            if (showEma4) {
                isSuccess4 = calcEMA(tempOpen, tempResult4, size, 0, emaDay4);
            }
            // A hidden line counts as successful, so null comes back only when all four lines are
            // enabled and all four fail. A failed but enabled line is still emitted, with only
            // nulls, since calcEMA fails before writing anything.
            if (!(isSuccess1 || isSuccess2 || isSuccess3 || isSuccess4)) {
                return null;
            }

            //返回数据数组
            TiLine line1 = null;
            // Disabled lines are passed to EMATiData as null rather than as empty lines.
            if (showEma1) {
                List<Double> resultList1 = (new ArrayList<>(Arrays.asList(tempResult1).subList(0, size)));
                line1 = new TiLine(EMAKey.EMA1.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList1));
            }
            TiLine line2 = null;
            if (showEma2) {
                List<Double> resultList2 = (new ArrayList<>(Arrays.asList(tempResult2).subList(0, size)));
                line2 = new TiLine(EMAKey.EMA2.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList2));
            }
            TiLine line3 = null;
            if (showEma3) {
                List<Double> resultList3 = (new ArrayList<>(Arrays.asList(tempResult3).subList(0, size)));
                line3 = new TiLine(EMAKey.EMA3.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList3));
            }
            TiLine line4 = null;
            if (showEma4) {
                List<Double> resultList4 = (new ArrayList<>(Arrays.asList(tempResult4).subList(0, size)));
                line4 = new TiLine(EMAKey.EMA4.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList4));
            }
            return new EMATiData(line1, line2, line3, line4);
        }

        /**
         * 从list下标为start开始(前面可能有空缺，这里不处理了,即必须start后全部是真实数值)，计算EMA，计算结果存入result数组，起始位置为start
         * 权重参数为2/(N+1)
         * EMA(N)= 上一日EMA(N) *(N-1) /(N+1) +2*今日收盘价/(N+1)
         */
        public static boolean calcEMA(Double[] inputList, Double[] result, int days, int start, int N) {

            // Rejects empty arrays, a non-positive days count and a start at or beyond days; N
            // itself is not checked here.
            if (inputList.length <= 0 || result.length <= 0) return false;
            if (days <= 0) return false;
            if (start < 0) return false;
            if (days - start <= 0) return false;

            // Smoothing factor alpha = 2 / (N + 1); for N = 9 it is 0.2.
            double exp = 2.0 / (N + 1) / 1d; //计算输入参数为2/(N+1),作为权重参数
            // The series is seeded with the raw value at start rather than with an average, so
            // early values track the input closely. A null at start or later throws on unboxing
            // because no null check is made.
            double prevEMA = inputList[start]; //第一个EMA就是起始位置的数据
            result[start] = prevEMA;
            for (int i = start + 1; i < days; i++) {
                // Same as prev * (N-1)/(N+1) + price * 2/(N+1). Example with N = 9: seed 10, next
                // price 12 gives 10 + 2 * 0.2 = 10.4.
                double curEMA = prevEMA + (inputList[i] - prevEMA) * exp;
                result[i] = curEMA;
                prevEMA = curEMA;
            }
            return true;
        }
    }

    /**
     * 简单移动平均线(SMA)指标计算工具类
     */
    public static class SMACalculationUtil {

        /**
         * 计算SMA指标对象
         * 移动平均线(Moving Average），简称均线指标，是最常用的一种技术指标。
         */
        public static SMATiData calculateSMA(List<Long> timestamps, List<Double> inputCloses, int maDay1, int maDay2, int maDay3, int maDay4, boolean showMa1, boolean showMa2, boolean showMa3, boolean showMa4) {
            int size = inputCloses.size();
            if (size <= 0) {
                return null;
            }
            Double[] tempOpen = new Double[size];
            Double[] tempResult1 = new Double[size];
            Double[] tempResult2 = new Double[size];
            Double[] tempResult3 = new Double[size];
            Double[] tempResult4 = new Double[size];
            //复制收盘价数据
            for (int i = 0; i < size; i++) {
                tempOpen[i] = inputCloses.get(i);
            }
            // Same pattern as the EMA entry point: a disabled average is skipped and counts as a
            // success.
            boolean isSuccess1 = true;
            if (showMa1) {
                isSuccess1 = calcSMA(tempOpen, tempResult1, size, 0, maDay1);
            }
            boolean isSuccess2 = true;
            if (showMa2) {
                isSuccess2 = calcSMA(tempOpen, tempResult2, size, 0, maDay2);
            }
            boolean isSuccess3 = true;
            if (showMa3) {
                isSuccess3 = calcSMA(tempOpen, tempResult3, size, 0, maDay3);
            }
            boolean isSuccess4 = true;
            if (showMa4) {
                isSuccess4 = calcSMA(tempOpen, tempResult4, size, 0, maDay4);
            }
            // Null is returned only when all four averages are enabled and every one of them
            // failed; a single failure leaves that line filled with nulls.
            if (!(isSuccess1 || isSuccess2 || isSuccess3 || isSuccess4)) {
                return null;
            }

            //返回数据数组
            TiLine line1 = null;
            if (showMa1) {
                List<Double> resultList1 = (new ArrayList<>(Arrays.asList(tempResult1).subList(0, size)));
                line1 = new TiLine(SMAKey.SMA1.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList1));
            }
            TiLine line2 = null;
            if (showMa2) {
                List<Double> resultList2 = (new ArrayList<>(Arrays.asList(tempResult2).subList(0, size)));
                line2 = new TiLine(SMAKey.SMA2.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList2));
            }
            TiLine line3 = null;
            if (showMa3) {
                List<Double> resultList3 = (new ArrayList<>(Arrays.asList(tempResult3).subList(0, size)));
                line3 = new TiLine(SMAKey.SMA3.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList3));
            }
            TiLine line4 = null;
            if (showMa4) {
                List<Double> resultList4 = (new ArrayList<>(Arrays.asList(tempResult4).subList(0, size)));
                line4 = new TiLine(SMAKey.SMA4.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList4));
            }
            return new SMATiData(line1, line2, line3, line4);
        }

        /**
         * 从list下标为start开始(前面可能有空缺，这里不处理了,即必须start后就有全部真实的n日内数值)，连续n日的内容去计算簡單移動平均線,计算结果存入result数组，起始位置为start+n-1
         */
        public static boolean calcSMA(Double[] inputList, Double[] result, int days, int start, int n) {
            // Fails when the window is longer than the data or than the values left after start;
            // nothing is written to result on these paths.
            if (days < n) return false;
            if (start < 0) return false;
            if (days - start < n) return false;

            //先计算首位
            int inIndex = start; //记录当前点
            // outIndex is one past the end of the first window; the first average goes to outIndex
            // - 1, which is start + n - 1.
            int outIndex = start + n; //结果下标位置，后续加一
            double sum = 0.0;
            for (int i = start; i < outIndex; i++) {
                if (inputList[i] == null) return false;
                sum += inputList[i];
            }
            // Example with input 1, 2, 3, 4, 5, n = 3 and start 0: the first sum is 6, so
            // result[2] = 2.
            result[outIndex - 1] = sum / n / 1d;

            //接着，根据前一个数据快速推算
            int endIndex = days - 2 - inIndex;
            while (endIndex >= n - 1) {
                // A null found mid-series returns false, but averages already written into result
                // are left in place.
                if (inputList[inIndex] == null) return false;
                // Slides the window by dropping the oldest value and adding the next one.
                // Continuing the example: 6 - 1 + 4 = 9 gives result[3] = 3, then 9 - 2 + 5 = 12
                // gives result[4] = 4, after which endIndex drops below n - 1 and the loop ends.
                sum = sum - inputList[inIndex];
                if (inputList[inIndex + n] == null) return false;
                sum = sum + inputList[inIndex + n];
                inIndex++;
                result[outIndex] = sum / n / 1d;
                outIndex++;
                endIndex = days - 2 - inIndex;
            }
            return true;
        }


    }

    /**
     * 加权移动平均线(WMA)指标计算工具类
     */
    public static class WMACalculationUtil {

        /**
         * 计算WMA指标对象
         * WMA(Weighted moving average)是一种按特殊周期的比重加权移动的曲线指标，与均线SMA不同，WMA主要是为了解决均线中SMA的比重并不能反映出对称轴边各自比重的增减性
         */
        public static WMATiData calculateWMA(List<Long> timestamps, List<Double> inputCloses, int wmaDay1, int wmaDay2, int wmaDay3, int wmaDay4, boolean showWma1, boolean showWma2, boolean showWma3, boolean showWma4) {
            int size = inputCloses.size();
            if (size <= 0) {
                return null;
            }
            Double[] tempOpen = new Double[size];
            Double[] tempResult1 = new Double[size];
            Double[] tempResult2 = new Double[size];
            Double[] tempResult3 = new Double[size];
            Double[] tempResult4 = new Double[size];
            //复制收盘价数据
            for (int i = 0; i < size; i++) {
                tempOpen[i] = inputCloses.get(i);
            }
            // Each enabled weighted average is calculated independently from the same copied
            // closes.
            boolean isSuccess1 = true;
            if (showWma1) {
                isSuccess1 = calcWMA(tempOpen, tempResult1, size, 0, wmaDay1);
            }
            boolean isSuccess2 = true;
            if (showWma2) {
                isSuccess2 = calcWMA(tempOpen, tempResult2, size, 0, wmaDay2);
            }
            boolean isSuccess3 = true;
            if (showWma3) {
                isSuccess3 = calcWMA(tempOpen, tempResult3, size, 0, wmaDay3);
            }
            boolean isSuccess4 = true;
            if (showWma4) {
                isSuccess4 = calcWMA(tempOpen, tempResult4, size, 0, wmaDay4);
            }
            // As with the other averages, null is returned only if every average is enabled and
            // every one of them failed.
            if (!(isSuccess1 || isSuccess2 || isSuccess3 || isSuccess4)) {
                return null;
            }

            //返回数据数组
            TiLine line1 = null;
            if (showWma1) {
                List<Double> resultList1 = (new ArrayList<>(Arrays.asList(tempResult1).subList(0, size)));
                line1 = new TiLine(WMAKey.WMA1.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList1));
            }
            TiLine line2 = null;
            if (showWma2) {
                List<Double> resultList2 = (new ArrayList<>(Arrays.asList(tempResult2).subList(0, size)));
                line2 = new TiLine(WMAKey.WMA2.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList2));
            }
            TiLine line3 = null;
            if (showWma3) {
                List<Double> resultList3 = (new ArrayList<>(Arrays.asList(tempResult3).subList(0, size)));
                line3 = new TiLine(WMAKey.WMA3.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList3));
            }
            TiLine line4 = null;
            if (showWma4) {
                List<Double> resultList4 = (new ArrayList<>(Arrays.asList(tempResult4).subList(0, size)));
                line4 = new TiLine(WMAKey.WMA4.INSTANCE, TiCalculator.createTiLineData(timestamps, resultList4));
            }
            return new WMATiData(line1, line2, line3, line4);
        }

        /**
         * 从list下标为start开始(前面可能有空缺，这里不处理了,即必须start后就有全部真实的n日内数值)，连续n日的内容去计算加权移动平均,计算结果存入result数组，起始位置为start+n-1
         */
        public static boolean calcWMA(Double[] inputList, Double[] result, int days, int fromIndex, int n) {
            // Same preconditions as calcSMA; a failure here writes nothing.
            if (days < n) return false;
            if (fromIndex < 0) return false;
            if (days - fromIndex < n) return false;
            // Sum of weights 1 to n, that is n(n+1)/2; for n = 3 it is 6.
            int weight = 0;
            for (int i = 1; i <= n; i++) {
                weight += i;
            }
            // The first weighted average lands on the last bar of the first window.
            int outIndex = fromIndex + n - 1;
            // end is the last index a window may start at so that it still fits; recomputing it in
            // the loop yields the same value each time.
            int end = days - (n - 1) - 1;
            // Each window is recomputed in full, so the cost grows with days times n.
            while (fromIndex <= end) {
                double sum = 0.0;
                for (int i = 0; i < n; i++) {
                    Double data = inputList[fromIndex + i];
                    if (data == null) return false;
                    // The oldest bar in the window gets weight 1 and the newest weight n. Example:
                    // values 1, 2, 3 with n = 3 give 1 + 4 + 9 = 14, divided by 6 is 2.333.
                    sum += (i + 1) * data;
                }
                result[outIndex] = sum / weight / 1d;
                outIndex++;
                fromIndex++;
                end = days - (n - 1) - 1;
            }
            return true;
        }
    }

    /**
     * 成交量(VOL)指标计算工具类
     */
    public static class VOLCalculationUtil {

        /**
         * 计算成交量(VOL)对象
         * 股票的成交量：是指在一天内，有多少成交。常言“量价配合”说的是在上涨时伴随有大成交量，而在下跌中伴随的是量的萎缩。所以说从成交量图上可以判定一天内股票的买卖意愿之变化，从而判定趋势。
         * 移动（简单）平均值是将前一段某一股票交易数据均值表累计求和后再除以其间隔天数，也可用于累计交易量
         */
        public static VOLTiData calculateVol(List<Long> timestamps, List<Long> inputDataList, boolean showSma, int volMa, int smaDay) {
            // The length comes from the volume list; timestamps are assumed to line up with it.
            int size = inputDataList.size();
            if (size <= 0) {
                return null;
            }
            List<Double> tempResult = new ArrayList<>();
            //循环数据，解析data数组，成交量
            for (int i = 0; i < size; i++) {
                // Each Long volume is converted to a Double through its string form before being
                // placed into the raw volume line.
                tempResult.add(i, Double.parseDouble(inputDataList.get(i).toString()));
            }

            TiLine volLine = new TiLine(VOLKey.VOL.INSTANCE, TiCalculator.createTiLineData(timestamps, tempResult));

            TiLine smaLine = null;
            if (showSma) {
                Double[] ma = new Double[size];

                // m holds boxed copies of the parsed volumes, so the scan below stops at index 0
                // whenever size is positive.
                Double[] m = new Double[size];
                for (int i = 0; i < size; i++) {
                    m[i] = tempResult.get(i);
                }
                //只有在有效位置后才有平均数
                int start = -1;
                for (int i = 0; i < size; i++) {
                    if (m[i] != null) {
                        start = i;
                        break;
                    }
                }
                if (start != -1) {
                    // The success flag is ignored; if smaDay exceeds the number of bars the SMA
                    // line is emitted with only null entries.
                    SMACalculationUtil.calcSMA(m, ma, size, start, smaDay);
                }
                smaLine = new TiLine(VOLKey.SMA.INSTANCE, TiCalculator.createTiLineData(timestamps, new ArrayList<>(Arrays.asList(ma).subList(0, size))));
            }
            return new VOLTiData(volLine, smaLine);
        }

    }

    /**
     * 威廉指标(WILLPR)指标计算工具类
     */
    public static class WillPRCalculationUtil {

        /**
         * 计算威廉指标(WILLPR)指标对象
         * 威廉指标(Williams %R)是一种震荡指标，主要反映特定期间内最高价、最低价及收市价的震荡情况。
         */
        public static WILLPRTiData calculateWillPR(List<Long> timestamps, List<Double> inputHighList, List<Double> inputLowList, List<Double> inputDataList, int willdays, int wmaDay, boolean showMa) {
            //返回参数
            int size = inputDataList.size();
            // Length comes from the closes, while the window loop below is bounded by the highs.
            if (size <= 0) {
                return null;
            }
            Double[] will = new Double[size];
            Double[] ma = new Double[size];

            //周期结束位置，从第一个完整周期开始
            int index = willdays;
            //做指标计算
            while (index < inputHighList.size() + 1) {
                // The window covers the willdays bars ending at index - 1; the loop runs until the
                // window's end reaches the last high, so with willdays 14 the first value lands at
                // index 13.
                int start = index - willdays;
                int end = index;
                // subList returns views, so highs and lows are read in place without copying.
                List<Double> high = inputHighList.subList(start, end);
                List<Double> low = inputLowList.subList(start, end);
                //找到周期内最高点和最低点

                double max = CalculatorUtil.getMaxPrice(high);
                double min = CalculatorUtil.getMinPrice(low);

                //当天的收盘价
                double dn = inputDataList.get(end - 1);

                // Example: window high 12, low 8 and close 11 give (12 - 11) / (12 - 8) * -100 =
                // -25; a close at the high gives 0 and a close at the low gives -100.
                double willa = getWilla(max, min, dn);
                will[end - 1] = willa;
                //继续循环内容
                index++;
            }

            //计算ma
            TiLine willLine = new TiLine(WILLPRKey.WILL.INSTANCE, TiCalculator.createTiLineData(timestamps, new ArrayList<>(Arrays.asList(will))));
            TiLine maLine = null;
            if (showMa) {
                int start = -1;
                //找到第一个有值的位置
                for (int i = 0; i < size; i++) {
                    if (will[i] != null) {
                        start = i;
                        break;
                    }
                }
                // With no %R value at all the MA line is still built from the all-null ma array;
                // when %R values exist but calcSMA fails, the whole result is null.
                if (start == -1 || SMACalculationUtil.calcSMA(will, ma, size, start, wmaDay)) {
                    maLine = new TiLine(WILLPRKey.SMA.INSTANCE, TiCalculator.createTiLineData(timestamps, new ArrayList<>(Arrays.asList(ma))));
                } else {
                    return null;
                }
            }
            //返回所有参数
            return new WILLPRTiData(willLine, maLine);
        }

        /**
         * Williams %R: how far the close sits below the window high, as a negative percentage of
         * the high-low range.
         */
        private static double getWilla(double max, double min, double press) {
            return (max - press) / (max - min) * -100;
        }
    }

    /**
     * 慢速随机指标(STCSlow)指标计算工具类
     */
    public static class STCSlowCalculationUtil {

        /**
         * 计算慢速随机指标(STCSlow)指标对象
         */
        public static STCSlowTiData calculateStcSlow(List<Long> timestamps, List<Double> inputCloses, List<Double> inputHighs, List<Double> inputLows, int timePeriodK, int timePeriodD) {
            //先计算快速随机指标
            int size = inputCloses.size();
            // Length comes from the closes and is used to size both working arrays.
            Double[] stc = new Double[size];
            Double[] slow = new Double[size];
            // The fast stochastic is computed with the same periods; its D line becomes the slow K
            // line emitted below.
            STCFastTiData result = STCFastCalculationUtil.calculateStcFast(timestamps, inputCloses, inputHighs, inputLows, timePeriodK, timePeriodD);
            if (result == null) {
                return null;
            }
            // Only the fast D line is needed; a missing line aborts the slow calculation.
            TiLine first = result.getLine(STCFastKey.D.INSTANCE);
            if (first == null) {
                return null;
            }
            List<Double> stcList = first.getValues();
            //找到第一个有效值的位置
            int start = -1;
            for (int i = 0; i < size; i++) {
                // Entries that are null or NaN are skipped, so the smoothing seed is the first
                // real number.
                if (stcList.get(i) != null && !Double.isNaN(stcList.get(i))) {
                    start = i;
                    break;
                }
            }
            //以快速指标的D线作为慢速K线，从第一个有效值开始计算慢速D线
            if (start == -1) {
                return null;
            }
            // Copies the fast D values into an array because calcEMA works on arrays.
            for (int i = 0; i < stcList.size(); i++) {
                stc[i] = stcList.get(i);
            }
            // Slow D is the timePeriodD EMA of fast D. Fast D is itself a timePeriodD EMA of K, so slow D is
            // smoothed twice.
            if (!EMACalculationUtil.calcEMA(stc, slow, size, start, timePeriodD)) {
                return null;
            }
            //返回数据
            List<Double> slowResult = new ArrayList<>(Arrays.asList(slow));
            // The slow K line reuses the fast D values as they are.
            TiLine stcLine = new TiLine(STCSlowKey.K.INSTANCE, TiCalculator.createTiLineData(timestamps, stcList));
            TiLine slowLine = new TiLine(STCSlowKey.D.INSTANCE, TiCalculator.createTiLineData(timestamps, slowResult));
            return new STCSlowTiData(stcLine, slowLine);
        }
    }

    /**
     * 快速随机指标(STCFast)指标计算工具类
     */
    public static class STCFastCalculationUtil {

        /**
         * 计算快速随机指标(STCFast)指标对象
         * 随机指数（Stochastic Oscillator）由两条线组成，K 是快线，D 是由 K 再平均而成的慢线。
         */
        public static STCFastTiData calculateStcFast(List<Long> timestamps, List<Double> inputCloseList, List<Double> inputHighList, List<Double> inputLowList, int timePeriodK, int timePeriodD) {
            //返回参数
            int days = inputCloseList.size();

            //数据为空时直接返回
            if (days <= 0) {
                return null;
            }
            // k and d keep null entries before the first full timePeriodK window.
            Double[] k = new Double[days];
            Double[] d = new Double[days];

            //结果下标，从第一个完整周期的末尾开始
            int index = timePeriodK - 1;
            //依次计算每个周期内的最高价、最低价和rsv
            for (int i = 0; i <= days - timePeriodK; i++) {
                // Window i covers bars i to i + timePeriodK - 1, and its value is stored at the
                // window's last bar.
                double tempRsvBtm = 0.0;
                double tempRsvTop = 0.0;
                //找当前快速范围timePeriodK内 底部和顶部
                int j = i;
                int mark = j + timePeriodK;
                while (j < mark) {
                    // Only closes are null-checked; a null high or low throws when unboxed.
                    if (inputCloseList.get(j) == null) {
                        return null;
                    }
                    //取第一个值作为初始比对
                    if (j == i) {
                        // The first bar seeds the running top and bottom so the comparisons below
                        // need no sentinel values.
                        tempRsvTop = inputHighList.get(j);
                        tempRsvBtm = inputLowList.get(j);
                    } else {
                        if (inputHighList.get(j) > tempRsvTop) {
                            tempRsvTop = inputHighList.get(j);
                        }
                        if (tempRsvBtm > inputLowList.get(j)) {
                            tempRsvBtm = inputLowList.get(j);
                        }
                    }
                    j++;
                }
                //取周期内最后一天的收盘价，rsv=(收盘价-最低价)*100/(最高价-最低价)
                Double rsv;
                // A flat window, where the top equals the bottom, gives 0 instead of dividing by
                // zero. Example otherwise: top 12, bottom 8, close 11 gives (11 - 8) * 100 / 4 =
                // 75.
                if (tempRsvTop != tempRsvBtm) {
                    // A close below the window low is forced to 0 before the formula is applied.
                    if (inputCloseList.get(j - 1) < tempRsvBtm) {
                        rsv = 0.0;
                    } else {
                        rsv = (inputCloseList.get(j - 1) - tempRsvBtm) * 100 / (tempRsvTop - tempRsvBtm);
                    }
                } else {
                    rsv = 0.0;
                }
                //限制在0到100之间
                if (rsv > 100) {
                    rsv = 100.0;
                }
                if (rsv < 0) {
                    rsv = 0.0;
                }
                k[index] = rsv;
                //继续循环内容
                index++;
            }
            //从第一个有效的k开始，用EMA算出d
            int start = -1;
            // When days is at least timePeriodK the first non-null k sits at index timePeriodK -
            // 1.
            for (int i = 0; i < days; i++) {
                if (k[i] != null) {
                    start = i;
                    break;
                }
            }
            // If the data is shorter than timePeriodK there is no K value. D then stays all null and
            // both lines are emitted empty of values.
            if (start != -1 && !EMACalculationUtil.calcEMA(k, d, days, start, timePeriodD)) {
                return null;
            }

            List<Double> kd = new ArrayList<>(Arrays.asList(k));
            List<Double> kdd = new ArrayList<>(Arrays.asList(d));
            TiLine kLine = new TiLine(STCFastKey.K.INSTANCE, TiCalculator.createTiLineData(timestamps, kd));
            TiLine dLine = new TiLine(STCFastKey.D.INSTANCE, TiCalculator.createTiLineData(timestamps, kdd));
            //返回所有参数
            return new STCFastTiData(kLine, dLine);
        }
    }

    /**
     * 相对强弱(RSI)指标计算工具类
     */
    public static class RSICalculationUtil {

        /**
         * 计算相对强弱(RSI)指标对象
         * 相对强弱指数（RSI）是通过比较一段时期内的平均收盘涨数和平均收盘跌数来分析市场买沽双方的实力，从而作出未来市场的走势
         */
        public static RSITiData calculateRsi(List<Long> timestamps, List<Double> inputDataList, boolean showSma, int timePeriod, int timePeriodSma) {
            //返回参数
            int days = inputDataList.size();

            //数据不足一个周期加一天时直接返回
            if (days < timePeriod + 1) {
                // timePeriod price changes need timePeriod + 1 prices.
                return null;
            }
            Double[] rsi = new Double[days];
            Double[] rsiMa = new Double[days];

            // end is one past the last window start whose timePeriod following prices all exist.
            int end = days - timePeriod;
            int i = 0;
            double upSum = 0.0;
            double downSum = 0.0;
            double tempDouble = 0.0;
            //从头开始寻找第一个下跌总和不为0的周期，作为RSI的起点
            for (; i < end; i++) {
                // Sums are reset for each candidate window; a window is kept only if it contains
                // at least one loss.
                upSum = 0.0;
                downSum = 0.0;
                if (inputDataList.get(i) == null) {
                    return null;
                }
                tempDouble = inputDataList.get(i);
                int j = 1;
                while (j <= timePeriod) {
                    if (inputDataList.get(i + j) == null) {
                        return null;
                    }
                    double curValue = inputDataList.get(i + j);
                    // An unchanged price counts as an up move of zero, so it never adds to
                    // downSum.
                    if (curValue >= tempDouble) {
                        upSum += curValue - tempDouble;
                    } else {
                        downSum += tempDouble - curValue;
                    }
                    j++;
                    // After the window, tempDouble holds the price at i + timePeriod. The smoothing
                    // loop uses it as the previous price.
                    tempDouble = curValue;
                }
                // Windows holding only gains are skipped, which leaves their RSI null. Example
                // with timePeriod 3 and prices 10, 11, 12, 13, 12: window 0 has three gains and is
                // skipped; window 1 has gains 1, 1 and loss 1, so it is chosen with i = 1.
                if (downSum != 0) {
                    break;
                }
            }
            // No window with a loss means no starting point, so the whole result is null.
            if (i >= end) return null;
            //根据涨跌总和算出第一个值
            int index = i + timePeriod;
            double up = upSum / timePeriod;
            double down = downSum / timePeriod;
            // Continuing the example: index 4, average up 2/3, average down 1/3, ratio 2, RSI =
            // 100 - 100 / 3 = 66.67.
            rsi[index] = 100 - 100 / (1d + up / down);
            //之后逐日平滑推算
            index++;
            while (index <= days - 1) {
                if (inputDataList.get(index) == null) {
                    return null;
                }
                double rst = inputDataList.get(index);
                //平均值 = (前一平均值 * (n-1) + 当日变动)/n
                up = (up * (timePeriod - 1));
                down = (down * (timePeriod - 1));
                if (rst >= tempDouble) {
                    up += (rst - tempDouble);
                } else {
                    down += (tempDouble - rst);
                }
                up /= timePeriod;
                down /= timePeriod;
                //涨平均为0时取0，跌平均为0时取100
                if (up == 0) {
                    rsi[index] = 0d;
                } else if (down == 0) {
                    rsi[index] = 100d;
                } else {
                    rsi[index] = 100 - 100 / (1d + up / down);
                }
                index++;
                tempDouble = rst;
            }

            if (showSma) {
                int start = -1;
                // The first non-null RSI is the start for the moving average; values after it are
                // contiguous.
                for (int k = 0; k < days; k++) {
                    if (rsi[k] != null) {
                        start = k;
                        break;
                    }
                }
                if (start != -1) {
                    // The SMA success flag is ignored. With fewer RSI values than timePeriodSma, the MA
                    // line is emitted with every entry null.
                    SMACalculationUtil.calcSMA(rsi, rsiMa, days, start, timePeriodSma);
                }
            }
            //将数组转换成list格式
            List<Double> kd = (new ArrayList<>(Arrays.asList(rsi).subList(0, days)));
            // The MA list exists only when showSma is set; otherwise RSITiData receives a null MA
            // line.
            List<Double> kdd = null;
            if (showSma) {
                kdd = (new ArrayList<>(Arrays.asList(rsiMa).subList(0, days)));
            }
            TiLine rsiLine = new TiLine(RSIKey.RSI.INSTANCE, TiCalculator.createTiLineData(timestamps, kd));
            TiLine maLine = null;
            if (kdd != null) {
                maLine = new TiLine(RSIKey.SMA.INSTANCE, TiCalculator.createTiLineData(timestamps, kdd));
            }
            //返回所有参数
            return new RSITiData(rsiLine, maLine);
        }
    }

    /**
     * 变动率(ROC)指标计算工具类
     *
     * ROC = Close / Close(n日前) * 100 - 100
     */
    public static class ROCCalculationUtil {

        /**
         * 计算变动率(ROC)指标对象
         * 变动率指标（ROC）是一个“动力”指标，以分析股价的波动来研判股票的动态趋势，重视股价变动的幅度
         */
        public static ROCTiData calculateRoc(List<Long> timestamps, List<Double> inputDataList, int param) {
            //int param 表示计算n日前的变动率
            //返回参数
            int days = inputDataList.size();

            //数据为空时直接返回
            if (days <= 0) {
                // Empty input yields null before the period check.
                return null;
            }
            //长度不大于param表示数据量太少
            if (days <= param) {
                return null;
            }
            // Entries before index param stay null because they lack a price param bars earlier.
            Double[] resultROC = new Double[days];
            // index moves down in step with i, so each ROC value is stored at its own bar.
            int index = days - 1;
            //从最后一天往前计算ROC
            for (int i = days - 1; i > param - 1; i--) {
                if (i < 0) {
                    break;
                }
                double dn = inputDataList.get(i);
                // n日前的收盘价
                double dn_0 = inputDataList.get(i - param);
                // Example: close 110 against 100 param bars earlier gives 110 / 100 * 100 - 100 =
                // 10.
                double ROC = dn / dn_0 * 100.0 - 100.0;
                // A zero earlier close with a non-zero current close divides to infinity, which is
                // stored as NaN; a zero over zero is already NaN.
                if (Double.isInfinite(ROC)) {
                    ROC = Double.NaN;
                }
                resultROC[index] = ROC;
                index--;
            }
            //将数组转换成list格式
            List<Double> kd = (new ArrayList<>(Arrays.asList(resultROC)));
            // The array keeps one entry per bar, with nulls before index param.
            TiLine rocline = new TiLine(ROCKey.ROC.INSTANCE, TiCalculator.createTiLineData(timestamps, kd));
            //返回所有参数
            return new ROCTiData(rocline);
        }
    }

    /**
     * 能量潮(OBV)指标计算工具类
     */
    public static class OBVCalculationUtil {

        /**
         * 计算能量潮(OBV)指标对象
         * 能量潮(On Balance Volume, OBV)，以股市的成交量变化来衡量股市的推动力，从而研判股价的走势
         */
        public static OBVTiData calculateObv(List<Long> timestamps, List<Double> inputCloseList, List<Double> inputHighList, List<Double> inputLowList, List<Long> inputVolList, boolean TypicalPrice) {
            // The working length is the shortest of the four input lists, so unequal lists are cut
            // to their common length.
            int days = inputCloseList.size();
            days = Math.min(inputHighList.size(), days);
            days = Math.min(inputLowList.size(), days);
            days = Math.min(inputVolList.size(), days);

            // At least two bars are needed for one comparison; with fewer the result is null.
            if (days <= 1) {
                return null;
            }
            // OBV is a running total that starts at 0 on bar 0.
            Double[] obv = new Double[days];
            int index = days - 1;
            //第一天为起始点，值为0
            obv[0] = 0.0;
            // lastIndex walks from bar 1 to days - 1, comparing each bar with the one before it.
            int lastIndex = 1;
            //第二天开始计算，TypicalPrice为true时用典型价（high+low+close*2）判断涨跌，否则用收盘价
            while (lastIndex <= index) {
                // Both the current and the previous bar must be complete; bar 0 is checked only as
                // the previous bar of bar 1.
                if (inputCloseList.get(lastIndex) == null || inputHighList.get(lastIndex) == null ||
                        inputLowList.get(lastIndex) == null || inputVolList.get(lastIndex) == null) {
                    return null;
                }
                if (inputCloseList.get((lastIndex - 1)) == null || inputHighList.get((lastIndex - 1)) == null ||
                        inputLowList.get((lastIndex - 1)) == null || inputVolList.get((lastIndex - 1)) == null) {
                    return null;
                }
                //今日成交量
                double vol = inputVolList.get(lastIndex);
                //定义判定涨跌的两天数据
                double change1;
                double change2;
                if (TypicalPrice) {
                    // In typical-price mode high + low + 2 * close is compared, scaled by 10000
                    // and never divided by 4; only the sign of the difference is used, so the
                    // positive scaling does not change the result.
                    change1 = 10000 * inputHighList.get((lastIndex - 1)) + 10000 * inputLowList.get((lastIndex - 1)) + 10000 * inputCloseList.get((lastIndex - 1)) * 2;
                    change2 = 10000 * inputHighList.get(lastIndex) + 10000 * inputLowList.get(lastIndex) + 10000 * inputCloseList.get(lastIndex) * 2;
                } else {
                    change1 = inputCloseList.get((lastIndex - 1));
                    change2 = inputCloseList.get(lastIndex);
                }
                //如果今日价格高于昨日价格
                if ((change2 - change1) > 0) {
                    // Example: OBV 0 and a rising bar with volume 500 gives 500; a following
                    // falling bar with volume 200 gives 300.
                    obv[lastIndex] = obv[lastIndex - 1] + (vol);
                }
                //如果今日价格低于昨日价格
                else if ((change2 - change1) < 0) {
                    obv[lastIndex] = obv[lastIndex - 1] - (vol);
                }
                //如果今日价格等于昨日价格
                else {
                    // An unchanged price carries the total forward without adding volume.
                    obv[lastIndex] = obv[(lastIndex - 1)];
                }
                lastIndex++;
            }

            //将数组转换成list格式
            List<Double> kd = (new ArrayList<>(Arrays.asList(obv)));
            // The array has the trimmed length days, which can be shorter than the timestamp list.
            TiLine obvline = new TiLine(OBVKey.OBV.INSTANCE, TiCalculator.createTiLineData(timestamps, kd));
            //返回所有参数
            return new OBVTiData(obvline);
        }

    }

    /**
     * 指数平滑异同移动平均(macd)指标计算工具类
     */
    public static class MACDCalculationUtil {

        /**
         * 计算指数平滑异同移动平均(macd)指标对象
         * MACD（Moving Average Convergence and Divergence）指数平滑异同移动平均线，
         * 主要是利用收盘价的短期指数移动平均线与长期指数移动平均线之间的聚合与分离状况，
         * 对买进、卖出时机做出研判的技术指标
         */
        public static MACDTiData calculateMacd(List<Long> timestamps, List<Double> inputDataList, int day1, int day2, int day3) {
            //返回参数
            int size = inputDataList.size();
            //数据为空时直接返回
            if (size <= 0) {
                // Empty input yields null; a single price produces lines with only null entries.
                return null;
            }
            Double[] tempD = new Double[size];
            for (int i = 0; i < size; i++) {
                tempD[i] = inputDataList.get(i);
            }
            //先计算day1 和day2 的ema形成macd
            Double[] macd = new Double[size];
            Double[] md = new Double[size];
            Double[] diff = new Double[size];
            //计算出两个EMA线
            Double[] e1 = new Double[size];
            Double[] e2 = new Double[size];

            // Both averages are seeded with the first close, so e1 and e2 are equal at index 0.
            if (!EMACalculationUtil.calcEMA(tempD, e1, size, 0, day1)) {
                return null;
            }
            if (!EMACalculationUtil.calcEMA(tempD, e2, size, 0, day2)) {
                return null;
            }
            //使用做减法算macd，从第二天开始
            for (int i = 1; i < size; i++) {
                // The loop starts at 1 because the equal seeds would make macd[0] always 0; index
                // 0 is left null.
                macd[i] = e1[i] - e2[i];
            }
            //从下标1开始对macd做EMA，结果放入md
            if (1 <= size - 1) {
                // The signal line is an exponential average of macd starting at index 1 and seeded
                // with macd[1]; with one bar it is skipped and both md and diff stay null.
                if (!EMACalculationUtil.calcEMA(macd, md, size, 1, day3)) {
                    return null;
                }
            }
            // Starts at 2 because md[1] equals macd[1], its seed, so diff[1] would always be 0.
            for (int i = 2; i <= size - 1; i++) {
                // Histogram is MACD minus signal. Example: macd 0.5 and signal 0.3 give 0.2.
                diff[i] = macd[i] - md[i];
            }
            //将数组转换成list格式
            List<Double> kd = (new ArrayList<>(Arrays.asList(macd)));
            List<Double> kdd = (new ArrayList<>(Arrays.asList(md)));
            List<Double> kddd = (new ArrayList<>(Arrays.asList(diff)));
            TiLine macdline = new TiLine(MACDKey.MACD1.INSTANCE, TiCalculator.createTiLineData(timestamps, kd));
            TiLine mline = new TiLine(MACDKey.MACD2.INSTANCE, TiCalculator.createTiLineData(timestamps, kdd));
            TiLine diffline = new TiLine(MACDKey.DIFF.INSTANCE, TiCalculator.createTiLineData(timestamps, kddd));
            //返回所有参数
            return new MACDTiData(macdline, mline, diffline);
        }

    }

    /**
     * 随机指数(KDJ)指标计算工具类
     */
    public static class KDJCalculationUtil {

        /**
         * 计算随机指数(KDJ)指标对象
         * 随机指标（KDJ）一般是用于测算股价脱离价格正常范围的变异程度。KDJ属于超买超卖类指标，是根据统计学原理，通过一个特定的周期内出现过的最高价、最低价及最后一天的收盘价等价格走势计算得到的，反映价格走势的强弱和超买超卖现象，揭示价格走势的重要转折点
         */
        public static KDJTiData calculateKdj(List<Long> timestamps, List<Double> inputCloseList, List<Double> inputHighList, List<Double> inputLowList, int day1, int day2, int day3) {
            //返回参数
            int days = inputCloseList.size();

            //数据为空时直接返回
            if (days <= 0) {
                // Empty input yields null; the window loop below runs only when days is at least
                // day1.
                return null;
            }
            Double[] rsv = new Double[days];
            Double[] k = new Double[days];
            Double[] d = new Double[days];
            Double[] j = new Double[days];

            //结果下标，从第一个完整周期的末尾开始
            int index = day1 - 1;
            //依次计算每个周期内的最高价、最低价和rsv
            for (int i = 0; i <= days - day1; i++) {
                // Window i covers bars i to i + day1 - 1, and its RSV, K, D and J land at the
                // window's last bar.
                double tempRsvBtm = 0.0;
                double tempRsvTop = 0.0;
                Double RSV;
                //找当前范围day1内 底部和顶部
                int j_index = i;
                int mark = j_index + day1;
                while (j_index < mark) {
                    // Only closes are null-checked; a null high or low throws when unboxed.
                    if (inputCloseList.get(j_index) == null) {
                        return null;
                    }
                    //取第一个值作为初始比对
                    if (j_index == i) {
                        // The first bar in the window seeds the running top and bottom.
                        tempRsvTop = inputHighList.get(j_index);
                        tempRsvBtm = inputLowList.get(j_index);
                    } else {
                        if (inputHighList.get(j_index) > tempRsvTop) {
                            tempRsvTop = inputHighList.get(j_index);
                        }
                        if (tempRsvBtm > inputLowList.get(j_index)) {
                            tempRsvBtm = inputLowList.get(j_index);
                        }
                    }
                    j_index++;
                }
                //取周期内最后一天的收盘价，rsv=(收盘价-最低价)*100/(最高价-最低价)
                if (tempRsvTop != tempRsvBtm) {
                    // A close below the window low gives 0; a flat window also gives 0 to avoid
                    // dividing by zero.
                    if (inputCloseList.get(j_index - 1) < tempRsvBtm) {
                        RSV = 0.0;
                    } else {
                        RSV = (inputCloseList.get(j_index - 1) - tempRsvBtm) * 100 / (tempRsvTop - tempRsvBtm);
                    }
                } else {
                    RSV = 0.0;
                }
                //限制在0到100之间
                if (RSV > 100) {
                    RSV = 100.0;
                }
                if (RSV < 0) {
                    RSV = 0.0;
                }
                // rsv is filled for each window, but only K, D and J reach the output lines.
                rsv[index] = RSV;
                //K=((day2-1)*前日K+RSV)/day2，前日K缺失时取50
                Double dayBeforeK = k[index - 1] == null ? 50.0 : k[index - 1];
                k[index] = ((day2 - 1) * dayBeforeK + RSV) / day2;
                //D=((day3-1)*前日D+K)/day3，前日D缺失时取50
                Double dayBeforeD = d[index - 1] == null ? 50.0 : d[index - 1];
                // Example continuing with day3 3: D = (2 * 50 + 60) / 3 = 53.33.
                d[index] = ((day3 - 1) * dayBeforeD + k[index]) / day3;
                //J=3K-2D
                j[index] = 3 * k[index] - 2 * d[index];
                index++;
            }
            List<Double> result1 = new ArrayList<>();
            List<Double> result2 = new ArrayList<>();
            List<Double> result3 = new ArrayList<>();

            //生成返回值
            for (int i = 0; i < days; i++) {
                Double rsvdata = rsv[i];
                Double kdata = k[i];
                Double ddata = d[i];
                Double jdata = j[i];
                // Each output list keeps one entry per input bar, with nulls before index day1 -
                // 1.
                result1.add(kdata);
                result2.add(ddata);
                result3.add(jdata);
            }
            TiLine kdjkline = new TiLine(KDJKey.K.INSTANCE, TiCalculator.createTiLineData(timestamps, result1));
            TiLine kdjdline = new TiLine(KDJKey.D.INSTANCE, TiCalculator.createTiLineData(timestamps, result2));
            TiLine kdjjline = new TiLine(KDJKey.J.INSTANCE, TiCalculator.createTiLineData(timestamps, result3));
            //返回所有参数
            return new KDJTiData(kdjkline, kdjdline, kdjjline);
        }

    }

    /**
     * 抛物线转向(SAR)指标计算工具类
     */
    public static class SARCalculationUtil {

        /**
         * 计算抛物线转向(SAR)指标对象
         * SAR(Stop and Reverse)，抛物线指标又叫停损点转向指标，主要用于判断多空的设定买卖点。
         * 它根据股价波动中的最高价、最低价，计算出停损点位置，随着时间的推移而类似抛物线的轨迹移动，抛物线指标因此得名。
         */
        public static SARTiData calculateSAR(List<Long> timeList, List<Double> highPriceList, List<Double> lowPriceList, double initSafeCoe, double highCoe) {
            // The length comes from the highs; the lows must have at least as many entries.
            int size = highPriceList.size();
            // A primitive array starts with every entry 0.0, so bars with no computed SAR read as
            // 0 in the output.
            double[] sar = new double[size];
            double[][] pricedata = new double[size][2];
            for (int i = 0; i < size; i++) {
                pricedata[i][0] = highPriceList.get(i);
                pricedata[i][1] = lowPriceList.get(i);
            }
            // initSafeCoe is passed as MaxAf, the acceleration cap, and highCoe as AfStart, the
            // starting acceleration.
            calculateSAR(initSafeCoe, highCoe, pricedata, sar, size);
            List<Double> sarList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Every bar gets a value, unlike the other calculators, which leave leading nulls.
                sarList.add(sar[i]);
            }
            TiLine sarLine = new TiLine(SARKey.SAR.INSTANCE, TiCalculator.createTiLineData(timeList, sarList));

            return new SARTiData(sarLine);
        }

        /**
         * Fills sar in place; if fewer than two bars exist, or no direction is settled before the
         * last two bars, it returns early and leaves the array at 0.
         */
        private static void calculateSAR(double MaxAf, final double AfStart, double[][] pricedata, // price[j][0] is high price, [j][1] is low price
                                         double[] sar, final int length) {
            if (length < 2)
                return;

            // The trend direction is decided by comparing highs, and it flips on every reversal
            // below.
            int f_long; // 1 - long , -1 - short , 0 - not decided yet
            f_long = 0;

            double[] last_prev_price = pricedata[0];
            double[] prev_price = null;

            // Pre-incremented in the loop condition, so the scan starts at bar 1 and stops before
            // bar length - 2.
            int nbegin = 0;

            // find the first bar whose high differs from the previous one to decide the direction
            while (f_long == 0 && ++nbegin < length - 2) {
                double[] data = pricedata[nbegin];

                // A high more than 1e-6 above the previous one starts a long trend; more than 1e-6
                // below starts a short one; otherwise the scan continues.
                if (data[0] - last_prev_price[0] > 1e-6)
                    f_long = 1;
                else if (data[0] -
                        last_prev_price[0] < -1e-6)
                    f_long = -1;

                // prev_price and last_prev_price always hold the two bars before the next bar to
                // be processed.
                prev_price = last_prev_price;
                last_prev_price = data;
            }

            // Reaching length - 2 means no direction was found in time, and with three bars the
            // scan never runs, so nothing is computed.
            if (nbegin == length - 2)
                return;

            // With two bars the scan never runs and prev_price is still null, so nothing is
            // computed.
            if (prev_price == null)
                return;

            // For a short start, SAR is the higher of the two deciding highs and the extreme price
            // is the lower of their lows, both taken through CalculatorUtil.
            double cur_sar = CalculatorUtil.max(last_prev_price[0], prev_price[0]);
            double ep = CalculatorUtil.min(last_prev_price[1], prev_price[1]); // extreme price

            // For a long start the two are swapped: SAR sits at the low side and the extreme price
            // at the high side.
            if (f_long > 0) {
                double t = cur_sar;
                cur_sar = ep;
                ep = t;
            }

            // The first SAR is written at the deciding bar nbegin; earlier bars are filled in at
            // the end.
            sar[nbegin] = cur_sar;
            double af = AfStart;                 // current acceleration

            for (int i = nbegin + 1; i < length; ++i) {
                double[] data = pricedata[i];
                // Each step moves SAR toward the extreme price by the acceleration factor.
                // Example: SAR 10, extreme 12 and af 0.02 give 10.04.
                double nextSar = cur_sar + (ep - cur_sar) * af;

                if (f_long < 0) {
                    double high = data[0];
                    // In a short trend a projected SAR below the bar's high means reversal: the
                    // old extreme becomes the SAR, the high becomes the new extreme, and af
                    // restarts.
                    if (nextSar < high) {
                        // reverse to long
                        af = AfStart;
                        f_long = -f_long;
                        cur_sar = ep;
                        ep = high;
                    } else {
                        if (last_prev_price == null || prev_price == null)
                            return;

                        // The short SAR is kept no lower than the two previous highs.
                        cur_sar = CalculatorUtil.max(nextSar, last_prev_price[0], prev_price[0]);
                        // A new lower low changes the extreme price; af then grows by a fixed
                        // 0.02, not by AfStart, and is capped at MaxAf.
                        double new_ep = CalculatorUtil.min(ep, data[1]);
                        // acceleration grows by 0.02 whenever a new extreme is reached
                        if (!CalculatorUtil.dEqual(new_ep, ep))
                            af += 0.02;
                        if (af > MaxAf)
                            af = MaxAf;
                        ep = new_ep;
                    }
                } else {
                    double low = data[1];
                    // In a long trend a projected SAR above the bar's low triggers the reversal to
                    // short, mirroring the branch above.
                    if (nextSar > low) {
                        // reverse to short
                        af = AfStart;
                        f_long = -f_long;
                        cur_sar = ep;
                        ep = low;
                    } else {
                        // The long SAR is kept no higher than the two previous lows, and a new
                        // higher high raises af the same way.
                        cur_sar = CalculatorUtil.min(nextSar, last_prev_price[1], prev_price[1]);
                        double new_ep = CalculatorUtil.max(ep, data[0]);
                        if (!CalculatorUtil.dEqual(new_ep, ep))
                            af += 0.02;
                        if (af > MaxAf)
                            af = MaxAf;
                        ep = new_ep;
                    }
                }

                // After storing the value, the two-bar history shifts forward so the next bar's
                // clamp uses the two bars before it.
                sar[i] = cur_sar;
                prev_price = last_prev_price;
                last_prev_price = data;
            }

            // Bars before nbegin still hold 0; they are given the first computed SAR so the line
            // starts flat instead of at 0.
            int fill_idx = 0;

            // fill the leading empty values with the first computed sar
            while (CalculatorUtil.dEqual(sar[fill_idx], 0))
                ++fill_idx;

            for (int i = 0; i < fill_idx; ++i)
                sar[i] = sar[fill_idx];
        }

    }
}
