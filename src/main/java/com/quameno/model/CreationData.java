package com.quameno.model;

/**
 * Placeholder type of MyCreationActivity's creation list; the screen reads its creations from
 * the bouquet models.
 */
public class CreationData {
}
