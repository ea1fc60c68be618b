/*
 * A typed list of TemplatetoproductByTemplateid entries, empty when constructed.
 */
package com.quameno.model;

import java.util.ArrayList;

public class TemplatetoproductByTemplateids extends ArrayList<TemplatetoproductByTemplateid> {

    public TemplatetoproductByTemplateids() {
        super();
    }
}
