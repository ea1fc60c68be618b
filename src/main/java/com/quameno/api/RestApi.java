/*
 * Declares the Retrofit endpoints the app calls; each method maps to one HTTP request built from
 * its annotations and arguments (relative path, query parameters, headers and body). All methods
 * except getServerTime return an RxJava Observable of the raw Response<ResponseBody>, leaving
 * status checks and parsing to callers such as ResponseObject and ErrorResponseObject. Every
 * method sends the API-key header, and those working on user tables or the session also send the
 * session-token header. The app_mysql/_table/{table_name} methods form a generic table interface
 * that differs only in which filter, related, order, fields, ids, limit and offset queries they
 * attach.
 */
package com.quameno.api;

import com.quameno.apimodels.GetSessionDataRegistration;
import com.quameno.apimodels.LoginModel;
import com.quameno.model.BodyOrderId;
import com.quameno.model.LoginModelMobile;
import com.quameno.model.RecoverPassword;
import com.quameno.model.RequestObject;
import com.quameno.model.SearchModel;
import com.quameno.model.TimeModel;
import com.quameno.model.UpdatePassword;
import com.quameno.model.UpdatePhoneModel;
import com.quameno.model.VerifyEmail;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Rest Api contract interfaace.
 */
public interface RestApi {

    /**
     * Posts a RecoverPassword body to validateUser without a session token. validateEmail posts to
     * the same path with a VerifyEmail body, so the body type alone distinguishes the two calls.
     */
    @POST("validateUser")
    Observable<Response<ResponseBody>> validateMobileNumber(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body
            RecoverPassword body);

    /**
     * The login=true query is part of the fixed path string, so it is always sent. The
     * registration body is serialized by the Retrofit instance's converter.
     */
    @POST("user/register?login=true")
    Observable<Response<ResponseBody>> registerUer(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body
            GetSessionDataRegistration body);

    /**
     * login and login1 hit the same user/session path and differ only in the body model,
     * LoginModel or LoginModelMobile.
     */
    @POST("user/session")
    Observable<Response<ResponseBody>> login(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body LoginModel body);

    @POST("user/session")
    Observable<Response<ResponseBody>> login1(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body LoginModelMobile body);

    /**
     * Sends DELETE on user/session with both the session-token and API-key headers and no body.
     */
    @DELETE("user/session")
    Observable<Response<ResponseBody>> logout(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                              @Header("X-DreamFactory-Api-Key") String x_api_key);

    @POST("resetPassword")
    Observable<Response<ResponseBody>> recoverPassword(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body
            RecoverPassword body);

    /**
     * Both reset=true and login=true are fixed in the path; the caller supplies the session token
     * alongside the UpdatePassword body.
     */
    @POST("user/password?reset=true&login=true")
    Observable<Response<ResponseBody>> resetPassword(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                     @Header("X-DreamFactory-Api-Key") String x_api_key, @Body UpdatePassword body);

