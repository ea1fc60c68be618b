package com.quameno.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A generic class that serves as a helper to parse the data from the rest server.
 *
 */
public class ResponseObject<T> {

    /**
     * Stays null until a parseApiData call succeeds.
     */
    private T data;

    /**
     * Gets the model.
     *
     * @return The T generic object
     */
    public T getModel() {
        return data;
    }

    /**
     * Parses the api data from the "resource" node of the response.
     *
     * @param responseBody the response body
     * @param type the model class
     * @throws IOException
     *             the io exception
     */
    public void parseApiData(okhttp3.ResponseBody responseBody, Class<T> type) throws IOException {
        parseApiData(responseBody, type, true);
    }

    /**
     * With isResource true, only the "resource" member of the top-level JSON object is mapped to
     * type; with false, the whole body is mapped. An empty JSON array where an object is expected
     * maps to null. body.string() consumes the body, so each body can be parsed once.
     */
    public void parseApiData(okhttp3.ResponseBody responseBody, Class<T> type, boolean isResource) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);

        if (isResource) {
            JsonNode node = mapper.readTree(responseBody.string());
            node = node.get("resource");
            data = mapper.treeToValue(node, type);
        } else {
            JsonNode node = mapper.readTree(responseBody.string());
            data = mapper.treeToValue(node, type);
        }
    }
}
