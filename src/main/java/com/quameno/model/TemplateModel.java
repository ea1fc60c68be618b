/*
 * A serializable ArrayList of TemplateData with no added behaviour.
 */
package com.quameno.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateModel extends ArrayList<TemplateData> implements Serializable {
}
