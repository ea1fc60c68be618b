/*
 * Named list type holding Notification entries; adds nothing to ArrayList.
 */
package com.quameno.model;

import java.util.ArrayList;

public class Notifications extends ArrayList<Notification> {


}
