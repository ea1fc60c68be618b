package com.quameno.apimodels;

import com.quameno.api.ErrorResponseObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The backend's error body, {"error": {"code": .., "message": ..}}. It extends
 * ErrorResponseObject so that screens can keep the parsed result in an ErrorResponseObject.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorResponse extends ErrorResponseObject {

    @JsonProperty("error")
    private Error error;

    @Override
    public Error getError() {
        return error;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Error {
        @JsonProperty("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
