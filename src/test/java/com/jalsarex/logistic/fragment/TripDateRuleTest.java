/*
 * Checks that TripFragment.getCalculatedDate shifts a date string by whole days and counts from
 * today when given an empty string.
 */
package com.jalsarex.logistic.fragment;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class TripDateRuleTest {

    @Test
    public void calculatedDateRollsOverMonthAndYearAndEmptyStartsToday() {
        // Seven days back crosses a year end; one day on leaves February of a non-leap year.
        assertEquals("2025-12-29", TripFragment.getCalculatedDate("2026-01-05", "yyyy-MM-dd", -7));
        assertEquals("2026-03-01", TripFragment.getCalculatedDate("2026-02-28", "yyyy-MM-dd", 1));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                TripFragment.getCalculatedDate("", "yyyy-MM-dd", -1));
    }
}
