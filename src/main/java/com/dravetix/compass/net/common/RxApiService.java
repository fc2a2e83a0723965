/*
 * Declares the account server calls as Retrofit POSTs. Each call sends its DTO as the request body
 * and returns an RxJava Observable of the wrapped reply.
 */
package com.dravetix.compass.net.common;

import com.dravetix.compass.net.ApiResponse;
import com.dravetix.compass.net.DataResponse;
import com.dravetix.compass.net.common.dto.DeleteUserBySelfDto;
import com.dravetix.compass.net.common.dto.FeedbackDto;
import com.dravetix.compass.net.common.dto.MergeFeatureFromOrderDto;
import com.dravetix.compass.net.common.dto.RegisterUserDto;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.common.vo.UserFeatureVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RxApiService {

    /**
     * Login and register share one DTO, and both answer with login data.
     */
    @POST("user/login")
    Observable<DataResponse<LoginVO>> login(@Body RegisterUserDto dto);

    @POST("user/register")
    Observable<DataResponse<LoginVO>> register(@Body RegisterUserDto dto);

    @POST("user/deleteUserBySelf")
    Observable<ApiResponse> deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    /**
     * Answers with the account's feature list after the order's features have been merged in.
     */
    @POST("order/mergeFeatureFromOrder")
    Observable<DataResponse<List<UserFeatureVO>>> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto dto);

    @POST("feedback")
    Observable<ApiResponse> feedback(@Body FeedbackDto dto);
}
