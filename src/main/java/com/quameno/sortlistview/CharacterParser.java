package com.quameno.sortlistview;

/**
 * Shared parser for the search list's text. One instance serves the whole app.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }
}
