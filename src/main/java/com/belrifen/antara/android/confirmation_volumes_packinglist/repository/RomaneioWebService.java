/*
 * Declares a Retrofit interface with four methods. Each one POSTs its argument as the request body
 * to a path relative to the Retrofit base URL and returns an unexecuted Call whose response is
 * wrapped in a RequestResult. Nothing is sent until the caller executes or enqueues that Call.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ConferenciaPackingDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.RomaneioRequestDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.RomaneioResultDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SaldoVolumeValidateDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RomaneioWebService {
    @POST("romaneio/get")
    Call<RequestResult<RomaneioResultDTO>> get(@Body RomaneioRequestDTO request);

    @POST("confirmationVolumePacking/salvar")
    Call<RequestResult<ConferenciaPackingDTO>> salvar(@Body ConferenciaPackingDTO conferenciaPackingDTO);

    /**
     * This takes the same request type as get but is answered with a ConferenciaPackingDTO, the
     * type that salvar both sends and receives.
     */
    @POST("confirmationVolumePacking/getVolumesNaoConferidos")
    Call<RequestResult<ConferenciaPackingDTO>> getVolumesNaoConferidos(@Body RomaneioRequestDTO request);

    @POST("confirmationVolumePacking/validaSaldoVolume")
    Call<RequestResult<SaldoVolumeValidateDTO>> validaSaldoVolume(@Body SaldoVolumeValidateDTO saldoVolumeValidateDTO);
}
