package com.quameno.api;

import com.quameno.apimodels.ErrorResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A helper class to parse the error data from the rest server.
 */
public class ErrorResponseObject {


    public ErrorResponseObject() {
    }

    /** Only the ErrorResponse that parseErrorData returns carries an error. */
    public ErrorResponse.Error getError() {
        return null;
    }


    /**
     * Maps the error body, read as JSON, onto ErrorResponse; an empty JSON array where an object
     * is expected becomes null. body.string() consumes the body, so a body can only be parsed
     * once.
     */
    public ErrorResponse parseErrorData(okhttp3.ResponseBody body) throws IOException {
        ErrorResponse model;
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        JsonNode node = mapper.readTree(body.string());
        model = mapper.readValue(node.toString(), ErrorResponse.class);
        return model;
    }
}
