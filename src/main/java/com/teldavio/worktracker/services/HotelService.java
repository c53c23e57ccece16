/*
 * Retrofit interface built in BasicActivity.setUpWorkers. Each path is relative to the server
 * address, so sendBreakdown posts to /breakdown when the address is the server root, as
 * BreakdownTest checks. sync returns a Single with the reply, and the other two return a
 * Completable with no body.
 */
package com.teldavio.worktracker.services;

import com.teldavio.worktracker.objects.BreakdownRequest;
import com.teldavio.worktracker.objects.RemainingRoomsResponse;
import com.teldavio.worktracker.objects.ShiftRequest;
import com.teldavio.worktracker.objects.SyncRequest;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The hotel server's calls, each a JSON POST under the server address.
 */
public interface HotelService {

    @POST("sync")
    Single<RemainingRoomsResponse> sync(@Body SyncRequest request);

    @POST("trolley/confirm")
    Completable confirmTrolleyContent(@Body ShiftRequest request);

    @POST("breakdown")
    Completable sendBreakdown(@Body BreakdownRequest request);
}