    /**
     * Retrofit replaces {table_name} with the URL-encoded argument, and a null table name makes it
     * throw IllegalArgumentException when the request is built. For example, "items" gives PATCH
     * app_mysql/_table/items with the RequestObject as body.
     */
    @PATCH("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> patchTableRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                         @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                         @Body RequestObject body);

    @POST("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> postTableRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                        @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                        @Body RequestObject body);

    /**
     * Issues a PATCH that is identical on the wire to patchTableRequest and updatePhoneRequest;
     * only the method name differs.
     */
    @PATCH("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> putTableRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                       @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                       @Body RequestObject body);

    /**
     * Three overloads share the name deleteTableRequest. This one puts the record id in the path,
     * so table "items" and id "5" give DELETE app_mysql/_table/items/5.
     */
    @DELETE("app_mysql/_table/{table_name}/{id}")
    Observable<Response<ResponseBody>> deleteTableRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                          @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                          @Path("id") String id);

    /**
     * Uses the same path as the overload above but omits the session-token header, carrying only
     * the API key.
     */
    @DELETE("app_mysql/_table/{table_name}/{id}")
    Observable<Response<ResponseBody>> deleteTableRequest(@Header("X-DreamFactory-Api-Key") String x_api_key,
                                                          @Path("table_name") String table_name, @Path("id") String id);

    @HTTP(method = "DELETE", path = "app_mysql/_table/{table_name}", hasBody = true)
    Observable<Response<ResponseBody>> deleteTableRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                          @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                          @Body RequestObject body);

    @PATCH("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> updatePhoneRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                          @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                          @Body RequestObject body);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableRequest(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                       @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name);

    /**
     * table_id is an int, so it is always written into the path as decimal text; 12 gives
     * app_mysql/_table/items/12.
     */
    @GET("app_mysql/_table/{table_name}/{table_id}")
    Observable<Response<ResponseBody>> getTableDataFromTable(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                             @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                             @Path("table_id") int table_id);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataFromTable(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                             @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                             @Query("related") String related);

    /**
     * The only getTableDataFromTable overload without the session-token header.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataFromTable(@Header("X-DreamFactory-Api-Key") String x_api_key,

                                                             @Path("table_name") String table_name);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataFromTable(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                             @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name);





    /**
     * limit and offset are ints and so are always sent; the String parameter named filter fills
     * the order query. For example, limit 10, offset 20 and "id" give
     * ?limit=10&offset=20&order=id, appended in parameter order.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndOrder(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                         @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name, @Query("limit") int limit,
                                                                         @Query("offset") int offset, @Query("order") String filter);

    /**
     * Sends filter and order together; either may be null to drop it from the query string.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndFilterAndOrder(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                                  @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name, @Query("filter") String filter,
                                                                                  @Query("order") String orderBy);

    /**
     * A second overload of this name adds int limit and offset parameters, which are then always
     * present in the query.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndFilterAndRelated(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                                    @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name, @Query("filter") String filter,
                                                                                    @Query("related") String related);

    /**
     * The three getTableDataWithTableNameAndRelated overloads build on each other: the second adds
     * limit and offset, and the third also adds order.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndRelated(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                           @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                                           @Query("related") String related);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndRelated(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                           @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                                           @Query("related") String related, @Query("limit") int limit,
                                                                           @Query("offset") int offset);

    /**
     * As in getTableDataWithTableNameAndOrder, the parameter named filter is sent as the order
     * query.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndRelated(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                           @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                                           @Query("related") String related, @Query("limit") int limit,
                                                                           @Query("offset") int offset, @Query("order") String filter);

    /**
     * Attaches filter, related and order queries in that order, and drops any that are null
     * individually.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndFilterAndRelatedAndOrder(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                                            @Header("X-DreamFactory-Api-Key") String x_api_key,
                                                                                            @Path("table_name") String table_name,
                                                                                            @Query("filter") String filter, @Query("related") String related,
                                                                                            @Query("order") String orderBy);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndFilterAndRelated(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                                    @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name, @Query("filter") String filter,
                                                                                    @Query("related") String related, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * ids is sent as a single query value, so the caller must join any list of ids into one string
     * beforehand.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndRelatedAndIds(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                                 @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                                                 @Query("related") String related, @Query("ids") String ids);

    /**
     * The fields value is passed through as one query string. The three getTableFields variants
     * differ only in additionally sending nothing, a filter, or ids.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableFields(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                      @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                      @Query("fields") String field);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableFieldsWithFilter(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                                @Query("fields") String field, @Query("filter") String filter);

    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableFieldsWithIds(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                             @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name,
                                                             @Query("fields") String field, @Query("ids") String ids);

    /**
     * Posts an UpdatePhoneModel to the QuameNoScript path with both the session token and the API
     * key.
     */
    @POST("QuameNoScript")
    Observable<Response<ResponseBody>> sendSms(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                               @Header("X-DreamFactory-Api-Key") String x_api_key, @Body UpdatePhoneModel body);
    /**
     * The plain filter-only table query; like the others it returns the raw response body.
     */
    @GET("app_mysql/_table/{table_name}")
    Observable<Response<ResponseBody>> getTableDataWithTableNameAndFilter(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                                          @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("table_name") String table_name, @Query("filter") String filter);

    @Multipart
    @POST("files/{folder_name}/")
    Observable<Response<ResponseBody>> uploadFile(@Header("X-DreamFactory-Session-Token") String x_dreamfactory_session_token,
                                                  @Header("X-DreamFactory-Api-Key") String x_api_key, @Path("folder_name") String folder_name,
                                                  @Part MultipartBody.Part image);

    /**
     * Returns Call<TimeModel> instead of an Observable, so the caller must execute or enqueue it.
     * The body is converted to TimeModel by the Retrofit instance's converter instead of arriving
     * as a raw ResponseBody.
     */
    @POST("getServerTime")
    Call<TimeModel> getServerTime(@Header("X-DreamFactory-Api-Key") String x_api_key);

    /**
     * Runs with the API key only, no session token, posting the SearchModel body to searchProduct.
     */
    @POST("searchProduct")
    Observable<Response<ResponseBody>> generalSearch(@Header("X-DreamFactory-Api-Key") String x_api_key,
                                                     @Body SearchModel searchModel);

    @POST("validateUser")
    Observable<Response<ResponseBody>> validateEmail(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body
    VerifyEmail body);

    /**
     * Posts a BodyOrderId body to orderPlaced using the API key only.
     */
    @POST("orderPlaced")
    Observable<Response<ResponseBody>> sendOrderSuccessMail(@Header("X-DreamFactory-Api-Key") String x_api_key, @Body BodyOrderId body);
}
