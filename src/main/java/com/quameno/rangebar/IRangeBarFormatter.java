package com.quameno.rangebar;

/**
 * Single-method contract, so a lambda can implement it.
 */
public interface IRangeBarFormatter
{
    /**
     * Formats the given string.
     *
     * @param src the input string
     * @return formatted string
     */
    String format(String src);
}
