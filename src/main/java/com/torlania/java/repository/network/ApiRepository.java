/*
 * Declares the backend calls as a Retrofit interface. Each method returns an unexecuted Call whose
 * path is resolved against the client's base URL: two POSTs send the request object as the body,
 * and one GET passes its arguments as query parameters.
 */
package com.torlania.java.repository.network;

import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's certificate and progress endpoints.
 */
public interface ApiRepository {
    @POST("certificate/create")
    Call<ModelCertificateDownload> createCertificate(@Body ModelCertificateRequest request);

    @POST("progress/sync")
    Call<SyncToServer> syncToServer(@Body RequestSyncProgress request);

    /**
     * Sends userId, languageId and quizStatus as query parameters in that order, for example
     * userId=u1 and languageId=7.
     */
    @GET("certificate/status")
    Call<ModelCertificateStatus> checkCertificateStatus(@Query("userId") String userId,
            @Query("languageId") int languageId, @Query("quizStatus") int quizStatus);
}
