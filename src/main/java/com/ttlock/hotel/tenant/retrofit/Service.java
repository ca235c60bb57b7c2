/*
 * Retrofit turns each method into an HTTP call that the caller enqueues or executes. Every call
 * except getTime is a form-encoded POST. Every answer except updateApp's is wrapped in
 * ResponseResult.
 */
package com.ttlock.hotel.tenant.retrofit;

import com.ttlock.hotel.tenant.model.DataListObj;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.FingerPrintObj;
import com.ttlock.hotel.tenant.model.LockStatusObj;
import com.ttlock.hotel.tenant.model.LockTime;
import com.ttlock.hotel.tenant.model.LoginCode;
import com.ttlock.hotel.tenant.model.LoginObj;
import com.ttlock.hotel.tenant.model.ResponseResult;
import com.ttlock.hotel.tenant.upgrade.model.AppUpdateObj;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The hotel server's API; each path is the method's name.
 */
public interface Service {

    /**
     * The answer's loginFlag tells whether the account must go on to getLoginCode and codeLogin.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseResult<LoginObj>> login(@Field("account") String account);

    /**
     * The device's Android ID and the app's package name are sent with the account; type is passed
     * through as given.
     */
    @FormUrlEncoded
    @POST("getLoginCode")
    Call<ResponseResult<LoginCode>> getLoginCode(@Field("account") String account, @Field("androidId") String androidId, @Field("type") int type, @Field("packageName") String packageName);

    /**
     * The androidId should be the same value that getLoginCode sent for this account.
     */
    @FormUrlEncoded
    @POST("codeLogin")
    Call<ResponseResult<LoginObj>> codeLogin(@Field("account") String account, @Field("androidId") String androidId, @Field("code") String code);

    @FormUrlEncoded
    @POST("logout")
    Call<ResponseResult<Object>> logout(@Field("tenantId") long tenantId);

    @FormUrlEncoded
    @POST("feedback")
    Call<ResponseResult<Object>> feedback(@Field("uid") long uid, @Field("content") String content);

    /**
     * Each map entry becomes one form field; the caller picks the keys, which this interface does
     * not constrain.
     */
    @FormUrlEncoded
    @POST("getKeyList")
    Call<ResponseResult<DataListObj>> getKeyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addFingerPrint")
    Call<ResponseResult<FingerPrintObj>> addFingerPrint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFingerPrintInfo")
    Call<ResponseResult<List<FingerPrintObj>>> getFingerPrintInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("modifyFingerPrintPeriod")
    Call<ResponseResult<Object>> modifyFingerPrintPeriod(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deleteFingerPrint")
    Call<ResponseResult<Object>> deleteFingerPrint(@FieldMap Map<String, String> params);

    /**
     * With data typed as Object, Gson yields its generic shapes, such as maps for JSON objects and
     * Double for numbers, so callers must cast them.
     */
    @FormUrlEncoded
    @POST("getPlugStatus")
    Call<ResponseResult<Object>> getPlugStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("remoteLock")
    Call<ResponseResult<Object>> remoteLock(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("remoteUnlock")
    Call<ResponseResult<Object>> remoteUnlock(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateBattery")
    Call<ResponseResult<Object>> updateBattery(@Field("lockId") int lockId, @Field("electricQuantity") int electricQuantity);

    /**
     * records is the operation log text as one form field.
     */
    @FormUrlEncoded
    @POST("uploadRecords")
    Call<ResponseResult<Object>> uploadRecords(@Field("lockId") int lockId, @Field("records") String records);

    /**
     * The only GET, with no parameters; LockTime carries the server clock.
     */
    @GET("getTime")
    Call<ResponseResult<LockTime>> getTime();

    /**
     * The body is AppUpdateObj itself, not a ResponseResult, so there is no errorCode or isSuccess
     * to check.
     */
    @FormUrlEncoded
    @POST("updateApp")
    Call<AppUpdateObj> updateApp(@Field("uid") long uid, @Field("platform") String platform, @Field("packageName") String packageName, @Field("version") String version);

    /**
     * The answer is a full DeviceObj, including its lockData.
     */
    @FormUrlEncoded
    @POST("getAdminKey")
    Call<ResponseResult<DeviceObj>> getAdminKey(@Field("lockId") int lockId, @Field("tenantId") long tenantId);

    /**
     * plug true asks for the plug's state, false for the lock's.
     */
    @FormUrlEncoded
    @POST("getLockStatus")
    Call<ResponseResult<LockStatusObj>> getLockStatus(@Field("lockId") int lockId, @Field("plug") boolean plug);
}
