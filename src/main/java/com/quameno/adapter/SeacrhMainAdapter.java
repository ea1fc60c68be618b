/*
 * Declares an empty class with no fields or methods.
 */
package com.quameno.adapter;

public class SeacrhMainAdapter
{
}
