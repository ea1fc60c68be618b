/*
 * Runs one HTTP request off the main thread and reports either the parsed JSON body or an error
 * message to a listener on the main thread. The caller passes the URL, method and request body as
 * execute arguments, and the constructor supplies extra headers and an optional progress dialog.
 * doInBackground stores its outcome in isResponseSuccess, responseObject and errMsg, and
 * onPostExecute then reads them to choose between onSuccess and onFailure.
 */
package com.quameno.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("all")
public class ServerResponse extends AsyncTask<String, String, Boolean> {

    //http methods get ,post etc
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";

    /**
     * Set true only after a body has been read and parsed as a JSON object; onPostExecute reads
     * this field rather than its argument.
     */
    private boolean isResponseSuccess = false;
    /**
     * Kept as the failure message unless a status other than 200, 201 or 401 overwrites it.
     */
    private String errMsg = "Unable to fetch response";
    private JSONObject responseObject;
    private OnResponseListener listener;
    private Context context;
    /**
     * Applied after Content-Type, so an entry with that key replaces the JSON default; may be
     * null.
     */
    private Map<String, String> headers;
    private ProgressDialog progressDialog;

    public ServerResponse(Context context, boolean showProgress, Map<String, String> map, OnResponseListener listener) {
        this.context = context;
        this.headers = map;
        this.listener = listener;
        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (null != progressDialog) {
            progressDialog.show();
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {

        URL url;
        HttpURLConnection connection = null;
        try {
            try{
                // params needs at least three elements; with fewer, the exception is caught below
                // and the default errMsg is reported.
                String strUrl = params[0];
                String method = params[1];//method get,post etc
                String requestBody = params[2];//params for post method

                //create url
                url = new URL(strUrl);
                //set connection
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);   //set method -> get,post etc..
                connection.setRequestProperty("Content-Type", "application/json");//set content type
                //set headers to the request
                if (headers != null) {
                    Iterator iterator = headers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry pair = (Map.Entry) iterator.next();
                        System.out.println("ServerResponse.doInBackground key  = " + pair.getKey());
                        connection.setRequestProperty((String) pair.getKey(), (String) pair.getValue());
                    }
                }
                // A null or empty body skips writing, so callers without a body pass null or "" as
                // the third argument.
                if (requestBody != null && !requestBody.isEmpty()) {
                    connection.setDoOutput(true);
                    DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
                    writer.writeBytes(requestBody);
                    writer.flush();
                    writer.close();
                }
                connection.connect();
                int responseCode = connection.getResponseCode();  //get response from server
                InputStream is;
                // 200 and 201 read the normal body, and 401 reads the error body, which still ends
                // in onSuccess if it parses; any other code fails, e.g. 500 with body {"a":1}
                // gives "ERROR: response code : 500  ,message : {"a":1}".
                switch (responseCode) {
                    case 200:
                    case 201:
                        is = connection.getInputStream();
                        break;
                    case 401:
                        is = connection.getErrorStream();
                        break;
                    default:
                        String error = parseResponse(connection.getErrorStream()); //get error response
                        errMsg = String.format("ERROR: response code : %d  ,message : %s", responseCode, error);
                        // The catch below swallows this, but errMsg is already set and reaches
                        // onFailure.
                        throw new RuntimeException(errMsg);
                }

                // A null stream, which getErrorStream can return on 401, leaves the request
                // failed.
                if (is != null) {
                    String resp = parseResponse(is);  //get success response
                    // An empty body or a JSON array throws here and leaves isResponseSuccess
                    // false.
                    responseObject = new JSONObject(resp);
                    isResponseSuccess = true;
                }
            }catch(Exception e){
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

        } catch (Throwable ignored) {

        }
        return isResponseSuccess;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // With no listener the result is dropped once the dialog is dismissed.
        if (null != listener) {
            if (isResponseSuccess) {
                listener.onSuccess(responseObject);
            } else {
                listener.onFailure(errMsg);
            }
        }

    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    private String parseResponse(InputStream is) throws Exception {

        InputStreamReader isReader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(isReader);
        StringBuilder stringBuilder = new StringBuilder();

        String inputLine;
        try {
            // readLine strips line breaks, so lines are joined without separators.
            while ((inputLine = (bufferedReader.readLine())) != null)
                stringBuilder.append(inputLine);
        } finally {
            bufferedReader.close();
        }

        String val = stringBuilder.toString();
        return val;

    }

    /**
     * After a task completes with a listener set, it gets onSuccess or onFailure, whichever
     * matches isResponseSuccess.
     */
    public interface OnResponseListener {
        void onSuccess(JSONObject responseJson);

        void onFailure(String errMsg);
    }

}
