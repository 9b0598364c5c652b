package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

import unnamed.AxisValueFormatter;

/**
 * Replacement for MPAndroidChart's DefaultValueFormatter (the library is not served): the
 * formatter used for axis labels and point values that have none of their own. Grouped digits
 * with a fixed number of decimals, e.g. 2 decimals give "1,234.50".
 */
public class DefaultValueFormatter extends AxisValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter(int decimals) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String b(float value) {
        return format.format(value);
    }
}
