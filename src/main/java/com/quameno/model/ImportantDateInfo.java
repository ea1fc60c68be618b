/*
 * Serializable pair of a date string and a reason, with no constructor or accessors.
 */
package com.quameno.model;

import java.io.Serializable;

public class ImportantDateInfo implements Serializable {
    String date;
    String reason;
}
