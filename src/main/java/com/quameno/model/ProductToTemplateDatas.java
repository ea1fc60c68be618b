/*
 * An ArrayList of ProdutToTemplateData rows with no behaviour of its own.
 */
package com.quameno.model;

import java.util.ArrayList;

public class ProductToTemplateDatas extends ArrayList<ProdutToTemplateData> {
}
