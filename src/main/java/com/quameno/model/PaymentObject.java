/*
 * Serializable type with no fields or methods of its own.
 */
package com.quameno.model;

import java.io.Serializable;

public class PaymentObject implements Serializable {


}
