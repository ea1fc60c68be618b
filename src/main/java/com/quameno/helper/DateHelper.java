package com.quameno.helper;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

/**
 * Date strings of the app (Joda). The backend keeps dates as "yyyy-MM-dd", optionally followed by
 * " HH:mm:ss"; the cart keeps delivery dates as "dd/MM/yyyy".
 */
public class DateHelper {

    /** "yyyy-MM-dd" with an optional " HH:mm:ss". */
    private static final DateTimeFormatter SERVER_DATE = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd")
            .appendOptional(DateTimeFormat.forPattern(" HH:mm:ss").getParser())
            .toFormatter();
    private static final DateTimeFormatter DATE = DateTimeFormat.forPattern("yyyy-MM-dd");
    private static final DateTimeFormatter CART_DATE = DateTimeFormat.forPattern("dd/MM/yyyy");
    private static final DateTimeFormatter CART_DATE_TIME = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss");
    private static final DateTimeFormatter ORDER_DATE = DateTimeFormat.forPattern("dd MMM yyyy");
    /** A backend date, or a date of birth as complete profile saves it ("d-M-yyyy"). */
    private static final DateTimeFormatter PICKER_INPUT = new DateTimeFormatterBuilder()
            .append(null, new DateTimeParser[]{SERVER_DATE.getParser(), DateTimeFormat.forPattern("d-M-yyyy").getParser()})
            .toFormatter();

    /** Today as "yyyy-MM-dd". */
    public String getCurrentDate() {
        return DATE.print(new LocalDate());
    }

    /** A backend date shown on orders, e.g. "2019-05-01 10:00:00" gives "01 May 2019". */
    public String getOrderDate(String date) {
        return ORDER_DATE.print(parseDate(date));
    }

    /** Parses a backend date ("yyyy-MM-dd" with an optional " HH:mm:ss"). */
    public DateTime parseDate(String date) {
        return SERVER_DATE.parseDateTime(date.trim());
    }

    /**
     * Parses a cart date with time ("dd/MM/yyyy HH:mm:ss"); its toString() is the backend form
     * "yyyy-MM-dd".
     */
    public LocalDate parseDate1(String date) {
        return CART_DATE_TIME.parseLocalDate(date.trim());
    }

    /** The cart form "dd/MM/yyyy", the same as getDateByParams2. */
    public String getDate(DateTime dateTime) {
        return CART_DATE.print(dateTime);
    }

    /** "yyyy-MM-dd", for comparing days. */
    public String getDate_1(DateTime dateTime) {
        return DATE.print(dateTime);
    }

    /** A picked date (month 1 to 12) as "yyyy-MM-dd". */
    public String getDateByParams1(int year, int month, int day) {
        return DATE.print(new LocalDate(year, month, day));
    }

    /** A picked date (month 1 to 12) in the cart form "dd/MM/yyyy". */
    public String getDateByParams2(int day, int month, int year) {
        return CART_DATE.print(new LocalDate(year, month, day));
    }

    /** A backend date, or a "d-M-yyyy" date of birth, as the date picker's "yyyy-MM-dd". */
    public String getDatePickerDate(String date) {
        return DATE.print(PICKER_INPUT.parseLocalDate(date.trim()));
    }
}
