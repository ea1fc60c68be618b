/*
 * Extracts one integer field from the first element of a JSON "resource" array in an OkHttp
 * response body.
 */
package com.quameno.model.request_models;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PostResponseParser{
    private String keyName;

    public PostResponseParser(String keyName) {
        this.keyName = keyName;
    }

    public int getPrimaryId(ResponseBody body) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        JsonNode node = mapper.readTree(body.string());
        // For {"resource":[{"orderid":42}]} with key "orderid" this returns 42. If "resource" is
        // absent or empty, a get returns null and the next call throws NullPointerException.
        return node.get("resource").get(0).get(this.keyName).asInt();
    }
}
