/*
 * Wraps either one object, placed in a new one-element list, or the caller's own list into the
 * resource field.
 */
package com.quameno.model;

import java.util.ArrayList;
import java.util.List;

public class RequestObject<T> {


    List<T> resource ;

    public RequestObject(T object){
      resource = new ArrayList<>();
      resource.add(object);
    }

    public RequestObject(ArrayList<T> listOfObjects){
      this.resource = listOfObjects;
    }
}
