package com.quameno.activity.profile;

/**
 * Bus event a dialog posts to ask the screen that shows it to close it.
 */
public class DismissObject {
}
